/*
 * On each click, sends the byte pair 2, 0 through the MVVM activity's sendCommand; no UI state is
 * touched here.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairPowerListener2 implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    public MassageChairPowerListener2(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.sendCommand((byte) 2, (byte) 0);
    }
}
