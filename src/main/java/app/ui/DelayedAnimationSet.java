/*
 * Wraps one animation so that the parent's view transition for child ends only after the animation
 * finishes and a later frame has passed. The set keeps reporting that it is running after its
 * inner animation stops, registers itself with PreDrawHook, and run ends the transition once a
 * posted pass sees the ended flag or no animation frame.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedAnimationSet extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View child;

    public DelayedAnimationSet(Animation animation, ViewGroup parent, View child) {
        // false stops the set from sharing its interpolator with the added animation.
        super(false);
        this.animating = true;
        this.parent = parent;
        this.child = child;
        addAnimation(animation);
        parent.post(this);
    }
    public boolean animating;
    public boolean ended;
    public boolean transitionEnded;

    @Override // android.view.animation.AnimationSet, android.view.animation.Animation
    public final boolean getTransformation(long time, Transformation transformation, float scale) {
        this.animating = true;
        if (this.ended) {
            // After the end, true is still returned until run has ended the transition, so the
            // parent keeps drawing the child meanwhile.
            return !this.transitionEnded;
        }
        if (!super.getTransformation(time, transformation, scale)) {
            this.ended = true;
            PreDrawHook.add(this.parent, this);
        }
        return true;
    }

    @Override // android.view.animation.Animation
    public final boolean getTransformation(long time, Transformation transformation) {
        this.animating = true;
        if (this.ended) {
            return !this.transitionEnded;
        }
        if (!super.getTransformation(time, transformation)) {
            this.ended = true;
            PreDrawHook.add(this.parent, this);
        }
        return true;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean ended = this.ended;
        ViewGroup parent = this.parent;
        // animating is cleared before each repost; if no getTransformation call sets it again
        // before the next run, the animation is treated as no longer drawn and the transition
        // ends.
        if (ended || !this.animating) {
            parent.endViewTransition(this.child);
            this.transitionEnded = true;
            return;
        }
        this.animating = false;
        parent.post(this);
    }
}
