/*
 * Holds a count and, when run, writes it as a decimal string into the check-in fragment's yearly
 * count text view.
 */
package app.massage.ui;

public final class CountTextRunnable implements Runnable {
    public final CheckInFragment fragment;
    public final int count;

    public CountTextRunnable(CheckInFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public final void run() {
        CheckInFragment fragment = this.fragment;
        int i = this.count;
        fragment.yearlyCountText.setText(String.valueOf(i));
    }
}
