package app.ui

/** Growable buffer behind a primitive-array serializer: grows, counts, and trims to the result. */
abstract class ArrayBuilder {
    abstract fun toResult(): Any
    abstract val builderSize: Int
    abstract fun makeByteTransformer(requiredCapacity: Int)
}
