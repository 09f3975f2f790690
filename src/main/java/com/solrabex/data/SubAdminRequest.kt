package com.solrabex.data

/**
 * Adds ("add") or removes ("remove") a group admin; permissions are keyed by the GroupSubAdmin
 * field names.
 */
data class SubAdminRequest(
    val userId: String,
    val action: String,
    val permissions: Map<String, Boolean> = emptyMap()
)
