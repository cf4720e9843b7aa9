package app.massage.ui;

import android.view.View;

// 移动模式 -> (0x81, modeIndex=1)
public final class MobileModeClickListener implements View.OnClickListener {
    public final AutoModeFragment owner;
    public final View targetView;

    public MobileModeClickListener(AutoModeFragment fragment, View view) {
        this.owner = fragment;
        this.targetView = view;
    }

    @Override
    public final void onClick(View view) {
        owner.highlightSelected(view, this.targetView);
        owner.selectedMode = 1;
        // The highlight, the local index, saveMode and command 0x81 all refer to mode 1. Keep them
        // together when renumbering.
        owner.saveMode(1, 2);
        owner.sendCommand((byte) 0x81, (byte) 0x00, "移动模式", 3);
    }
}
