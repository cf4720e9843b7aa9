/*
 * On tap, highlights the chosen auto mode button against the stored target view and records mode 3
 * in the fragment and through saveMode(3, 2). It then sends key 0x83.
 */
package app.massage.ui;

import android.view.View;

// 释放模式 -> (0x83, modeIndex=3)
public final class ReleaseModeClickListener implements View.OnClickListener {
    public final AutoModeFragment owner;
    public final View targetView;

    public ReleaseModeClickListener(AutoModeFragment fragment, View view) {
        this.owner = fragment;
        this.targetView = view;
    }

    @Override
    public final void onClick(View view) {
        owner.highlightSelected(view, this.targetView);
        owner.selectedMode = 3;
        owner.saveMode(3, 2);
        owner.sendCommand((byte) 0x83, (byte) 0x00, "释放模式", 3);
    }
}
