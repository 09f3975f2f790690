package com.solrabex.data

/**
 * One change of the coin balance: amount is positive for coins in, negative for coins out.
 */
data class TransactionData(
    val _id: String,
    val amount: Int,
    val description: String,
    val createdAt: String
)
