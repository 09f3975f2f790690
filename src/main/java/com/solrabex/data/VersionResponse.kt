package com.solrabex.data

/**
 * The newest app version the server offers; forceUpdate hides "Later".
 */
data class VersionResponse(
    val versionCode: Int,
    val versionName: String,
    val changelog: String = "",
    val forceUpdate: Boolean = false,
    val downloadUrl: String = ""
)
