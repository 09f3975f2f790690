package app.ui

import java.util.function.ToIntFunction

/** Sort key of a WeightedItem: its weight. */
class ItemWeightKey : ToIntFunction<Any?> {
    override fun applyAsInt(value: Any?): Int = (value as WeightedItem).weight()
}
