/*
 * On tap, highlights the tapped waist option and stores mode 0 in both the fragment and the view
 * model's target value. It then asks the host activity to send key 0x8C.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

// 腰部重点 -> (0x8C)
public final class WaistFocusClickListener2 implements View.OnClickListener {
    public final WaistMassageFragment owner;

    public WaistFocusClickListener2(WaistMassageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.highlightSelection(view);
        owner.selectedMode = 0;
        owner.viewModel.setTargetValue(0);
        // Sent only when the host is a MassageChairMVVMActivity; otherwise just the local
        // selection changes.
        if (owner.getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity) owner.getActivity()).sendKeyCommand(
                    (byte) 0x8C, (byte) 0x00, "腰部重点", 2);
        }
    }
}
