package app.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState

/** A view's saved state on top of its superclass's (AbsSavedState). */
abstract class AbstractSavedState : AbsSavedState {
    constructor(superState: Parcelable) : super(superState)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader)
}
