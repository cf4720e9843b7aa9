/*
 * Accepts an animator update listener in its constructor but keeps nothing.
 */
package app.animation;

import android.animation.ValueAnimator;

public class AnimationListenerHolder {

    public AnimationListenerHolder(ValueAnimator.AnimatorUpdateListener listener) {

    }
}
