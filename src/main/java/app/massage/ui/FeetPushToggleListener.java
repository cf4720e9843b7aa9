/*
 * Each tap flips AirBagFragment's feetPushed flag, shows the pushed or plain feet drawable to
 * match, and sends command bytes 79, 0 through the view model. The same bytes are sent whether the
 * flag turns on or off.
 */
package app.massage.ui;

import android.view.View;

public final class FeetPushToggleListener implements View.OnClickListener {
    public final AirBagFragment owner;

    public FeetPushToggleListener(AirBagFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AirBagFragment owner = this.owner;
        boolean pushed = owner.feetPushed;
        boolean toggled = pushed ^ true;
        owner.feetPushed = toggled;
        owner.feetIcon.setImageResource(toggled ? com.cyrivo.blsmy01.R.drawable.ic_air_push_feet : com.cyrivo.blsmy01.R.drawable.ic_air_feet);
        owner.viewModel.sendCommand((byte) 79, (byte) 0);
    }
}
