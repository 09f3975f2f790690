package app.ui

/**
 * Wraps one press state as an input interaction.
 */
class PressSource(
    @JvmField val press: PressState,
) : InputInteraction
