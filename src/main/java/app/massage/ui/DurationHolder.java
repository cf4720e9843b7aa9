/*
 * Implements CheckInViewModel.DurationCallback while holding a CheckInFragment; only a constructor
 * is declared here.
 */
package app.massage.ui;

import checkin.query.CheckInViewModel;

public final class DurationHolder implements CheckInViewModel.DurationCallback {
    public final CheckInFragment owner;

    public DurationHolder(CheckInFragment owner) {
        this.owner = owner;
    }
}
