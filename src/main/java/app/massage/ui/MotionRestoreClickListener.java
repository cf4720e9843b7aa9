/*
 * On tap, highlights the tapped waist option and stores mode 1 in both the fragment and the view
 * model's target value. It then asks the host activity to send key 0x8D.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

// 运动恢复 -> (0x8D)
public final class MotionRestoreClickListener implements View.OnClickListener {
    public final WaistMassageFragment owner;

    public MotionRestoreClickListener(WaistMassageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.highlightSelection(view);
        owner.selectedMode = 1;
        owner.viewModel.setTargetValue(1);
        // The key goes out only when the host is a MassageChairMVVMActivity; otherwise just the
        // local selection changes.
        if (owner.getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity) owner.getActivity()).sendKeyCommand(
                    (byte) 0x8D, (byte) 0x00, "运动恢复", 2);
        }
    }
}
