package app.ui

/**
 * An iterator over a trie node's buffer of keys and values laid out in pairs: [position] is the
 * index of the next key, [size] the used length of [entries].
 */
abstract class ArrayStepIterator : Iterator<Any?> {
    @JvmField var entries: Array<Any?> = emptyArray()
    @JvmField var size: Int = 0
    @JvmField var position: Int = 0

    override fun hasNext(): Boolean = position < size
}

/** A key and its value. */
class EntryPair(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?> {
    override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    override fun toString(): String = "$key=$value"
}
