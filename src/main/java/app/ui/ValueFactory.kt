/*
 * Zero-argument providers keyed by an integer. invoke branches on kind to return a constant such
 * as null, false or Unit, a shared instance, or a newly constructed object, and the companion
 * holds one ready factory per kind. Kinds 0, 2 and 3 all yield null, and any kind above 12 yields
 * a new DefaultSettings.
 */
package app.ui

// Shared zero-argument factories; [kind] selects the value that is produced.
class ValueFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> null
        1 -> false
        2 -> null
        3 -> null
        4 -> xz2()
        // A TimeValue wrapping the default is returned unless that default equals Color2.unset, in
        // which case the shared EmptyTime instance is returned.
        5 -> if (TimeConstants.defaultValue != Color2.unset) TimeValue(TimeConstants.defaultValue) else EmptyTime.instance
        6 -> FloatCompare(0f)
        7 -> DefaultTypography.defaultStyle
        8 -> SharedDefault.instance
        9 -> DefaultEntry()
        10 -> Unit
        11 -> DefaultRecord()
        12 -> DefaultConfig()
        else -> DefaultSettings()
    }

    /**
     * Each entry is created once with its kind number, so callers share these instances instead of
     * building a factory per use.
     */
    companion object {
        val emptyNull = ValueFactory(0)
        val falseBoolean = ValueFactory(1)
        val nullSecond = ValueFactory(2)
        val nullThird = ValueFactory(3)
        val newDefault = ValueFactory(4)
        val timeValue = ValueFactory(5)
        val newFloatCompare = ValueFactory(6)
        val defaultStyle = ValueFactory(7)
        val sharedDefault = ValueFactory(8)
        val newDefaultEntry = ValueFactory(9)
        val unitValue = ValueFactory(10)
        val newDefaultRecord = ValueFactory(11)
        val newDefaultConfig = ValueFactory(12)
        val newDefaultSettings = ValueFactory(13)
    }
}
