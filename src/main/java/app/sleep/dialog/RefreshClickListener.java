/*
 * Click handler that forwards each tap to the sleep instrument dialog's release method, without
 * checking connection state first.
 */
package app.sleep.dialog;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.release();
    }

    public RefreshClickListener(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
