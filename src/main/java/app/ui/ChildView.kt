package app.ui

import android.content.Context
import android.view.View

/** A view that a [ChildContainerView] hosts (one per ripple). */
class ChildView(context: Context) : View(context)

/** The child views a [ChildContainerView] hands out, at most [size] at a time. */
class ChildViewPool(val size: Int)
