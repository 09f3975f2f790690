/*
 * Holds a single integer kind, fixed at construction, and nothing else.
 */
package app.ui

class ProviderFactory(@JvmField val kind: Int)
