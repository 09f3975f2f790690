/*
 * Measures lazy-layout items by subcomposing each item's content and measuring the resulting
 * measurables. Every density, unit-conversion and layout member simply forwards to the wrapped
 * SubcomposeScope, so measureItem holds the only logic of its own. Placeables are cached per index
 * for as long as this object lives.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.ui.layout.MeasureResult

class LazyMeasureScope(
    val itemContentFactory: LazyLayoutItemContentFactory,
    val measureScope: SubcomposeScope
) : LayoutMeasurer {

    /**
     * Invoking the factory's provider lambda yields the item provider; a result of any other type
     * throws ClassCastException here at construction.
     */
    val itemProvider = itemContentFactory.itemProvider.invoke() as LazyLayoutItemProvider

    /**
     * Keyed only by index and never cleared here, so a later call for the same index returns the
     * first placeables even when the constraints differ.
     */
    val measuredItemsCache = HashMap<Int, List<Any?>>()

    override fun toDp(value: Int): Float = measureScope.toDp(value)

    override fun toDp(value: Float): Float = measureScope.toDp(value)

    override val fontScale: Float
        get() = measureScope.fontScale

    override fun toPx(value: Float): Float = measureScope.toPx(value)

    fun measureItem(
        index: Int,
        constraints: Long,
    ): List<Any?> = measuredItemsCache.getOrPut(index) {
        // Key and content type pick the subcomposition slot; subcomposing again with the same key
        // reuses that slot instead of creating new content.
        val key = itemProvider.getKey(index)
        val contentType = itemProvider.getContentType(index)
        val measurables = measureScope.subcompose(key, itemContentFactory.getContent(index, key, contentType))
        val placeables = ArrayList<Any?>(measurables.size)
        for (i in 0 until measurables.size) {
            // Every measurable of the item is measured with the same constraints, and placeables
            // keep the order of the measurables.
            placeables.add((measurables[i] as Measurable).measure(constraints))
        }
        placeables
    }

    override fun roundToPx(value: Float): Int = measureScope.roundToPx(value)

    override fun toSize(value: Long): Long = measureScope.toSize(value)

    override val density: Float
        get() = measureScope.density

    override val layoutDirection: LayoutDirection
        get() = measureScope.layoutDirection

    override fun toPx(value: Long): Float = measureScope.toPx(value)

    override fun toDpSize(value: Long): Long = measureScope.toDpSize(value)

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>,
        placementBlock: androidx.compose.ui.layout.Placeable.PlacementScope.() -> Unit
    ): MeasureResult = measureScope.layout(width, height, alignmentLines, placementBlock)
}
