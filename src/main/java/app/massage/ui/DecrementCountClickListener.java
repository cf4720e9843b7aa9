package app.massage.ui;

import android.view.View;

public final class DecrementCountClickListener implements View.OnClickListener {
    public final CheckInFragment fragment;

    public DecrementCountClickListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CheckInFragment fragment = this.fragment;
        // On a java.util.Calendar, field 2 is MONTH, so this steps back one month, rolling the
        // year when needed.
        fragment.calendar.add(2, -1);
        fragment.buildCalendar();
        // The marks come from the shown year's check-ins, which change when the month rolls
        // over a year.
        fragment.loadCheckInCount();
    }
}
