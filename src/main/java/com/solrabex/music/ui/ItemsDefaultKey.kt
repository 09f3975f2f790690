/*
 * A key function that ignores its argument and always returns null.
 */
package com.solrabex.music.ui

private class ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
