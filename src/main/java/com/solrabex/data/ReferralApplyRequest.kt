/*
 * Request body carrying one referral code to apply.
 */
package com.solrabex.data

data class ReferralApplyRequest(val code: String)
