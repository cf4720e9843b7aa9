/*
 * Binds the RelativeLayout root of R.layout.fragment_action_bar_telem and eighteen descendants
 * into final public fields: text views, image views, two LinearLayouts and one further
 * RelativeLayout. Callers create it through inflate, which inflates the layout detached and may
 * add it to a parent, or through bind on a tree they already hold. bind performs every lookup
 * before the private constructor runs. As a result a finished instance has no null fields, and its
 * root is the exact view passed to bind.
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
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class FragmentActionBarTelemBinding implements ViewBinding {
  /**
   * The value getRoot returns; statusVehicle has the same type but is obtained by id lookup, not
   * from the argument of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barAltitude;

  @NonNull
  public final TextView barBattery;

  @NonNull
  public final TextView barFlightMode;

  @NonNull
  public final TextView barGimbal;

  @NonNull
  public final TextView barGps;

  @NonNull
  public final TextView barHome;

  @NonNull
  public final TextView barSignal;

  @NonNull
  public final ImageView ivDownLinkSignal;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivUpLinkSignal;

  @NonNull
  public final LinearLayout llDroneHealth;

  @NonNull
  public final LinearLayout llStatusConnect;

  @NonNull
  public final TextView statusActionbarTitle;

  /**
   * Typed as RelativeLayout, so bind requires the view with id status_vehicle to be one.
   */
  @NonNull
  public final RelativeLayout statusVehicle;

  @NonNull
  public final ImageView statusVehicleBattery;

  @NonNull
  public final ImageView statusVehicleConnection;

  @NonNull
  public final TextView tvFixType;

  @NonNull
  public final TextView tvSallite;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * null-checked.
   */
  private FragmentActionBarTelemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView barAltitude, @NonNull TextView barBattery, @NonNull TextView barFlightMode,
      @NonNull TextView barGimbal, @NonNull TextView barGps, @NonNull TextView barHome,
      @NonNull TextView barSignal, @NonNull ImageView ivDownLinkSignal, @NonNull ImageView ivMore,
      @NonNull ImageView ivUpLinkSignal, @NonNull LinearLayout llDroneHealth,
      @NonNull LinearLayout llStatusConnect, @NonNull TextView statusActionbarTitle,
      @NonNull RelativeLayout statusVehicle, @NonNull ImageView statusVehicleBattery,
      @NonNull ImageView statusVehicleConnection, @NonNull TextView tvFixType,
      @NonNull TextView tvSallite) {
    this.rootView = rootView;
    this.barAltitude = barAltitude;
    this.barBattery = barBattery;
    this.barFlightMode = barFlightMode;
    this.barGimbal = barGimbal;
    this.barGps = barGps;
    this.barHome = barHome;
    this.barSignal = barSignal;
    this.ivDownLinkSignal = ivDownLinkSignal;
    this.ivMore = ivMore;
    this.ivUpLinkSignal = ivUpLinkSignal;
    this.llDroneHealth = llDroneHealth;
    this.llStatusConnect = llStatusConnect;
    this.statusActionbarTitle = statusActionbarTitle;
    this.statusVehicle = statusVehicle;
    this.statusVehicleBattery = statusVehicleBattery;
    this.statusVehicleConnection = statusVehicleConnection;
    this.tvFixType = tvFixType;
    this.tvSallite = tvSallite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionBarTelemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionBarTelemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which is
    // what bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_action_bar_telem, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionBarTelemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names, bar_altitude through tv_sallite, and stop
      // at the first gap: if bar_gps and tv_fix_type are both missing, only bar_gps is reported.
      id = R.id.bar_altitude;
      TextView barAltitude = rootView.findViewById(id);
      if (barAltitude == null) {
        break missingId;
      }

      id = R.id.bar_battery;
      TextView barBattery = rootView.findViewById(id);
      if (barBattery == null) {
        break missingId;
      }

      id = R.id.bar_flight_mode;
      TextView barFlightMode = rootView.findViewById(id);
      if (barFlightMode == null) {
        break missingId;
      }

      id = R.id.bar_gimbal;
      TextView barGimbal = rootView.findViewById(id);
      if (barGimbal == null) {
        break missingId;
      }

      id = R.id.bar_gps;
      TextView barGps = rootView.findViewById(id);
      if (barGps == null) {
        break missingId;
      }

      id = R.id.bar_home;
      TextView barHome = rootView.findViewById(id);
      if (barHome == null) {
        break missingId;
      }

      id = R.id.bar_signal;
      TextView barSignal = rootView.findViewById(id);
      if (barSignal == null) {
        break missingId;
      }

      id = R.id.iv_down_link_signal;
      ImageView ivDownLinkSignal = rootView.findViewById(id);
      if (ivDownLinkSignal == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_up_link_signal;
      ImageView ivUpLinkSignal = rootView.findViewById(id);
      if (ivUpLinkSignal == null) {
        break missingId;
      }

      id = R.id.ll_drone_health;
      LinearLayout llDroneHealth = rootView.findViewById(id);
      if (llDroneHealth == null) {
        break missingId;
      }

      id = R.id.ll_status_connect;
      LinearLayout llStatusConnect = rootView.findViewById(id);
      if (llStatusConnect == null) {
        break missingId;
      }

      id = R.id.status_actionbar_title;
      TextView statusActionbarTitle = rootView.findViewById(id);
      if (statusActionbarTitle == null) {
        break missingId;
      }

      id = R.id.status_vehicle;
      RelativeLayout statusVehicle = rootView.findViewById(id);
      if (statusVehicle == null) {
        break missingId;
      }

      id = R.id.status_vehicle_battery;
      ImageView statusVehicleBattery = rootView.findViewById(id);
      if (statusVehicleBattery == null) {
        break missingId;
      }

      id = R.id.status_vehicle_connection;
      ImageView statusVehicleConnection = rootView.findViewById(id);
      if (statusVehicleConnection == null) {
        break missingId;
      }

      id = R.id.tv_fix_type;
      TextView tvFixType = rootView.findViewById(id);
      if (tvFixType == null) {
        break missingId;
      }

      id = R.id.tv_sallite;
      TextView tvSallite = rootView.findViewById(id);
      if (tvSallite == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentActionBarTelemBinding((RelativeLayout) rootView, barAltitude, barBattery,
          barFlightMode, barGimbal, barGps, barHome, barSignal, ivDownLinkSignal, ivMore,
          ivUpLinkSignal, llDroneHealth, llStatusConnect, statusActionbarTitle, statusVehicle,
          statusVehicleBattery, statusVehicleConnection, tvFixType, tvSallite);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
