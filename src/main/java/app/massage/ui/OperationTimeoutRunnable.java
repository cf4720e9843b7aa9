/*
 * Runs as a delayed check on PositionAdjustFragment. If operating is still true, it logs a warning
 * with currentAction and calls stopOperation; otherwise it does nothing.
 */
package app.massage.ui;

import android.util.Log;

public final class OperationTimeoutRunnable implements Runnable {
    public final PositionAdjustFragment fragment;

    public OperationTimeoutRunnable(PositionAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.operating) {
            Log.w("PositionAdjustFragment",
                    new StringBuilder("操作超时，强制结束: ").append(fragment.currentAction).toString());
            fragment.stopOperation();
        }
    }
}
