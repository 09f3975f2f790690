package app.ui

import androidx.compose.ui.Modifier

object ComposeUtils {
    /** A set equals any set of the same size holding the same elements (Guava's Sets.equalsImpl). */
    @JvmStatic
    fun setEquals(set: Set<*>, other: Any?): Boolean {
        if (set === other) return true
        if (other !is Set<*>) return false
        return try {
            set.size == other.size && set.containsAll(other)
        } catch (e: NullPointerException) {
            false
        } catch (e: ClassCastException) {
            false
        }
    }

    @JvmStatic
    fun setHashCode(set: Set<*>): Int = set.sumOf { it?.hashCode() ?: 0 }

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)

    @JvmStatic
    fun changedFlags(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)

    @JvmStatic
    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)
}
