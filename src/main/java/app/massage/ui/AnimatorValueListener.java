/*
 * Feeds each frame of a ValueAnimator into the wheel fragment: the animated Integer becomes its
 * wheelMargin, and applyWheelMargin then applies that margin.
 */
package app.massage.ui;

import android.animation.ValueAnimator;

public final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final MassageWheelFragment owner;

    public AnimatorValueListener(MassageWheelFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        owner.wheelMargin = (Integer) animator.getAnimatedValue();
        owner.applyWheelMargin();
    }
}
