/*
 * Decides for each PermissionRequest whether it is allowed; implementations supply the rule.
 */
package app.ui

interface PermissionPolicy {
    fun isAllowed(permissionRequest: PermissionRequest): Boolean
}
