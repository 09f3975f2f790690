/*
 * Cancels a job when the watched view detaches, unregistering itself first so it fires only once.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.Job

class JobCancelOnDetach(val job: Job) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        job.cancel()
    }
}
