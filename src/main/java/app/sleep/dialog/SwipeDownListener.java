/*
 * Gesture callbacks that close the image preview once the finger has moved down more than 100 raw
 * pixels from where it touched.
 */
package app.sleep.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;

public /* synthetic */ class SwipeDownListener extends GestureDetector.SimpleOnGestureListener {
    public final /* synthetic */ ImagePreviewDialog owner;

    @Override
    public boolean onDown(MotionEvent e) {
        this.owner.touchStartY = e.getRawY();
        // Returning true from onDown is what makes the detector deliver the later scroll events.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the previous position minus the current one, so a negative value means
        // downward movement; for example, a step from y=400 to y=410 gives -10.
        if (Math.abs(distanceY) > Math.abs(distanceX) && distanceY < 0.0F) {
            float deltaY = e2.getRawY() - this.owner.touchStartY;
            // Measured from touchStartY: a touch down at 300 that is now at 420 gives 120 and
            // dismisses.
            if (deltaY > 100.0F) {
                this.owner.dismiss();
                return true;
            }
        }
        return false;
    }

    public /* synthetic */ SwipeDownListener(ImagePreviewDialog owner) {
        this.owner = owner;
    }
}
