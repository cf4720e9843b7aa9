package app.massage.ui;

import android.view.View;

import java.util.Calendar;

public final class IncrementCountClickListener implements View.OnClickListener {
    public final CheckInFragment fragment;

    public IncrementCountClickListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CheckInFragment fragment = this.fragment;
        // Steps one month forward before redrawing.
        fragment.calendar.add(Calendar.MONTH, 1);
        fragment.buildCalendar();
        // The marks come from the shown year's check-ins, which change when the month rolls
        // over a year.
        fragment.loadCheckInCount();
    }
}
