package app.ui

import androidx.core.provider.FontRequest

/** A downloadable-font request (androidx.core's FontRequest). */
class FontRequestSpec(@JvmField val request: FontRequest)
