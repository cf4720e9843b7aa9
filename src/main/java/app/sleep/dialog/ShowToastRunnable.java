/*
 * Runnable that shows its captured message as a short toast in the dialog's context, so the
 * message can be shown later on whichever thread runs it.
 */
package app.sleep.dialog;

import android.widget.Toast;

public final class ShowToastRunnable implements Runnable {
    public final SleepInstrumentDialog dialog;
    public final String message;

    @Override
    public final void run() {
        Toast.makeText(this.dialog.context, this.message, Toast.LENGTH_SHORT).show();
    }

    public ShowToastRunnable(SleepInstrumentDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }
}
