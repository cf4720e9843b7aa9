/*
 * Click handler for the air-bag page: each click flips buttPushed, swaps the butt icon to match
 * the new value, and sends command 0x4E with a zero argument through the view model.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.R;

/**
 * 气囊开关切换 (0x4E)：切换图标 ic_air_butt↔ic_air_push_butt，sendCommand((byte)0x4E, (byte)0)
 */
public final class AirBagToggleClickListener implements View.OnClickListener {
    public final AirBagFragment fragment;

    public AirBagToggleClickListener(AirBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.buttPushed = !fragment.buttPushed;
        fragment.buttIcon.setImageResource(fragment.buttPushed ? R.drawable.ic_air_push_butt : R.drawable.ic_air_butt);
        fragment.viewModel.sendCommand((byte) 0x4E, (byte) 0);
    }
}
