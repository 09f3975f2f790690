package com.solrabex.data

/**
 * The session token (sent back as the Authorization value) and the profile.
 */
data class LoginResponse(val token: String, val user: UserProfile)
