/*
 * Creates view models for a ViewModelProvider by kind: kind 0 builds a fragment manager view model
 * reflectively, kind 1 a NoArgViewModel, and any other kind calls the requested class's
 * no-argument constructor.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class ViewModelFactory(@JvmField val kind: Int) : ViewModelProvider.Factory {

    companion object {
        @JvmField
        var sharedInstance: ViewModelFactory? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        // modelClass is ignored here and in kind 1; the unchecked cast means a mismatched T fails
        // only where the caller uses the result.
        0 -> Class.forName("androidx.fragment.app.FragmentManagerViewModel").getDeclaredConstructor(Boolean::class.javaPrimitiveType).also { it.isAccessible = true }.newInstance(true) as T
        1 -> NoArgViewModel() as T
        else -> try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
