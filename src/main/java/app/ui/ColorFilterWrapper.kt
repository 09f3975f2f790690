/*
 * Wraps an Android ColorFilter, exposing it unchanged through nativeColorFilter.
 */
package app.ui

import android.graphics.ColorFilter

class ColorFilterWrapper(val nativeColorFilter: ColorFilter)
