/*
 * Updates the two indicator points on each animation frame. Every frame stores the animated value
 * in animationProgress. Once the points, body image and container exist and have nonzero sizes, it
 * places the points symmetrically around a center that bulges outward mid-animation, while both
 * move down the image.
 */
package app.massage.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

// Moves the two indicator points along the body image as the animation progresses
public final class SideImageAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MassageControlFragment fragment;

    public SideImageAnimationListener(MassageControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MassageControlFragment fragment = this.fragment;
        // Saved before the checks, so the value stays current even on frames that cannot draw.
        fragment.animationProgress = (Float) animation.getAnimatedValue();
        if (fragment.leftPoint != null && fragment.rightPoint != null && fragment.bodyImage != null) {
            ViewGroup container = fragment.bodyModelContainer;
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = fragment.bodyModelContainer.getHeight();
                if (containerWidth != 0 && containerHeight != 0) {
                    int imageWidth = fragment.bodyImage.getWidth();
                    int imageHeight = fragment.bodyImage.getHeight();
                    if (imageWidth != 0 && imageHeight != 0) {
                        // Centers the image in the container: a container 500 wide with an image
                        // 400 wide gives offsetX 50.
                        int offsetX = (containerWidth - imageWidth) / 2;
                        int offsetY = (containerHeight - imageHeight) / 2;
                        float progress = fragment.animationProgress / 32.0F;
                        float width = imageWidth;
                        // Values 0 to 32 map to progress 0 to 1 and curve -1 to 1; a value of 16
                        // gives progress 0.5 and curve 0, the peak.
                        float curve = progress * 2.0F - 1.0F;
                        // With width 400 and curve 0, the bracket is 20 + 60 = 80, so centerX is
                        // 200 + offsetX + 80 plus 22 dp in pixels. At curve ±1 the 20 drops out.
                        int centerX = (int) (width / 2.0F + offsetX + ((1.0F - curve * curve) * (width * 0.05F) + 0.15F * width))
                                + (int) (fragment.getResources().getDisplayMetrics().density * 22.0F);
                        // spread is 32 at curve 0 and 24 at either end.
                        int spread = (int) ((1.0F - Math.abs(curve)) * 8.0F + 24.0F);
                        fragment.leftPoint.setX(centerX - spread - 7);
                        ImageView leftPoint = fragment.leftPoint;
                        // Both points share this y. With height 1000 and progress 0.5 it is
                        // offsetY + 450 - 7, moving from 18% to 72% of the height.
                        float y = offsetY + (int) (imageHeight * (0.54F * progress + 0.18F)) - 7;
                        leftPoint.setY(y);
                        fragment.rightPoint.setX(centerX + spread - 7);
                        fragment.rightPoint.setY(y);
                        // The points are shown on the first frame that
                        // positions them.
                        if (fragment.leftPoint.getVisibility() != View.VISIBLE) {
                            fragment.leftPoint.setVisibility(View.VISIBLE);
                            fragment.rightPoint.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
