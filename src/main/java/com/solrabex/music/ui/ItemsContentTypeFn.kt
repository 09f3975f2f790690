/*
 * Turns a per-item content-type lambda into a lookup by index over the captured list; an index out
 * of range throws.
 */
package com.solrabex.music.ui

private class ItemsContentTypeFn(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
