package app.ui

import androidx.compose.ui.layout.PinnableContainer

/** The item of a pinnable container: pinned while focused, released when focus leaves. */
class PinnableItem(private val container: PinnableContainer) {
    private var handle: PinnableContainer.PinnedHandle? = null

    fun pin() {
        handle = container.pin()
    }

    fun release() {
        handle?.release()
        handle = null
    }
}
