/*
 * An appcompat ListPopupWindow built with no attribute set and the given style attribute.
 */
package app.ui

import android.content.Context
import androidx.appcompat.widget.ListPopupWindow

open class PopupWindowBase(context: Context, defStyleAttr: Int) : ListPopupWindow(context, null, defStyleAttr)
