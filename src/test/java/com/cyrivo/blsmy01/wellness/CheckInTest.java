/*
 * Exercises the check-in screen under Robolectric against AppDatabase. Rows are written through a
 * single-thread worker, a CheckInActivity is built, and the hosted CheckInFragment's views are
 * read once its queries settle. Each test seeds check-ins at noon on days counted back from today
 * and opens the screen either from UserCenterEntry's intent or with a user id stored in
 * preferences. It then checks the button state, the yearly count, minutes and streak, and which
 * days the month grid marks. Expected values come from the same Calendar helpers, so they hold
 * near year and month boundaries.
 */
package com.cyrivo.blsmy01.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.massage.ui.CheckInFragment;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.mvp.model.CheckInRecord;
import com.cyrivo.blsmy01.mvp.ui.CheckInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    /**
     * Keeps database calls off the main looper; every caller waits on get(), so writes and reads
     * happen one at a time in call order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;

    @Before
    public void freshDatabase() {
        // Clearing the static instance first makes getInstance build a database for this test's
        // application instead of handing back one from an earlier test.
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void dropInstance() {
        // Cleared again so the next test starts without this test's instance.
        AppDatabase.instance = null;
        worker.shutdown();
    }

    /** Noon, daysAgo days before today. */
    private static Calendar noon(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        // Noon is set before stepping back, so each instant lies well inside its calendar day:
        // noon(2) on the 10th is the 8th at 12 o'clock, with the current minutes kept.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c;
    }

    private void checkIn(int userId, Calendar when, int minutes) throws Exception {
        // Blocking on get() makes the row exist before the screen opens and rethrows any insert
        // failure; minutes become milliseconds, so 30 is stored as 1,800,000.
        worker.submit(() -> db.getOrderDao().insert(
                new CheckInRecord(userId, when.getTimeInMillis(), minutes * 60_000L, "按摩椅", ""))).get();
    }

    private static CheckInFragment fragmentOf(CheckInActivity activity) {
        return (CheckInFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Lets the screen's queries finish and their results reach the views. */
    private static void settle(CheckInFragment fragment) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting on an empty task queued on the fragment's executor serves as the wait for the
        // screen's earlier queries; idling the looper on both sides runs the main-thread work
        // posted before and after.
        fragment.checkInRepository.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Day numbers the shown month marks as checked in. */
    private static List<Integer> marked(CheckInFragment fragment) {
        List<Integer> days = new ArrayList<>();
        for (int r = 0; r < fragment.calendarContainer.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) fragment.calendarContainer.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                // Only cells built as a LinearLayout count as marked; other views in a row are
                // passed over, and the day is parsed from the first child's text.
                if (cell instanceof LinearLayout) {
                    days.add(Integer.parseInt(((TextView) ((LinearLayout) cell).getChildAt(0)).getText().toString()));
                }
            }
        }
        return days;
    }

    /** Days of these check-ins that fall in the given calendar's month, in day order. */
    private static List<Integer> daysInMonth(Calendar month, Calendar... checkIns) {
        List<Integer> days = new ArrayList<>();
        // Walking the array backwards turns newest-first input into ascending days: {today,
        // yesterday, two days ago} on the 10th gives [8, 9, 10].
        for (int i = checkIns.length - 1; i >= 0; i--) {
            Calendar c = checkIns[i];
            if (c.get(Calendar.YEAR) == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                days.add(c.get(Calendar.DAY_OF_MONTH));
            }
        }
        return days;
    }

    private static String monthText(Calendar c) {
        // Calendar.MONTH counts from zero, hence the +1, so January prints as 1.
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void checkingInStoresTodayForTheUserCountsItAndMarksTheCalendar() throws Exception {
        // Only mine[1] and mine[2] are inserted; mine[0] is today's, which the button press must
        // add.
        Calendar[] mine = {noon(0), noon(1), noon(2)};
        checkIn(UserCenterEntry.USER_ID, mine[1], 30);
        checkIn(UserCenterEntry.USER_ID, mine[2], 15);
        // User 1's row three days back must show in none of the figures or marks.
        checkIn(1, noon(3), 60);  // another user's

        Intent intent = UserCenterEntry.tap(R.id.ll_check_in);
        CheckInFragment fragment = fragmentOf(Robolectric.buildActivity(CheckInActivity.class, intent).setup().get());
        settle(fragment);
        // No row exists for today yet, so the button starts enabled.
        assertTrue(fragment.checkInButton.isEnabled());

        fragment.checkInButton.performClick();
        settle(fragment);

        Calendar start = noon(0);
        start.set(Calendar.HOUR_OF_DAY, 0);
        // The range query spans 24 hours from hour 0 today and must find exactly the one row the
        // click wrote.
        long midnight = start.getTimeInMillis();
        List<CheckInRecord> today = worker.submit(() -> db.getOrderDao()
                .getRecordsByDateRange(UserCenterEntry.USER_ID, midnight, midnight + 86_400_000L)).get();
        assertEquals(1, today.size());
        assertFalse(fragment.checkInButton.isEnabled());
        assertEquals("打卡成功", fragment.checkInText.getText().toString());

        // Year's figures (the days before today may fall in last year early in January).
        int thisYear = 0;
        int minutes = 0;
        for (int i = 0; i < 3; i++) {
            // Example: on 1 January only mine[0] shares today's year, giving count 1 and 0
            // minutes; on other days the count is 3 and the minutes 45. Today's row adds no
            // minutes.
            if (mine[i].get(Calendar.YEAR) == mine[0].get(Calendar.YEAR)) {
                thisYear++;
                minutes += i == 1 ? 30 : i == 2 ? 15 : 0;
            }
        }
        assertEquals(String.valueOf(thisYear), fragment.yearlyCountText.getText().toString());
        assertEquals(String.valueOf(minutes), fragment.yearlyDurationText.getText().toString());
        // The counted days run unbroken up to today, so the streak equals the count.
        assertEquals(String.valueOf(thisYear), fragment.yearlyStreakText.getText().toString());
        assertEquals(daysInMonth(noon(0), mine), marked(fragment));

        Calendar shown = noon(0);
        fragment.requireView().findViewById(R.id.prev_month).performClick();
        settle(fragment);
        // shown is moved only after the click, mirroring the screen's one-month step back.
        shown.add(Calendar.MONTH, -1);
        assertEquals(monthText(shown), fragment.currentMonthText.getText().toString());
        assertEquals(daysInMonth(shown, mine), marked(fragment));
        fragment.requireView().findViewById(R.id.next_month).performClick();
        fragment.requireView().findViewById(R.id.next_month).performClick();
        settle(fragment);
        // One step back and two forward lands on next month, which holds none of the seeded days,
        // all of them on or before today.
        shown.add(Calendar.MONTH, 2);
        assertEquals(monthText(shown), fragment.currentMonthText.getText().toString());
        assertEquals(new ArrayList<Integer>(), marked(fragment));
    }

    private CheckInFragment openAs(int userId) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putInt("user_id", userId).commit();
        CheckInFragment fragment = fragmentOf(Robolectric.buildActivity(CheckInActivity.class).setup().get());
        settle(fragment);
        return fragment;
    }

    @Test
    public void streakCountsBackFromTodayUntilTheFirstMissingDay() throws Exception {
        int[] daysAgo = {0, 1, 2, 4};
        // Days 0, 1 and 2 run back unbroken from today, and the missing day 3 cuts off day 4,
        // giving 3; on 2 January DAY_OF_YEAR is 2, so the cap makes it 2.
        int streak = Math.min(3, noon(0).get(Calendar.DAY_OF_YEAR));  // only this year's days count
        for (int d : daysAgo) {
            checkIn(21, noon(d), 0);
        }
        assertEquals(String.valueOf(streak), openAs(21).yearlyStreakText.getText().toString());

        // Without today's check-in there is no streak.
        checkIn(22, noon(1), 0);
        checkIn(22, noon(2), 0);
        assertEquals("0", openAs(22).yearlyStreakText.getText().toString());
    }

    @Test
    public void movingBackPastJanuaryMarksLastYearsCheckIns() throws Exception {
        Calendar lastDecember = noon(0);
        // Keeps the current time of day but moves the date to 20 December of last year.
        lastDecember.set(lastDecember.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 20);
        checkIn(23, lastDecember, 10);
        CheckInFragment fragment = openAs(23);
        // The fragment's calendar is set to January directly, so one prev_month click must cross
        // into the previous year's December.
        fragment.calendar.set(Calendar.MONTH, Calendar.JANUARY);
        fragment.requireView().findViewById(R.id.prev_month).performClick();
        settle(fragment);
        assertEquals(monthText(lastDecember), fragment.currentMonthText.getText().toString());
        List<Integer> expected = new ArrayList<>();
        expected.add(20);
        assertEquals(expected, marked(fragment));
    }
}
