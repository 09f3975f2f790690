package app.ui

/** Which parts of a path are inside it. */
class FillTypeValue(@JvmField val value: android.graphics.Path.FillType)
