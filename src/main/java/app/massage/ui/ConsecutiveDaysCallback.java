package app.massage.ui;

import java.util.Calendar;
import java.util.Objects;
import java.util.Set;

import checkin.query.CheckInViewModel;

public final class ConsecutiveDaysCallback implements CheckInViewModel.DatesCallback {
    public final CheckInFragment fragment;

    public ConsecutiveDaysCallback(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDatesLoaded(Set set) {
        CheckInFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        int continuousDays = 0;
        if (!set.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            // Today's local midnight. Set entries must be Long midnight millis to match.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Calendar todayClone = (Calendar) calendar.clone();
            // Steps back one day at a time while each midnight is present.
            // If today is missing, the count is 0.
            while (set.contains(todayClone.getTimeInMillis())) {
                continuousDays++;
                todayClone.add(Calendar.DAY_OF_YEAR, -1);
            }
        }
        fragment.runOnUiThread(new SetTextRunnable(fragment, continuousDays));
    }
}
