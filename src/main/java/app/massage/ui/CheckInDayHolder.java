/*
 * Implements CheckInViewModel.RecordsCallback while holding a CheckInFragment; only a constructor
 * is declared here.
 */
package app.massage.ui;

import checkin.query.CheckInViewModel;

public final class CheckInDayHolder implements CheckInViewModel.RecordsCallback {
    public final CheckInFragment owner;

    public CheckInDayHolder(CheckInFragment owner) {
        this.owner = owner;
    }
}
