package app.ui

// A Boolean that ChatActionCallback kind 2 sets.
class FlagHolder {
    @JvmField var flag: Boolean = false
}
