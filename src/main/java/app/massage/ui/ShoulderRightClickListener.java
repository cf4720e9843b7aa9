package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class ShoulderRightClickListener implements View.OnClickListener {
    public final NeckMassageFragment owner;

    public ShoulderRightClickListener(NeckMassageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NeckMassageFragment owner = this.owner;
        owner.setShoulderButtonHighlight(owner.leftShoulderButton, false);
        owner.setShoulderButtonHighlight(owner.rightShoulderButton, true);
        // The right button is highlighted and the left cleared even when getActivity() is not a
        // MassageChairMVVMActivity; only the command depends on that check.
        if (owner.getActivity() instanceof MassageChairMVVMActivity) {
            MassageChairMVVMActivity activity = (MassageChairMVVMActivity) owner.getActivity();
            activity.sendKeyCommand((byte) -117, (byte) 0, "肩颈聚焦-右肩部", 1);
        }
    }
}
