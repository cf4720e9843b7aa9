/*
 * Shows a check-in page with a month calendar that marks checked days, yearly figures and a
 * check-in button. onViewCreated binds the views, creates a CheckInViewModel, queues year queries
 * and a day-record query on the model's executor and draws the calendar. Results come back through
 * callback objects that each hold this fragment. calendar is the shown month and supplies the year
 * for every query, and buildCalendar marks the days found in checkedDays. onResume queues the year
 * queries again, so they also run right after the first onViewCreated.
 */
package app.massage.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.R;

import java.util.Calendar;
import java.util.Set;

import checkin.query.CheckInViewModel;
import checkin.query.DayRecordTask;
import checkin.query.YearCountTask;
import checkin.query.YearDatesTask;
import checkin.query.YearDurationTask;

public class CheckInFragment extends Fragment {
    public LinearLayout calendarContainer;
    /**
     * The month being shown. buildCalendar draws it and the query methods take their year from it,
     * so it must be set before either runs.
     */
    public Calendar calendar;
    public LinearLayout checkInBadge;
    public LinearLayout checkInButton;
    public TextView checkInMessageText;
    public LinearLayout checkInSuccessLayout;
    public CheckInViewModel checkInRepository;
    /**
     * Null until filled; buildCalendar treats null as no checked days.
     */
    public Set<Long> checkedDays;
    public TextView currentMonthText;
    public TextView targetYearText;
    public TextView yearlyCountText;
    public TextView yearlyDurationText;
    public TextView yearlyStreakText;
    public ImageView checkInIcon;
    public TextView checkInText;

