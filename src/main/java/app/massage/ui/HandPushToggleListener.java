/*
 * Each tap flips AirBagFragment's armsPushed flag, shows the pushed or plain hand drawable to
 * match, and sends command bytes 75, 0 through the view model. The same bytes are sent whether the
 * flag turns on or off.
 */
package app.massage.ui;

import android.view.View;

public final class HandPushToggleListener implements View.OnClickListener {
    public final AirBagFragment owner;

    public HandPushToggleListener(AirBagFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AirBagFragment owner = this.owner;
        boolean pushed = owner.armsPushed;
        boolean toggled = pushed ^ true;
        owner.armsPushed = toggled;
        owner.armsIcon.setImageResource(toggled ? com.cyrivo.blsmy01.R.drawable.ic_air_push_hand : com.cyrivo.blsmy01.R.drawable.ic_air_hand);
        owner.viewModel.sendCommand((byte) 75, (byte) 0);
    }
}
