package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** What a disposable effect returns: undone by [dispose]. */
interface DisposeHandle : DisposableEffectResult

/** A saveable-state holder's saved states by key, and the registries of the keys now shown. */
class SavedStateStore(@JvmField val savedStates: MutableMap<Any, Map<String, List<Any?>>>) {
    @JvmField val entries: MutableMap<Any, StateRegistryHolder> = mutableMapOf()
}

/** The state registry of one key of a saveable-state holder. */
class StateRegistryHolder(val key: Any, val registry: SaveableStateRegistry) {
    /** Saves the registry's values into [map] under [key]; an empty save removes the key. */
    fun saveInto(map: MutableMap<Any, Map<String, List<Any?>>>) {
        val saved = registry.performSave()
        if (saved.isEmpty()) map.remove(key) else map[key] = saved
    }
}
