package app.ui

import java.util.concurrent.atomic.AtomicReference

/** The text input service: [currentSession] is the session that the IME talks to, null when none. */
class TextInputManager {
    @JvmField val currentSession = AtomicReference<TextInputSession?>(null)
}
