/*
 * Writes a duration given in milliseconds into the check-in fragment's yearly duration text as
 * whole minutes.
 */
package app.massage.ui;

import java.util.Objects;

public final class MinutesTextRunnable implements Runnable {
    public final CheckInFragment fragment;
    public final long durationMillis;

    public MinutesTextRunnable(CheckInFragment fragment, long durationMillis) {
        this.fragment = fragment;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        CheckInFragment fragment = this.fragment;
        long j = this.durationMillis;
        Objects.requireNonNull(fragment);
        // Integer division rounds down: 119999 ms shows 1, and anything below 60000 ms shows 0.
        long min = j / 60000; // Convert ms to min
        fragment.yearlyDurationText.setText(String.valueOf(min));
    }
}
