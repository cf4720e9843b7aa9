/*
 * Selects sports auto mode when clicked. It highlights the clicked view together with targetView,
 * records mode 5, saves it through saveMode(5, 2) and sends command byte -123, which is 0x85, with
 * a label.
 */
package app.massage.ui;

import android.view.View;

public final class SportsModeClickListener implements View.OnClickListener {
    public final AutoModeFragment host;

    public final View targetView;

    @Override
    public final void onClick(View view) {
        AutoModeFragment fragment = this.host;
        fragment.highlightSelected(view, this.targetView);
        fragment.selectedMode = 5;
        fragment.saveMode(5, 2);
        fragment.sendCommand((byte) -123, (byte) 0, "运动模式", 3);
    }

    public SportsModeClickListener(AutoModeFragment fragment, View targetView) {
        this.host = fragment;
        this.targetView = targetView;
    }
}
