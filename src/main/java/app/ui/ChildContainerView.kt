/*
 * A zero-sized view group that, when constructed, creates one ChildView, attaches it and records
 * it in both lists; it measures itself as 0 by 0 and never positions its children.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.solrabex.R
import java.util.ArrayList

class ChildContainerView(
    context: Context,
) : ViewGroup(context) {
    val maxItems = 5
    val children = ArrayList<ChildView>()
    val childViews = ArrayList<ChildView>()
    val viewPool = ChildViewPool(2)
    var currentIndex = 1

    init {
        // With clipping off, children may draw outside this zero-sized container's bounds.
        clipChildren = false

        ChildView(context).also {
            addView(it)
            children += it
            childViews += it
        }

        setTag(R.id.hide_in_inspector_tag, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    // Children are not laid out by this container.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
