/*
 * Handles the light button of PositionAdjustFragment. It vibrates, flips lightOn, shows the pushed
 * or normal light icon for the new value, and sends command 0x73. The flip is local only:
 * PositionAdjustFragment.updateLight overwrites lightOn whenever it receives a DeviceStatus.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * PositionAdjustFragment 中“灯光开关”按钮的点击处理器
 */
public final class LightToggleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        PositionAdjustFragment f = fragment;
        MassageChairMVVMActivity act = activity;

        app.util.AppUtils.vibrate(f.getContext());
        // The chained assignment flips the field and keeps the new value for the icon choice
        // below.
        boolean newLightOn = f.lightOn = !f.lightOn;

        // 切换灯光状态并更新图标
        f.lightIcon.setImageResource(newLightOn ? R.drawable.ic_light_push : R.drawable.ic_light);

        act.sendCommand((byte) 0x73, (byte) 0x00);
    }

    public final PositionAdjustFragment fragment;
    public final MassageChairMVVMActivity activity;

    public LightToggleClickListener(PositionAdjustFragment fragment, MassageChairMVVMActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
