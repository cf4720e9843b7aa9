/*
 * A tap selects mode 2 on ModeSelectionFragment: it highlights the tapped view against targetView,
 * sets selectedMode, calls setSelectedMode(2, 1), then sends bytes 122, 0 labeled 摇摆助眠 with 3 as
 * the last argument.
 */
package app.massage.ui;

import android.view.View;

public final class SwingSleepClickListener implements View.OnClickListener {
    public final ModeSelectionFragment owner;
    public final View targetView;

    public SwingSleepClickListener(ModeSelectionFragment owner, View targetView) {
        this.owner = owner;
        this.targetView = targetView;
    }

    @Override
    public final void onClick(View view) {
        ModeSelectionFragment owner = this.owner;
        owner.highlightMode(view, targetView);
        owner.selectedMode = 2;
        owner.setSelectedMode(2, 1);
        owner.sendModeCommand((byte) 122, (byte) 0, "摇摆助眠", 3);
    }
}
