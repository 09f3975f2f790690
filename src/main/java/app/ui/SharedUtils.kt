package app.ui

object SharedUtils {
    /** Throws NullPointerException naming the first null among the first length elements. */
    @JvmStatic fun checkElementsNotNull(length: Int, elements: Array<Any?>): Array<Any?> {
        for (i in 0 until length) {
            if (elements[i] == null) throw NullPointerException("at index $i")
        }
        return elements
    }
}
