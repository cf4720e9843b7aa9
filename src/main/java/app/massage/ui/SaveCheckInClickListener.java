/*
 * Records a check-in on tap. It builds a CheckInRecord from the repository's userId, the current
 * time, 0L, a fixed string and an empty string, and hands the insert to the view model's executor.
 * It then shows the checked-in state and reloads the yearly data, the count and the calendar.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.CheckInRecord;

import checkin.query.CheckInViewModel;
import checkin.query.InsertRecordTask;

public final class SaveCheckInClickListener implements View.OnClickListener {
    public final CheckInFragment fragment;

    public SaveCheckInClickListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CheckInFragment fragment = this.fragment;
        CheckInRecord record = new CheckInRecord(fragment.checkInRepository.userId, System.currentTimeMillis(), 0L, "\u6309\u6469\u6905", "");
        CheckInViewModel checkInViewModel = fragment.checkInRepository;
        checkInViewModel.executor.execute(new InsertRecordTask(checkInViewModel, record));
        fragment.showCheckedInState();
        fragment.loadYearlyData();
        fragment.loadCheckInCount();
        fragment.buildCalendar();
    }
}
