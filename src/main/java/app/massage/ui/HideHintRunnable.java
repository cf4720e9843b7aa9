/*
 * Runs later on the fragment: it hides timerPanel with GONE and clears refreshPending, the flag
 * that ShowHintRunnable sets.
 */
package app.massage.ui;

import android.view.View;

public final class HideHintRunnable implements Runnable {
    public final MassageControlFragment owner;

    public HideHintRunnable(MassageControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.timerPanel.setVisibility(View.GONE);
        owner.refreshPending = false;
    }
}
