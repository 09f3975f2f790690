/*
 * A single-method interface whose add accepts any value, including null.
 */
package app.ui

interface RemoteProxyCreation {
    fun add(value: Any?)
}
