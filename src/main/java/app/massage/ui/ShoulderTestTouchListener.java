/*
 * Drives a press-and-hold control for the shoulder test. Pressing shows the pushed image, sends
 * command 50 and posts the fragment's downRepeater to its handler. Releasing or cancelling
 * restores the image, sends command 0 and removes pending repeats.
 */
package app.massage.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrivo.blsmy01.R;

import java.util.Objects;

public final class ShoulderTestTouchListener implements View.OnTouchListener {
    public final MassageWheelFragment host;

    public final ImageView indicator;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MassageWheelFragment fragment = this.host;
        ImageView imageView = this.indicator;
        Objects.requireNonNull(fragment);
        int action = motionEvent.getAction();
        // Action codes 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Every
        // other action, such as a move, is consumed without any command and without resetting the
        // idle timer.
        if (action != 0) {
            if (action == 1 || action == 3) {
                imageView.setImageResource(R.drawable.ic_shoulder_test_down);
                fragment.viewModel.sendCommand((byte) 0, (byte) 0);
                fragment.downHeld = false;
                fragment.handler.removeCallbacks(fragment.downRepeater);
            } else {
                return true;
            }
        } else {
            imageView.setImageResource(R.drawable.ic_shoulder_test_down_push);
            fragment.viewModel.sendCommand((byte) 50, (byte) 0);
            fragment.downHeld = true;
            fragment.handler.post(fragment.downRepeater);
        }
        fragment.resetIdleTimer();
        // Returning true for the down event is what makes the view receive the later up or cancel,
        // which stops the repeat.
        return true;
    }

    public ShoulderTestTouchListener(MassageWheelFragment fragment, ImageView imageView) {
        this.host = fragment;
        this.indicator = imageView;
    }
}
