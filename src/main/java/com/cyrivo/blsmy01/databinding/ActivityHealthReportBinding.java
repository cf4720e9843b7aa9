/*
 * Wraps the activity_health_report layout in an object with one final field per view: three cards,
 * four linear sections, a header, a back image and seventeen text views. inflate produces the tree
 * and forwards its root to bind, which checks all twenty-six ids in alphabetical order of the
 * field names and returns a binding only if each lookup succeeds; the first gap ends the chain
 * with a NullPointerException. The root is a ConstraintLayout, and after construction the binding
 * is a plain immutable holder, so later access reads these fields directly instead of searching
 * the tree.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * No field can be null once an instance exists, since the private constructor is called only from
 * the innermost branch of bind.
 */
public final class ActivityHealthReportBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout to match the cast in bind; exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CardView comes from androidx.cardview, so the view under card_heart_rate must be that class
     * or a subclass rather than another card implementation, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CardView cardHeartRate;

    @NonNull
    public final CardView cardMetrics;

    @NonNull
    public final CardView cardReport;

    /**
     * Looked up with R.id.iv_back, the same constant ActivityFeedbackBinding uses; reuse across
     * layouts works because each binding searches only its own root.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * The four layout_ fields are LinearLayouts, so layout_improvement, layout_monthly,
     * layout_suggestions and layout_weekly must each be a LinearLayout or a subclass in the layout
     * file.
     */
    @NonNull
    public final LinearLayout layoutImprovement;

    @NonNull
    public final LinearLayout layoutMonthly;

    @NonNull
    public final LinearLayout layoutSuggestions;

    @NonNull
    public final LinearLayout layoutWeekly;

    /**
     * Declared as RelativeLayout, so changing the header container's class in the layout file also
     * requires this field's type to change, or the lookup throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlHeader;

    /**
     * The heart-rate text views (avg, max, min, resting) are separate fields with separate ids;
     * none is derived from another in this class, which only holds the references.
     */
    @NonNull
    public final TextView tvAvgHeartRate;

    @NonNull
    public final TextView tvBloodPressure;

    @NonNull
    public final TextView tvDisclaimer;

    @NonNull
    public final TextView tvHrv;

    @NonNull
    public final TextView tvImprovementAreas;

    @NonNull
    public final TextView tvMaxHeartRate;

    @NonNull
    public final TextView tvMinHeartRate;

    @NonNull
    public final TextView tvMonthlyTrend;

    @NonNull
    public final TextView tvOverallAssessment;

    /**
     * tvReportDate, tvReportTitle and tvTitle are three distinct ids (tv_report_date,
     * tv_report_title, tv_title); each must exist separately, and tv_title is checked only after
     * tv_suggestions.
     */
    @NonNull
    public final TextView tvReportDate;

    @NonNull
    public final TextView tvReportTitle;

    @NonNull
    public final TextView tvRestingHeartRate;

    @NonNull
    public final TextView tvSuggestions;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalMinutes;

    @NonNull
    public final TextView tvTotalSessions;

    @NonNull
    public final TextView tvWeeklySummary;

    /**
     * Takes the root plus twenty-six views in the same alphabetical order bind finds them; because
     * many arguments share a type, swapping two TextViews would still compile, so this parameter
     * order and the call in bind must stay aligned.
     */
    private ActivityHealthReportBinding(@NonNull final ConstraintLayout rootView,
                                        @NonNull final CardView cardHeartRate, @NonNull final CardView cardMetrics,
                                        @NonNull final CardView cardReport, @NonNull final ImageView ivBack,
                                        @NonNull final LinearLayout layoutImprovement, @NonNull final LinearLayout layoutMonthly,
                                        @NonNull final LinearLayout layoutSuggestions, @NonNull final LinearLayout layoutWeekly,
                                        @NonNull final RelativeLayout rlHeader, @NonNull final TextView tvAvgHeartRate,
                                        @NonNull final TextView tvBloodPressure, @NonNull final TextView tvDisclaimer,
                                        @NonNull final TextView tvHrv, @NonNull final TextView tvImprovementAreas,
                                        @NonNull final TextView tvMaxHeartRate, @NonNull final TextView tvMinHeartRate,
                                        @NonNull final TextView tvMonthlyTrend, @NonNull final TextView tvOverallAssessment,
                                        @NonNull final TextView tvReportDate, @NonNull final TextView tvReportTitle,
                                        @NonNull final TextView tvRestingHeartRate, @NonNull final TextView tvSuggestions,
                                        @NonNull final TextView tvTitle, @NonNull final TextView tvTotalMinutes,
                                        @NonNull final TextView tvTotalSessions, @NonNull final TextView tvWeeklySummary) {
        // Plain reference assignments in declaration order; no view is copied or re-parented, so
        // the binding shares the very objects that live in the tree.
        this.rootView = rootView;
        this.cardHeartRate = cardHeartRate;
        this.cardMetrics = cardMetrics;
        this.cardReport = cardReport;
        this.ivBack = ivBack;
        this.layoutImprovement = layoutImprovement;
        this.layoutMonthly = layoutMonthly;
        this.layoutSuggestions = layoutSuggestions;
        this.layoutWeekly = layoutWeekly;
        this.rlHeader = rlHeader;
        this.tvAvgHeartRate = tvAvgHeartRate;
        this.tvBloodPressure = tvBloodPressure;
        this.tvDisclaimer = tvDisclaimer;
        this.tvHrv = tvHrv;
        this.tvImprovementAreas = tvImprovementAreas;
        this.tvMaxHeartRate = tvMaxHeartRate;
        this.tvMinHeartRate = tvMinHeartRate;
        this.tvMonthlyTrend = tvMonthlyTrend;
        this.tvOverallAssessment = tvOverallAssessment;
        this.tvReportDate = tvReportDate;
        this.tvReportTitle = tvReportTitle;
        this.tvRestingHeartRate = tvRestingHeartRate;
        this.tvSuggestions = tvSuggestions;
        this.tvTitle = tvTitle;
        this.tvTotalMinutes = tvTotalMinutes;
        this.tvTotalSessions = tvTotalSessions;
        this.tvWeeklySummary = tvWeeklySummary;
    }

    /**
     * Covariant override: callers get a ConstraintLayout without casting the View that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_ attributes on the ConstraintLayout root are not turned
     * into layout parameters.
     */
    @NonNull
    public static ActivityHealthReportBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthReportBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false here so that the returned view is the ConstraintLayout itself;
        // with true the inflater would return the parent, and the cast in bind would then apply to
        // the wrong view.
        final View root = inflater.inflate(R.layout.activity_health_report, parent, false);

        // Requires a non-null parent when true; a null parent throws NullPointerException here,
        // after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind is given the new root in either case, so lookups are limited to this layout's own
        // views even when the parent has children with the same ids.
        return bind(root);
    }

    @NonNull
    public static ActivityHealthReportBinding bind(@NonNull final View rootView) {
        // Starts the chain; id is overwritten before every lookup so it always names the view
        // currently being searched for.
        int id = R.id.card_heart_rate;
        // findViewById matches the root itself as well as any descendant, and the assignment casts
        // the result to CardView.
        CardView cardHeartRate = rootView.findViewById(id);
        if (cardHeartRate != null) {
            id = R.id.card_metrics;
            CardView cardMetrics = rootView.findViewById(id);
            if (cardMetrics != null) {
                id = R.id.card_report;
                CardView cardReport = rootView.findViewById(id);
                if (cardReport != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = rootView.findViewById(id);
                    if (ivBack != null) {
                        id = R.id.layout_improvement;
                        LinearLayout layoutImprovement = rootView.findViewById(id);
                        if (layoutImprovement != null) {
                            id = R.id.layout_monthly;
                            LinearLayout layoutMonthly = rootView.findViewById(id);
                            if (layoutMonthly != null) {
                                id = R.id.layout_suggestions;
                                LinearLayout layoutSuggestions = rootView.findViewById(id);
                                if (layoutSuggestions != null) {
                                    id = R.id.layout_weekly;
                                    LinearLayout layoutWeekly = rootView.findViewById(id);
                                    if (layoutWeekly != null) {
                                        // rl_header is looked up after the four layout_ sections
                                        // and before any text view, again following alphabetical
                                        // order of field names.
                                        id = R.id.rl_header;
                                        RelativeLayout rlHeader = rootView.findViewById(id);
                                        if (rlHeader != null) {
                                            // tv_avg_heart_rate is the first of seventeen TextView
                                            // lookups; all follow alphabetical field order, which
                                            // is what decides which absent id gets reported.
                                            id = R.id.tv_avg_heart_rate;
                                            TextView tvAvgHeartRate = rootView.findViewById(id);
                                            if (tvAvgHeartRate != null) {
                                                id = R.id.tv_blood_pressure;
                                                TextView tvBloodPressure = rootView.findViewById(id);
                                                if (tvBloodPressure != null) {
                                                    id = R.id.tv_disclaimer;
                                                    TextView tvDisclaimer = rootView.findViewById(id);
                                                    if (tvDisclaimer != null) {
                                                        id = R.id.tv_hrv;
                                                        TextView tvHrv = rootView.findViewById(id);
                                                        if (tvHrv != null) {
                                                            id = R.id.tv_improvement_areas;
                                                            TextView tvImprovementAreas = rootView.findViewById(id);
                                                            if (tvImprovementAreas != null) {
                                                                id = R.id.tv_max_heart_rate;
                                                                TextView tvMaxHeartRate = rootView.findViewById(id);
                                                                if (tvMaxHeartRate != null) {
                                                                    // Max comes before Min only because of alphabetical
                                                                    // order; the two lookups are independent and neither
                                                                    // depends on the other's result.
                                                                    id = R.id.tv_min_heart_rate;
                                                                    TextView tvMinHeartRate = rootView.findViewById(id);
                                                                    if (tvMinHeartRate != null) {
                                                                        id = R.id.tv_monthly_trend;
                                                                        TextView tvMonthlyTrend = rootView.findViewById(id);
                                                                        if (tvMonthlyTrend != null) {
                                                                            id = R.id.tv_overall_assessment;
                                                                            TextView tvOverallAssessment = rootView.findViewById(id);
                                                                            if (tvOverallAssessment != null) {
                                                                                id = R.id.tv_report_date;
                                                                                TextView tvReportDate = rootView.findViewById(id);
                                                                                if (tvReportDate != null) {
                                                                                    id = R.id.tv_report_title;
                                                                                    TextView tvReportTitle = rootView.findViewById(id);
                                                                                    if (tvReportTitle != null) {
                                                                                        id = R.id.tv_resting_heart_rate;
                                                                                        TextView tvRestingHeartRate = rootView.findViewById(id);
                                                                                        if (tvRestingHeartRate != null) {
                                                                                            id = R.id.tv_suggestions;
                                                                                            TextView tvSuggestions = rootView.findViewById(id);
                                                                                            if (tvSuggestions != null) {
                                                                                                id = R.id.tv_title;
                                                                                                TextView tvTitle = rootView.findViewById(id);
                                                                                                if (tvTitle != null) {
                                                                                                    // If tv_total_minutes is absent, twenty-three
                                                                                                    // lookups succeed before this one fails and the
                                                                                                    // message names tv_total_minutes.
                                                                                                    id = R.id.tv_total_minutes;
                                                                                                    TextView tvTotalMinutes = rootView.findViewById(id);
                                                                                                    if (tvTotalMinutes != null) {
                                                                                                        id = R.id.tv_total_sessions;
                                                                                                        TextView tvTotalSessions = rootView.findViewById(id);
                                                                                                        if (tvTotalSessions != null) {
                                                                                                            id = R.id.tv_weekly_summary;
                                                                                                            TextView tvWeeklySummary = rootView.findViewById(id);
                                                                                                            // Last of the twenty-six checks; a layout lacking
                                                                                                            // only tv_weekly_summary passes twenty-five lookups
                                                                                                            // and still fails here.
                                                                                                            if (tvWeeklySummary != null) {
                                                                                                                // The cast of rootView to ConstraintLayout is the
                                                                                                                // only check on the root itself; if the tree's root
                                                                                                                // is another class, bind throws ClassCastException
                                                                                                                // even though every child was found.
                                                                                                                return new ActivityHealthReportBinding((ConstraintLayout) rootView,
                                                                                                                        cardHeartRate, cardMetrics, cardReport, ivBack,
                                                                                                                        layoutImprovement, layoutMonthly, layoutSuggestions,
                                                                                                                        layoutWeekly, rlHeader, tvAvgHeartRate, tvBloodPressure,
                                                                                                                        tvDisclaimer, tvHrv, tvImprovementAreas, tvMaxHeartRate,
                                                                                                                        tvMinHeartRate, tvMonthlyTrend, tvOverallAssessment,
                                                                                                                        tvReportDate, tvReportTitle, tvRestingHeartRate,
                                                                                                                        tvSuggestions, tvTitle, tvTotalMinutes, tvTotalSessions,
                                                                                                                        tvWeeklySummary);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Worked case: if the layout drops both layout_monthly and tv_hrv, lookup six
        // (layout_monthly) fails first, id holds R.id.layout_monthly, and the message reads
        // Missing required view with ID: followed by its package:type/entry name; tv_hrv is never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
