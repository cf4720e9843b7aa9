/*
 * Holds direct references to every view of the activity_chart layout: seven buttons, a line chart,
 * two image views and six text views, under a NestedScrollView root. Calls always run inflate,
 * then bind, then the private constructor, so an instance exists only once every required view has
 * been found. bind searches the supplied root for each id in a fixed order and stores the results
 * in public final fields. If any view is absent, no instance is built and a NullPointerException
 * names the first missing id.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

/**
 * Because the constructor is private and only bind calls it, the non-null promise on every public
 * field holds for any instance a caller can obtain.
 */
public final class ActivityChartBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the narrower NestedScrollView type; bind casts
   * the supplied root to this class, so binding a root of another type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btBack;

  @NonNull
  public final MaterialButton btHealthReport;

  @NonNull
  public final MaterialButton btLevelminus;

  @NonNull
  public final MaterialButton btLevelplus;

  @NonNull
  public final MaterialButton btPower;

  @NonNull
  public final MaterialButton btSleepanalyze;

  @NonNull
  public final MaterialButton btTiming;

  @NonNull
  public final TextView deviceinfo;

  /**
   * Filled by an unchecked cast in bind, so the view carrying lineChart1 in the layout must be a
   * LineChart or bind throws ClassCastException.
   */
  @NonNull
  public final LineChart lineChart1;

  @NonNull
  public final ImageView smyLevel;

  @NonNull
  public final ImageView smyPower;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvRemaintime;

  @NonNull
  public final TextView tvTiming;

  /**
   * Only stores references; every null check has already happened in bind before this runs.
   */
  private ActivityChartBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btBack,
      @NonNull MaterialButton btHealthReport, @NonNull MaterialButton btLevelminus,
      @NonNull MaterialButton btLevelplus, @NonNull MaterialButton btPower,
      @NonNull MaterialButton btSleepanalyze, @NonNull MaterialButton btTiming,
      @NonNull TextView deviceinfo, @NonNull LineChart lineChart1, @NonNull ImageView smyLevel,
      @NonNull ImageView smyPower, @NonNull TextView tvHeart, @NonNull TextView tvLevel,
      @NonNull TextView tvPower, @NonNull TextView tvRemaintime, @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btHealthReport = btHealthReport;
    this.btLevelminus = btLevelminus;
    this.btLevelplus = btLevelplus;
    this.btPower = btPower;
    this.btSleepanalyze = btSleepanalyze;
    this.btTiming = btTiming;
    this.deviceinfo = deviceinfo;
    this.lineChart1 = lineChart1;
    this.smyLevel = smyLevel;
    this.smyPower = smyPower;
    this.tvHeart = tvHeart;
    this.tvLevel = tvLevel;
    this.tvPower = tvPower;
    this.tvRemaintime = tvRemaintime;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout parameters from a container and is
   * returned unattached, leaving the caller to attach it, for example through setContentView.
   */
  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout root and
    // not the parent, which bind needs. Attaching is then done by hand, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds the required ids, whether inflated here or elsewhere.
   * Each lookup searches rootView and its descendants; a found view of the wrong class fails its
   * cast with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_back;
      MaterialButton btBack = (MaterialButton) rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_health_report;
      MaterialButton btHealthReport = (MaterialButton) rootView.findViewById(id);
      if (btHealthReport == null) {
        break missingId;
      }

      id = R.id.bt_levelminus;
      MaterialButton btLevelminus = (MaterialButton) rootView.findViewById(id);
      if (btLevelminus == null) {
        break missingId;
      }

      id = R.id.bt_levelplus;
      MaterialButton btLevelplus = (MaterialButton) rootView.findViewById(id);
      if (btLevelplus == null) {
        break missingId;
      }

      id = R.id.bt_power;
      MaterialButton btPower = (MaterialButton) rootView.findViewById(id);
      if (btPower == null) {
        break missingId;
      }

      id = R.id.bt_sleepanalyze;
      MaterialButton btSleepanalyze = (MaterialButton) rootView.findViewById(id);
      if (btSleepanalyze == null) {
        break missingId;
      }

      id = R.id.bt_timing;
      MaterialButton btTiming = (MaterialButton) rootView.findViewById(id);
      if (btTiming == null) {
        break missingId;
      }

      id = R.id.deviceinfo;
      TextView deviceinfo = (TextView) rootView.findViewById(id);
      if (deviceinfo == null) {
        break missingId;
      }

      id = R.id.lineChart1;
      LineChart lineChart1 = (LineChart) rootView.findViewById(id);
      if (lineChart1 == null) {
        break missingId;
      }

      id = R.id.smy_level;
      ImageView smyLevel = (ImageView) rootView.findViewById(id);
      if (smyLevel == null) {
        break missingId;
      }

      id = R.id.smy_power;
      ImageView smyPower = (ImageView) rootView.findViewById(id);
      if (smyPower == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = (TextView) rootView.findViewById(id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = (TextView) rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_remaintime;
      TextView tvRemaintime = (TextView) rootView.findViewById(id);
      if (tvRemaintime == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = (TextView) rootView.findViewById(id);
      if (tvTiming == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views.
      return new ActivityChartBinding((NestedScrollView) rootView, btBack, btHealthReport,
          btLevelminus, btLevelplus, btPower, btSleepanalyze, btTiming, deviceinfo, lineChart1,
          smyLevel, smyPower, tvHeart, tvLevel, tvPower, tvRemaintime, tvTiming);
    }
    // Example: if bt_back is found but bt_health_report is not, the block breaks with id still
    // equal to R.id.bt_health_report, so the message carries that entry's full package:type/entry
    // name and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
