/*
 * Selects Pilates auto mode when clicked. It highlights the clicked view together with targetView,
 * records mode 0, saves it through saveMode(0, 2) and sends command byte -128, which is 0x80, with
 * a label.
 */
package app.massage.ui;

import android.view.View;

public final class PilatesModeClickListener implements View.OnClickListener {
    public final AutoModeFragment host;

    public final View targetView;

    @Override
    public final void onClick(View view) {
        AutoModeFragment fragment = this.host;
        fragment.highlightSelected(view, this.targetView);
        fragment.selectedMode = 0;
        fragment.saveMode(0, 2);
        fragment.sendCommand((byte) -128, (byte) 0, "普拉提模式", 3);
    }

    public PilatesModeClickListener(AutoModeFragment fragment, View targetView) {
        this.host = fragment;
        this.targetView = targetView;
    }
}
