package app.ui

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import kotlin.reflect.KProperty

class PropertyDelegateKey<T>(
    val name: String,
    val mergePolicy: (T?, T) -> T?
) {

    /**
     * Delegate setter. The cast throws ClassCastException unless thisRef is a SemanticsConfiguration at
     * runtime.
     */
    operator fun setValue(
        thisRef: SemanticsPropertyReceiver,
        property: KProperty<*>,
        value: T
    ) {
        (thisRef as SemanticsConfiguration).set(this, value)
    }
    
    override fun toString(): String {
        return "SemanticsPropertyKey: $name"
    }
}
