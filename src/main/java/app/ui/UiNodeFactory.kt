/*
 * Caches the node constructor and the setters for measure policy, density, layout direction and
 * view configuration. Each is fetched once from ComposeRuntimeAccess at object initialisation.
 */
package app.ui

object UiNodeFactory {
    @JvmField val nodeConstructor = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val setMeasurePolicy = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val setDensity = ComposeRuntimeAccess.setDensity()
    @JvmField val setLayoutDirection = ComposeRuntimeAccess.setLayoutDirection()
    @JvmField val setViewConfiguration = ComposeRuntimeAccess.setViewConfiguration()
}
