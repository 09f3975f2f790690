/*
 * Carries only an integer kind, which is fixed at construction.
 */
package app.ui

class CompositeProviderFactory(@JvmField val kind: Int)
