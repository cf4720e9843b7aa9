/*
 * Handles the wake mode tap. It highlights the tapped view, records mode index 6, saves mode 6
 * with state 2, and sends command 0x86 with value 0x00 and duration 3.
 */
package app.massage.ui;

import android.view.View;

/**
 * Wake模式 点击监听器
 */
public final class WakeModeClickListener implements View.OnClickListener {
    public final AutoModeFragment fragment;
    public final View itemView;

    public WakeModeClickListener(AutoModeFragment fragment, View itemView) {
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        fragment.highlightSelected(view, itemView);
        fragment.selectedMode = 6;
        fragment.saveMode(6, 2);
        fragment.sendCommand((byte) 0x86, (byte) 0x00, "唤醒模式", 3);
    }
}
