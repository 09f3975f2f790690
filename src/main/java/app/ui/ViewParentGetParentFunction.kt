/*
 * Function object that returns the given ViewParent's own parent, which may be null.
 */
package app.ui

import android.view.ViewParent

object ViewParentGetParentFunction : (ViewParent) -> ViewParent? {
    override fun invoke(p1: ViewParent): ViewParent? = p1.parent
}
