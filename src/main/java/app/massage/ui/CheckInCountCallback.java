/*
 * The CountCallback that loadYearlyData hands to YearCountTask, holding the CheckInFragment it
 * reports to.
 */
package app.massage.ui;

import checkin.query.CheckInViewModel;

public final class CheckInCountCallback implements CheckInViewModel.CountCallback {
    public final CheckInFragment host;

    public CheckInCountCallback(CheckInFragment host) {
        this.host = host;
    }
}
