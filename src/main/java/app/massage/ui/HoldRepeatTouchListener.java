/*
 * Drives a press-and-hold technique button on MassageControlFragment. A finger down marks this
 * position active, redraws the six dots, stores the level and sends command byte 116 with it, then
 * posts a RepeatPressRunnable for 100 ms later. Lifting or cancelling resets the active button to
 * -1, redraws the dots and calls stopCommand.
 */
package app.massage.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.viewmodel.MassageChairViewModel;

// Sends the command on press and keeps repeating it until the finger is lifted
public final class HoldRepeatTouchListener implements View.OnTouchListener {
    public final MassageControlFragment owner;
    public final int position;
    public final ImageView dotOne;
    public final ImageView dotTwo;
    public final ImageView dotThree;
    public final ImageView dotFour;
    public final ImageView dotFive;
    public final ImageView dotSix;
    public final byte level;

    public HoldRepeatTouchListener(MassageControlFragment owner, int position, ImageView dotOne, ImageView dotTwo,
                                   ImageView dotThree, ImageView dotFour, ImageView dotFive, ImageView dotSix,
                                   byte level) {
        this.owner = owner;
        this.position = position;
        this.dotOne = dotOne;
        this.dotTwo = dotTwo;
        this.dotThree = dotThree;
        this.dotFour = dotFour;
        this.dotFive = dotFive;
        this.dotSix = dotSix;
        this.level = level;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MassageControlFragment owner = this.owner;
        int action = event.getAction();
        // Only down, up and cancel are acted on; moves and other actions fall through, yet are
        // still consumed.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // performClick runs on cancel as well as on up, so every finished press counts as
                // a click for accessibility.
                v.performClick();
                owner.activeTechniqueButton = -1;
                owner.updateDots(dotOne, dotTwo, dotThree, dotFour, dotFive, dotSix);
                owner.stopCommand();
            }
        } else {
            owner.activeTechniqueButton = position;
            owner.updateDots(dotOne, dotTwo, dotThree, dotFour, dotFive, dotSix);
            MassageChairViewModel viewModel = owner.massageChairViewModel;
            if (viewModel != null) {
                owner.activeTechniqueNibble = level;
                viewModel.sendCommand((byte) 116, level);
                // The handler is created lazily on the first press, then reused by later presses
                // and by the repeat runnable.
                if (owner.repeatHandler == null) {
                    owner.repeatHandler = new Handler();
                }
                // cancelRepeat runs before repeatRunnable is overwritten, so it still sees the
                // runnable from any earlier press.
                owner.cancelRepeat();
                RepeatPressRunnable runnable = new RepeatPressRunnable(owner);
                owner.repeatRunnable = runnable;
                owner.repeatHandler.postDelayed(runnable, 100L);
            }
        }
        // Returning true consumes the down event, which is what makes Android deliver the matching
        // up or cancel here.
        return true;
    }
}
