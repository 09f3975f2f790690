package com.solrabex.data

// ==================== Boost Response Models ====================

data class BoostStatusResponse(
    val isBoosted: Boolean = false,
    val boostedUntil: String? = null,
    val coins: Int = 0,
    val costs: Map<String, Int> = emptyMap()
)
