package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class LeftShoulderClickListener implements View.OnClickListener {
    public final NeckMassageFragment owner;

    public LeftShoulderClickListener(NeckMassageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NeckMassageFragment owner = this.owner;
        // The left button is highlighted and the right cleared even when getActivity() is not a
        // MassageChairMVVMActivity; only the command depends on that check.
        owner.setShoulderButtonHighlight(owner.leftShoulderButton, true);
        owner.setShoulderButtonHighlight(owner.rightShoulderButton, false);
        if (owner.getActivity() instanceof MassageChairMVVMActivity) {
            MassageChairMVVMActivity activity = (MassageChairMVVMActivity) owner.getActivity();
            activity.sendKeyCommand((byte) -118, (byte) 0, "肩颈聚焦-左肩部", 1);
        }
    }
}
