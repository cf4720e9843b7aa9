/*
 * On tap, highlights the chosen auto mode button against the stored target view and records mode 4
 * in the fragment and through saveMode(4, 2). It then sends key 0x84.
 */
package app.massage.ui;

import android.view.View;

// 中医理疗 -> (0x84, modeIndex=4)
public final class TcmTherapyClickListener implements View.OnClickListener {
    public final AutoModeFragment owner;
    public final View targetView;

    public TcmTherapyClickListener(AutoModeFragment fragment, View view) {
        this.owner = fragment;
        this.targetView = view;
    }

    @Override
    public final void onClick(View view) {
        owner.highlightSelected(view, this.targetView);
        owner.selectedMode = 4;
        owner.saveMode(4, 2);
        owner.sendCommand((byte) 0x84, (byte) 0x00, "中医理疗", 3);
    }
}
