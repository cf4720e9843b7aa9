/*
 * Binds activity_chart_base, a ConstraintLayout root holding two included layouts, each wrapped in
 * its own binding. bind finds each included root by id and hands it to that layout's own bind.
 * Views inside an include are therefore checked there, and a missing one fails with the child
 * binding's error, not this one.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * View binding for the activity_chart_base layout.
 */
public final class ActivityChartBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding for the view found at chart_controlpage, built by ActivityChartBinding.bind.
     */
    @NonNull
    public final ActivityChartBinding chartControlpage;

    /**
     * The binding for the view at chart_resultpage, built by
     * ActivityChartSleepanalyzeBinding.bind.
     */
    @NonNull
    public final ActivityChartSleepanalyzeBinding chartResultpage;

    private ActivityChartBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActivityChartBinding chartControlpage,
            @NonNull ActivityChartSleepanalyzeBinding chartResultpage) {
        this.rootView = rootView;
        this.chartControlpage = chartControlpage;
        this.chartResultpage = chartResultpage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChartBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChartBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chart_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChartBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chart_controlpage;
            // Looked up as a plain View because only the included root is needed here; its
            // children are resolved by the child bind.
            View chartControlpage = rootView.findViewById(id);
            if (chartControlpage == null) {
                break missingId;
            }
            // Runs before chart_resultpage is looked up, so a missing view inside the control page
            // is reported before a missing result page.
            ActivityChartBinding binding_chartControlpage = ActivityChartBinding.bind(chartControlpage);

            id = R.id.chart_resultpage;
            View chartResultpage = rootView.findViewById(id);
            if (chartResultpage == null) {
                break missingId;
            }
            ActivityChartSleepanalyzeBinding binding_chartResultpage = ActivityChartSleepanalyzeBinding.bind(chartResultpage);

            return new ActivityChartBaseBinding((ConstraintLayout) rootView, binding_chartControlpage,
                    binding_chartResultpage);
        }
        // Covers only the two include ids; a missing view inside either include throws from the
        // child binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
