package app.ui

/** Tracks the copies that share a segment's bytes (BufferSegment.sharedToken); CopyCounter counts them. */
abstract class LayoutMath {
    companion object {
        /** Removes from list the elements at from and after that predicate accepts, then those in to until from. */
        @JvmStatic
        fun slowRemoveIf(list: MutableList<Any?>, predicate: ElementPredicate, to: Int, from: Int) {
            for (n in list.size - 1 downTo from + 1) {
                if (predicate.apply(list[n])) list.removeAt(n)
            }
            for (n in from - 1 downTo to) list.removeAt(n)
        }
    }
}
