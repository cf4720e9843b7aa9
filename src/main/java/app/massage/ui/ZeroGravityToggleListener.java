/*
 * Each tap toggles zero gravity on PositionAdjustFragment. It vibrates, flips zeroGravityOn, shows
 * the pushed or plain icon, and sends bytes 30, 0 to the activity. Unlike the back-up control, it
 * doesn't check the operating flag. The same bytes are sent for on and off, and the flag flips on
 * every tap before sending.
 */
package app.massage.ui;

import android.view.View;

import app.util.AppUtils;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class ZeroGravityToggleListener implements View.OnClickListener {
    public final PositionAdjustFragment owner;
    public final MassageChairMVVMActivity activity;

    public ZeroGravityToggleListener(PositionAdjustFragment owner, MassageChairMVVMActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PositionAdjustFragment owner = this.owner;
        MassageChairMVVMActivity activity = this.activity;
        AppUtils.vibrate(owner.getContext());
        boolean on = owner.zeroGravityOn ^ true;
        owner.zeroGravityOn = on;
        owner.zeroGravityIcon.setImageResource(on ? com.cyrivo.blsmy01.R.drawable.ic_zero_gravity_push : com.cyrivo.blsmy01.R.drawable.ic_zero_gravity);
        activity.sendCommand((byte) 30, (byte) 0);
    }
}
