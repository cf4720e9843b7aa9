/*
 * Stores the dates set from CheckInViewModel on CheckInFragment.checkedDays, then rebuilds the
 * calendar on the UI thread. The field is written before the rebuild is posted, so buildCalendar
 * reads the new set.
 */
package app.massage.ui;

import java.util.Set;

import checkin.query.CheckInViewModel;

public final class SelectionCallback implements CheckInViewModel.DatesCallback {
    public final CheckInFragment owner;

    public SelectionCallback(CheckInFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDatesLoaded(Set dates) {
        CheckInFragment owner = this.owner;
        owner.checkedDays = dates;
        owner.runOnUiThread(() -> owner.buildCalendar());
    }
}
