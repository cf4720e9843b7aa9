package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 切换 legKneadOn 并发送 (0x6E)
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final AdvancedSettingsFragment panel;

    public SwitchClickListener(AdvancedSettingsFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        AdvancedSettingsFragment panel = this.panel;
        // Flips legKneadOn, then redraws the icons with the new value. viewModel.isCancelled mirrors
        // it. The same 0x6E command goes out for both on and off.
        panel.applyKneadIcons(v, panel.legKneadOn = !panel.legKneadOn);
        panel.viewModel.isCancelled = panel.legKneadOn;
        if (panel.getActivity() != null && panel.getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity) panel.getActivity()).sendCommand((byte) 0x6E, (byte) 0);
        }
        panel.updateDisplayVisibility();
    }
}
