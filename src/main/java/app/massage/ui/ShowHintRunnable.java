/*
 * Sets the fragment's refreshPending flag when run; HideHintRunnable clears it again.
 */
package app.massage.ui;

public final class ShowHintRunnable implements Runnable {
    public final MassageControlFragment owner;

    public ShowHintRunnable(MassageControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshPending = true;
    }
}
