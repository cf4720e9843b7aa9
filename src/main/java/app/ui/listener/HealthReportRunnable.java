/*
 * Copies the HealthReportActivity's loaded report into its bound views, reaching the activity
 * through the HealthReportBuilder it was given, then chooses which cards show from the activity's
 * retryCount. Nothing happens while the report is null. Numbers of zero or below show as --
 * placeholders rather than 0.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.HealthReportActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HealthReportRunnable implements Runnable {
    public final HealthReportBuilder presenter;

    @Override
    public final void run() {
        HealthReportActivity activity = this.presenter.activity;
        if (activity.report != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // getGenerateTime is read as epoch milliseconds and formatted to minute precision in
            // the device's default locale.
            String dateStr = sdf.format(new Date(activity.report.getGenerateTime()));
            activity.binding.tvReportDate.setText(dateStr);

            activity.binding.tvOverallAssessment.setText(activity.report.getOverallAssessment());

            // The average alone gates all four heart fields: with an average of 0, even a positive
            // max or min is replaced by placeholders.
            if (activity.report.getAvgHeartRate() > 0) {
                activity.binding.tvAvgHeartRate.setText(activity.report.getAvgHeartRate() + " bpm");
                activity.binding.tvMaxHeartRate.setText(activity.report.getMaxHeartRate() + " bpm");
                activity.binding.tvMinHeartRate.setText(activity.report.getMinHeartRate() + " bpm");
                // HRV is shown with one decimal, so 42.37 becomes 42.4; the default locale may use
                // a comma as the decimal separator.
                activity.binding.tvHrv.setText(String.format(Locale.getDefault(), "%.1f", activity.report.getHeartRateVariability()));
            } else {
                activity.binding.tvAvgHeartRate.setText("-- bpm");
                activity.binding.tvMaxHeartRate.setText("-- bpm");
                activity.binding.tvMinHeartRate.setText("-- bpm");
                activity.binding.tvHrv.setText("--");
            }

            activity.binding.tvTotalSessions.setText(String.valueOf(activity.report.getTotalSessions()));
            activity.binding.tvTotalMinutes.setText(activity.report.getTotalMinutes() + " 分钟");

            String restingHRText = activity.report.getRestingHeartRate() > 0 ? activity.report.getRestingHeartRate() + " bpm" : "-- bpm";
            activity.binding.tvRestingHeartRate.setText(restingHRText);

            String bpText = "--";
            // Both readings must be positive: 120 and 80 give 120/80, while 120 with a diastolic
            // of 0 falls back to --.
            if (activity.report.getSystolic() > 0 && activity.report.getDiastolic() > 0) {
                bpText = activity.report.getSystolic() + "/" + activity.report.getDiastolic();
            }
            activity.binding.tvBloodPressure.setText(bpText);

            activity.binding.tvWeeklySummary.setText(activity.report.getWeeklySummary());
            activity.binding.tvMonthlyTrend.setText(activity.report.getMonthlyTrend());
            activity.binding.tvSuggestions.setText(activity.report.getSuggestions());
            activity.binding.tvImprovementAreas.setText(activity.report.getImprovementAreas());

            // Any non-zero retryCount shows the heart-rate and metrics cards, and only 2 or 3 also
            // shows the four text sections; with 1, for example, the cards appear but the weekly,
            // monthly, suggestion and improvement blocks stay gone, and with 0 all six are hidden.
            boolean showHeartRate = (activity.retryCount != 0);
            activity.binding
                    .cardHeartRate
                    .setVisibility(showHeartRate ? View.VISIBLE : View.GONE);
            activity.binding
                    .cardMetrics
                    .setVisibility(showHeartRate ? View.VISIBLE : View.GONE);

            boolean showSummary = (activity.retryCount == 2 || activity.retryCount == 3);
            int visibility = showSummary ? View.VISIBLE : View.GONE;
            activity.binding
                    .layoutWeekly
                    .setVisibility(visibility);
            activity.binding
                    .layoutMonthly
                    .setVisibility(visibility);
            activity.binding
                    .layoutSuggestions
                    .setVisibility(visibility);
            activity.binding
                    .layoutImprovement
                    .setVisibility(visibility);
        }
    }

    public HealthReportRunnable(HealthReportBuilder presenter) {
        this.presenter = presenter;
    }
}
