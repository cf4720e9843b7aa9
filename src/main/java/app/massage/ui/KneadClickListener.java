/*
 * Handles the mode item labelled 快速释压 in ModeSelectionFragment. It highlights the tapped view
 * together with itemView, then stores mode 1 in the field and through setSelectedMode(1, 1). It
 * then sends mode command 0x79 with argument 3.
 */
package app.massage.ui;

import android.view.View;

/**
 * =============================================
 * ModeSelectionFragment 子View点击逻辑 —— 快速释压
 * =============================================
 */
public final class KneadClickListener implements View.OnClickListener {
    public final ModeSelectionFragment fragment;
    public final View itemView;

    public KneadClickListener(ModeSelectionFragment fragment, View itemView) {
        this.fragment = fragment; this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        fragment.highlightMode(v, itemView);
        fragment.selectedMode = 1;
        fragment.setSelectedMode(1, 1);
        fragment.sendModeCommand(
                (byte) 0x79,
                (byte) 0x00,
                "快速释压",
                3
        );
    }
}
