package app.ui

/** Dispatches a scroll delta; [isTail] when the axis runs reversed. */
interface ScrollDispatcher {
    val isTail: Boolean

    /** Scrolls by the packed [offset] from [source]; returns the packed amount consumed. */
    fun resumeTimeoutMS(config: FadeConfig, offset: Long, source: Int): Long
}
