package app.ui

object StateUtils {
    // A state's Int value.
    @JvmStatic fun intValueOf(state: MutableState<Any?>): Int = (state.value as Number).toInt()

    // The empty list the recorder's class reads on start.
    @JvmField val sharedList: List<Any?> = emptyList()
}
