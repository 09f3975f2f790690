package app.ui

class LongValueProducer(
    val source: LazyValueHolder,
    val mode: Int
) : Function0<Any> {
    /**
     * Every mode other than 1 rewraps the packed value unchanged; mode 1 rounds it.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> LongValue((source.value as LongValue).packed)
            1 -> LayoutMath.round((source.value as LongValue).packed)
            else -> {
                LongValueConverters.converter
                LongValue((source.value as LongValue).packed)
            }
        }
    }
}
