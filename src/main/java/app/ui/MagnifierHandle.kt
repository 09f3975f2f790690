package app.ui

/** The platform magnifier that a magnifier modifier shows: its position and zoom, its size, and its dismissal. */
interface MagnifierHandle {
    fun update(sourceCenter: Long, magnifierCenter: Long, zoom: Float)

    fun currentSize(): Long

    fun dismiss()
}
