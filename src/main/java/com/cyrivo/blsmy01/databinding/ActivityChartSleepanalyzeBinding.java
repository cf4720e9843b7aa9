/*
 * Holds direct references to the views of the activity_chart_sleepanalyze layout: four buttons, a
 * line chart and four text views under a NestedScrollView root. Calls always run inflate, then
 * bind, then the private constructor. bind searches for each required id in order and stops at the
 * first one it cannot find. In that case it throws a NullPointerException naming that id, and no
 * instance is built.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

/**
 * Instances exist only through bind, so each public field is a view that was present under the
 * root when binding ran.
 */
public final class ActivityChartSleepanalyzeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to NestedScrollView, so a root of any other class
   * throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btDatalast;

  @NonNull
  public final MaterialButton btDatedown;

  @NonNull
  public final MaterialButton btDateup;

  @NonNull
  public final MaterialButton btResultback;

  @NonNull
  public final TextView deviceinfo;

  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeartaverage;

  @NonNull
  public final TextView tvSleepresult;

  private ActivityChartSleepanalyzeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btDatalast, @NonNull MaterialButton btDatedown,
      @NonNull MaterialButton btDateup, @NonNull MaterialButton btResultback,
      @NonNull TextView deviceinfo, @NonNull LineChart lineChart2, @NonNull TextView tvDate,
      @NonNull TextView tvHeartaverage, @NonNull TextView tvSleepresult) {
    this.rootView = rootView;
    this.btDatalast = btDatalast;
    this.btDatedown = btDatedown;
    this.btDateup = btDateup;
    this.btResultback = btResultback;
    this.deviceinfo = deviceinfo;
    this.lineChart2 = lineChart2;
    this.tvDate = tvDate;
    this.tvHeartaverage = tvHeartaverage;
    this.tvSleepresult = tvSleepresult;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartSleepanalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartSleepanalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root comes back instead of the parent. It attaches
    // manually only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chart_sleepanalyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine required views beneath rootView in field order. A view that is present but
   * of a class other than its cast throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityChartSleepanalyzeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_datalast;
      MaterialButton btDatalast = (MaterialButton) rootView.findViewById(id);
      if (btDatalast == null) {
        break missingId;
      }

      id = R.id.bt_datedown;
      MaterialButton btDatedown = (MaterialButton) rootView.findViewById(id);
      if (btDatedown == null) {
        break missingId;
      }

      id = R.id.bt_dateup;
      MaterialButton btDateup = (MaterialButton) rootView.findViewById(id);
      if (btDateup == null) {
        break missingId;
      }

      id = R.id.bt_resultback;
      MaterialButton btResultback = (MaterialButton) rootView.findViewById(id);
      if (btResultback == null) {
        break missingId;
      }

      // The id name deviceinfo also appears in activity_chart, but the search is limited to this
      // rootView's subtree, so only this layout's view is bound.
      id = R.id.deviceinfo;
      TextView deviceinfo = (TextView) rootView.findViewById(id);
      if (deviceinfo == null) {
        break missingId;
      }

      id = R.id.lineChart2;
      LineChart lineChart2 = (LineChart) rootView.findViewById(id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_heartaverage;
      TextView tvHeartaverage = (TextView) rootView.findViewById(id);
      if (tvHeartaverage == null) {
        break missingId;
      }

      id = R.id.tv_sleepresult;
      TextView tvSleepresult = (TextView) rootView.findViewById(id);
      if (tvSleepresult == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityChartSleepanalyzeBinding((NestedScrollView) rootView, btDatalast,
          btDatedown, btDateup, btResultback, deviceinfo, lineChart2, tvDate, tvHeartaverage,
          tvSleepresult);
    }
    // Example: if bt_datalast and bt_datedown are found but bt_dateup is not, id still holds
    // R.id.bt_dateup at the break, so the message names that resource and the remaining ids go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
