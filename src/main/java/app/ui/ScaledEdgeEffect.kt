/*
 * Extends the platform EdgeEffect and sets pullDistance to zero before passing each absorb, pull
 * and release event to the superclass unchanged.
 */
package app.ui

import android.content.Context
import android.widget.EdgeEffect

class ScaledEdgeEffect(context: Context) : EdgeEffect(context) {
    /**
     * Holds the density that createDensity reports for this context.
     */
    val density = createDensity(context).density * 1
    var pullDistance = 0f

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }

    override fun onPull(
        deltaDistance: Float,
        displacement: Float,
    ) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }
}
