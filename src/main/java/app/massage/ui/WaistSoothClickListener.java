/*
 * Handles the mode item labelled 腰背舒缓 in ModeSelectionFragment. It highlights the tapped view with
 * itemView, then records mode 4 in the field and through setSelectedMode(4, 1). It then sends mode
 * command 0x7C with argument 3.
 */
package app.massage.ui;

import android.view.View;

public final class WaistSoothClickListener implements View.OnClickListener {
    public final ModeSelectionFragment fragment;
    public final View itemView;

    public WaistSoothClickListener(ModeSelectionFragment fragment, View itemView) {
        this.fragment = fragment; this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        fragment.highlightMode(v, itemView);
        fragment.selectedMode = 4;
        fragment.setSelectedMode(4, 1);
        fragment.sendModeCommand(
                (byte) 0x7C,
                (byte) 0x00,
                "腰背舒缓",
                3
        );
    }
}
