package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

/** Whether emoji support is set up in this process. */
object StateSupport {
    @JvmStatic fun isAvailable(): Boolean = EmojiCompat.isConfigured()
}

/** The holder of the emoji font-loaded state; [kind] is its R8 lambda kind, [value] the state once made. */
class MutableBooleanState(@JvmField val kind: Int, @JvmField var value: Any?) {
    /** The font-loaded state: true at once when the font is loaded, else a state that turns true when it loads. */
    fun createState(): State<Boolean>? {
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) return mutableStateOf(true)
        val loaded = mutableStateOf(false)
        emojiCompat.registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                loaded.value = true
            }
        })
        return loaded
    }
}
