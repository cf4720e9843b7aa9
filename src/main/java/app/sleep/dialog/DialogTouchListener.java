/*
 * Feeds each touch on the preview pager to the owner's swipe-down gesture detector.
 */
package app.sleep.dialog;

import android.view.MotionEvent;
import android.view.View;

public final /* synthetic */ class DialogTouchListener implements View.OnTouchListener {
    public final /* synthetic */ ImagePreviewDialog owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.owner.gestureDetector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so ViewPager2 still receives it and pages
        // horizontally.
        return false;
    }

    public /* synthetic */ DialogTouchListener(ImagePreviewDialog owner) {
        this.owner = owner;
    }
}
