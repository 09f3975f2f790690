package app.ui

import androidx.compose.ui.Modifier

// The empty Modifier under the names decompiled callers read it by.
class BaseModifier private constructor() {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
        @JvmField val instance: Modifier = Modifier
        @JvmField val empty: Modifier = Modifier
    }
}
