package app.ui

import android.graphics.Typeface

/** A font load's outcome: the typeface, or a FontRequestCallback fail reason (0 when loaded). */
class LoadResult(@JvmField val typeface: Typeface?, @JvmField val result: Int) {
    constructor(result: Int) : this(null, result)
    constructor(typeface: Typeface) : this(typeface, 0)
}