    /**
     * Hands a result from the check-in worker thread to the UI thread. Once the fragment is
     * detached there is no activity and the update is dropped.
     */
    public final void runOnUiThread(Runnable update) {
        android.app.Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(update);
        }
    }

    public final void loadCheckInCount() {
        // SelectionCallback receives the dates found for the shown calendar's year.
        int year = this.calendar.get(Calendar.YEAR);
        CheckInViewModel repository = this.checkInRepository;
        SelectionCallback selectionCallback = new SelectionCallback(this);
        // The task runs on the repository's executor for the repository's userId, off the calling
        // thread.
        repository.executor.execute(new YearDatesTask(repository, year, repository.userId, selectionCallback));
    }

    public final void loadYearlyData() {
        int year = this.calendar.get(Calendar.YEAR);
        CheckInViewModel countRepository = this.checkInRepository;
        countRepository.executor.execute(new YearCountTask(countRepository, year, countRepository.userId, new CheckInCountCallback(this)));
        CheckInViewModel durationRepository = this.checkInRepository;
        durationRepository.executor.execute(new YearDurationTask(durationRepository, year, durationRepository.userId, new DurationHolder(this)));
        CheckInViewModel datesRepository = this.checkInRepository;
        // The same dates query as loadCheckInCount but with a different callback, so the year's
        // dates are fetched twice when both methods run.
        datesRepository.executor.execute(new YearDatesTask(datesRepository, year, datesRepository.userId, new ConsecutiveDaysCallback(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadYearlyData();
        loadCheckInCount();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The repository and calendar are created first because the load methods and buildCalendar
        // read both.
        this.checkInRepository = new CheckInViewModel(requireContext());
        this.calendar = Calendar.getInstance();
        this.yearlyCountText = (TextView) view.findViewById(R.id.yearly_count);
        this.yearlyDurationText = (TextView) view.findViewById(R.id.yearly_duration);
        this.yearlyStreakText = (TextView) view.findViewById(R.id.yearly_streak);
        this.currentMonthText = (TextView) view.findViewById(R.id.current_month);
        this.targetYearText = (TextView) view.findViewById(R.id.target_year);
        this.checkInMessageText = (TextView) view.findViewById(R.id.check_in_message);
        this.checkInIcon = (ImageView) view.findViewById(R.id.check_in_icon);
        this.checkInText = (TextView) view.findViewById(R.id.check_in_text);
        this.checkInButton = (LinearLayout) view.findViewById(R.id.check_in_button);
        this.calendarContainer = (LinearLayout) view.findViewById(R.id.calendar_container);
        this.checkInSuccessLayout = (LinearLayout) view.findViewById(R.id.check_in_success_layout);
        this.checkInBadge = (LinearLayout) view.findViewById(R.id.check_in_badge);
        this.targetYearText.setText(this.calendar.get(Calendar.YEAR) + "年");
        loadYearlyData();
        loadCheckInCount();
        // checkedDays is still null here, so this first grid shows no day as checked.
        buildCalendar();
        CheckInViewModel repository = this.checkInRepository;
        // Looks up the user's day record on the same executor and passes the result to
        // CheckInDayHolder.
        repository.executor.execute(new DayRecordTask(repository, repository.userId, new CheckInDayHolder(this)));
        ImageView imageView = (ImageView) view.findViewById(R.id.prev_month);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.next_month);
        imageView.setOnClickListener(new DecrementCountClickListener(this));
        imageView2.setOnClickListener(new IncrementCountClickListener(this));
        this.checkInButton.setOnClickListener(new SaveCheckInClickListener(this));
    }

    /**
     * Switches the button area to its success look and disables the button; nothing in this class
     * turns it back.
     */
    public final void showCheckedInState() {
        this.checkInIcon.setImageResource(R.drawable.ic_check);
        this.checkInIcon.setColorFilter(getResources().getColor(R.color.colorSuccess));
        this.checkInText.setText("打卡成功");
        this.checkInText.setTextColor(getResources().getColor(R.color.colorSuccess));
        this.checkInMessageText.setText("今日已打卡，继续保持！");
        this.checkInMessageText.setTextColor(getResources().getColor(R.color.colorSuccess));
        this.checkInSuccessLayout.setVisibility(View.VISIBLE);
        this.checkInBadge.setVisibility(View.VISIBLE);
        this.checkInButton.setEnabled(false);
    }

    public final void buildCalendar() {
        // Returns quietly when called before onViewCreated has bound the container.
        if (this.calendarContainer == null) {
            return;
        }
        this.calendarContainer.removeAllViews();
        int year = this.calendar.get(Calendar.YEAR);
        int month = this.calendar.get(Calendar.MONTH);
        this.currentMonthText.setText(year + "年" + (month + 1) + "月");
        Calendar calendarEx = Calendar.getInstance();
        calendarEx.set(year, month, 1);
        // DAY_OF_WEEK counts Sunday as 1.
        int firstDayOfWeek = calendarEx.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = calendarEx.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar calendarToday = Calendar.getInstance();
        int todayDay = calendarToday.get(Calendar.DAY_OF_MONTH);
        int todayMonth = calendarToday.get(Calendar.MONTH);
        int todayYear = calendarToday.get(Calendar.YEAR);
        // empty cells before the first day of the month
        int leadingBlanks = firstDayOfWeek - 1;
        // Rounds up to whole weeks. Example: a 31-day month starting on Wednesday has DAY_OF_WEEK
        // 4, so 3 blanks and (3 + 31 + 6) / 7 = 5 rows.
        int rows = (leadingBlanks + daysInMonth + 6) / 7;
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(requireContext());
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // 0 is horizontal. The grid always starts its weeks on Sunday, whatever the locale's
            // first day of the week.
            rowLayout.setOrientation(0);
            for (int column = 0; column < 7; column++) {
                // Maps the cell to a day number. In the example above, row 0 column 0 gives -2 and
                // column 3 gives 1; values outside 1 to daysInMonth stay as empty text cells that
                // keep the seven columns aligned.
                int day = row * 7 + column - leadingBlanks + 1;
                TextView dayText = new TextView(requireContext());
                View cell = dayText;
                // Zero width with weight 1 splits each row into seven equal columns.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
                params.weight = 1.0f;
                dayText.setLayoutParams(params);
                dayText.setTextSize(14.0f);
                dayText.setGravity(android.view.Gravity.CENTER);
                dayText.setPadding(8, 12, 8, 12);
                if (day >= 1 && day <= daysInMonth) {
                    calendarEx.set(year, month, day);
                    // This zeroes the time of day, which calendarEx otherwise takes from now.
                    // checkedDays must hold each day's local-midnight millis for a day to match.
                    calendarEx.set(Calendar.HOUR_OF_DAY, 0);
                    calendarEx.set(Calendar.MINUTE, 0);
                    calendarEx.set(Calendar.SECOND, 0);
                    calendarEx.set(Calendar.MILLISECOND, 0);
                    Set<Long> set = this.checkedDays;
                    // The set holds Long values, so the key is boxed before lookup, and only an
                    // exact millisecond match counts.
                    boolean checked = set != null && set.contains(Long.valueOf(calendarEx.getTimeInMillis()));
                    // The today marking applies only to unchecked days; a checked today shows the
                    // checked style.
                    boolean isToday = day == todayDay && month == todayMonth && year == todayYear;
                    if (checked) {
                        // checked days show the day number above a small check mark
                        LinearLayout checkedCell = new LinearLayout(requireContext());
                        cell = checkedCell;
                        checkedCell.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                        // 1 is vertical, stacking the day number above the check mark.
                        checkedCell.setOrientation(1);
                        checkedCell.setGravity(android.view.Gravity.CENTER);
                        checkedCell.setBackgroundResource(R.drawable.check_in_day_checked);
                        checkedCell.setPadding(4, 8, 4, 8);
                        TextView checkedDayText = new TextView(requireContext());
                        checkedDayText.setText(String.valueOf(day));
                        checkedDayText.setTextSize(14.0f);
                        // -1 is opaque white as an ARGB int.
                        checkedDayText.setTextColor(-1);
                        checkedDayText.setGravity(android.view.Gravity.CENTER);
                        ImageView checkIcon = new ImageView(requireContext());
                        checkIcon.setImageResource(R.drawable.ic_check_small);
                        // These 12 by 12 sizes are in pixels, not density-independent units, and
                        // so are the paddings.
                        checkIcon.setLayoutParams(new LinearLayout.LayoutParams(12, 12));
                        checkedCell.addView(checkedDayText);
                        checkedCell.addView(checkIcon);
                    } else {
                        dayText.setText(String.valueOf(day));
                        Resources resources;
                        int colorRes;
                        if (isToday) {
                            dayText.setBackgroundResource(R.drawable.check_in_day_today);
                            resources = getResources();
                            colorRes = R.color.colorPrimary;
                        } else {
                            resources = getResources();
                            colorRes = R.color.colorTextSecondary;
                        }
                        dayText.setTextColor(resources.getColor(colorRes));
                    }
                }
                // cell is the plain TextView unless the day was checked, in which case it is the
                // vertical layout built above.
                rowLayout.addView(cell);
            }
            this.calendarContainer.addView(rowLayout);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_check_in, viewGroup, false);
    }
}
