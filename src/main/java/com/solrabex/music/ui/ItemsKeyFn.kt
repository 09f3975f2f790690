/*
 * Turns a per-item key lambda into a lookup by index over the captured list of items.
 */
package com.solrabex.music.ui

private class ItemsKeyFn(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
