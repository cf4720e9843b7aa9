/*
 * When run, writes the captured integer as decimal text into CheckInFragment's yearlyStreakText,
 * e.g. 12 becomes "12"; the view must already exist.
 */
package app.massage.ui;

public final class SetTextRunnable implements Runnable {
    public final CheckInFragment owner;
    public final int value;

    public SetTextRunnable(CheckInFragment owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        CheckInFragment owner = this.owner;
        int value = this.value;
        owner.yearlyStreakText.setText(String.valueOf(value));
    }
}
