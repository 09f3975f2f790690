/*
 * Serves as lifecycle, saved-state and view-model-store owner for a view tree. It creates its
 * LifecycleRegistry and SavedStateRegistryController lazily, on first use of any owner property.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class ViewTreeOwners(
    val store: ViewModelStore,
) : LifecycleOwner, SavedStateRegistryOwner, ViewModelStoreOwner {
    // Both are created together on first access of any owner property.
    var lifecycleRegistry: LifecycleRegistry? = null
    var savedStateController: SavedStateRegistryController? = null

    /**
     * Checks only lifecycleRegistry, because both objects are assigned together here; later calls
     * do nothing.
     */
    fun ensureInitialized() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
            savedStateController = SavedStateRegistryController.create(this)
        }
    }

    override val lifecycle: Lifecycle
        get() {
            ensureInitialized()
            return lifecycleRegistry!!
        }
    override val savedStateRegistry: SavedStateRegistry
        get() {
            ensureInitialized()
            return savedStateController!!.savedStateRegistry
        }
    override val viewModelStore: ViewModelStore
        get() {
            ensureInitialized()
            // The store comes from the constructor, yet reading it still triggers initialization.
            return store
        }
}
