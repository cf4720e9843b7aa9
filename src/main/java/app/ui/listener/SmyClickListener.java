/*
 * Toggles the sleep instrument dialog on MassageControlActivity when a saved device exists: a tap
 * with no dialog showing creates one for the saved address and shows it, and a tap while it shows
 * calls release.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import app.sleep.dialog.SleepInstrumentDialog;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class SmyClickListener implements View.OnClickListener {
    public final MassageControlActivity activity;

    @Override
    public final void onClick(View view) {
        MassageControlActivity activity = this.activity;
        if (activity.hasSavedDevice) {
            SleepInstrumentDialog dialog = activity.controlDialog;
            if (dialog == null || !dialog.isShowing()) {
                // A fresh dialog is built on every open and stored in controlDialog, so the next
                // tap finds it showing and releases it.
                SleepInstrumentDialog dialog2 = new SleepInstrumentDialog(activity, activity.savedDeviceAddress);
                activity.controlDialog = dialog2;
                Dialog dialog3 = dialog2.dialog;
                if (dialog3 != null && !dialog3.isShowing()) {
                    dialog2.dialog.show();
                }
            } else {
                activity.controlDialog.release();
            }
        }
    }

   public SmyClickListener(MassageControlActivity activity) {
        this.activity = activity;
    }
}
