package app.ui

/** A toggle's value, and what runs after it is set. */
class ToggleState(var value: Boolean, val onChanged: (() -> Unit)?)
