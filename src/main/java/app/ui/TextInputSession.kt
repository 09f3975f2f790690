/*
 * Pushes a new text field value into the platform input state and chooses how to notify the input
 * method manager. Nothing happens unless this session is still the service's current one. The new
 * value is stored in the shared state and copied to every live session reference. Then one of
 * three things follows. If the value is unchanged, only a selection update is sent. If the text
 * changed, or the selection is equal but the composition changed, input is restarted. Otherwise,
 * each active session gets its value, optional extracted text and selection refreshed.
 */
package app.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Handles communication with the IME.
 */
class TextInputSession(
    val textInputService: TextInputManager,
    val platformTextInputService: AndroidTextInput,
) {
    // True while this object is the service's current session.
    val isActive: Boolean
        get() = textInputService.currentSession.get() == this

    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        // A session that has been replaced as current returns here, so it never touches the shared
        // state.
        if (!isActive) return

        // This must be computed before the state is overwritten below, because it compares the old
        // platform state against newValue.
        val selectionChanged = !PackedRange.rangeEquals(
            platformTextInputService.state.selection,
            newValue.selection,
        ) || platformTextInputService.state.composition != newValue.composition
        platformTextInputService.state = newValue
        // These are references whose get may return null. Cleared entries are skipped.
        platformTextInputService.sessions.forEach { ref ->
            ref.get()?.let { it.value = newValue }
        }

        with(platformTextInputService.inputMethodManager) {
            if (oldValue == newValue) {
                // Call updateSelection if the selection or composition has changed.
                if (selectionChanged) {
                    val start = PackedRange.min(newValue.selection)
                    val end = PackedRange.max(newValue.selection)
                    val composition = platformTextInputService.state.composition
                    // The value -1 marks the absence of a composition for both the start and the
                    // end.
                    val compositionStart = if (composition != null) PackedRange.min(composition.packed) else -1
                    val compositionEnd = if (composition != null) PackedRange.max(composition.packed) else -1
                    imm.updateSelection(view, start, end, compositionStart, compositionEnd)
                }
            } else if (oldValue != null &&
                (oldValue.annotated.text != newValue.annotated.text ||
                    (PackedRange.rangeEquals(oldValue.selection, newValue.selection) &&
                        oldValue.composition != newValue.composition))
            ) {
                // For example, old text "ab" and new text "abc" restart input. A null oldValue
                // never reaches here.
                imm.restartInput(view)
            } else {
                // This is reached when oldValue is null, or when the text is unchanged but the
                // selection or another part differs.
                platformTextInputService.sessions.forEach { ref ->
                    ref.get()?.let { session ->
                        platformTextInputService.state.let { state ->
                            if (session.isActive) {
                                session.value = state
                                // Extracted text is sent only to sessions in monitor mode, using
                                // the session's own request token.
                                if (session.monitorMode) {
                                    imm.updateExtractedText(
                                        view,
                                        session.requestToken,
                                        ComposeUtils.toExtractedText(state),
                                    )
                                }
                                val start = state.selection
                                val composition = state.composition
                                val compositionStart =
                                    if (composition != null) PackedRange.min(composition.packed) else -1
                                val compositionEnd =
                                    if (composition != null) PackedRange.max(composition.packed) else -1
                                imm.updateSelection(
                                    view,
                                    PackedRange.min(start),
                                    PackedRange.max(start),
                                    compositionStart,
                                    compositionEnd,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
