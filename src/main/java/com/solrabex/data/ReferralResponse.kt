/*
 * A user's referral code together with its shareable link.
 */
package com.solrabex.data

data class ReferralResponse(
    val code: String,
    val referralLink: String
)
