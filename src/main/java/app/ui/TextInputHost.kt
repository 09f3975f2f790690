package app.ui

/** The view that hosts text input, with the window it sits in. */
interface TextInputHost {
    val windowInfo: Window?

    interface Window {
        fun isWindowFocused(): Boolean

        val keyboardModifiers: Keyboard
    }

    interface Keyboard {
        fun request(command: KeyboardCommand)
    }
}
