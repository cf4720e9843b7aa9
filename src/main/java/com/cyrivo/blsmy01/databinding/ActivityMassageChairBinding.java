/*
 * Binds the massage chair screen layout, in which seven views are required and three are optional.
 * bind looks up the required buttons, the seek bar and the text views, checking each for null. It
 * fetches bottomBar, container and titleBar without a check, then builds the binding from all the
 * results, with the root kept as a plain View and no cast. Callers can rely on the @NonNull fields
 * but must test the three @Nullable ones before using them.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ActivityMassageChairBinding implements ViewBinding {
  /**
   * Typed as View rather than as a layout class, so bind accepts whatever root class the inflated
   * layout has, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the bound tree has no bottom_bar, because bind stores the lookup result as it is.
   */
  @Nullable
  public final LinearLayout bottomBar;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPower;

  @NonNull
  public final Button btnScanQr;

  /**
   * Like bottomBar and titleBar, this field is null whenever the lookup in bind finds nothing.
   */
  @Nullable
  public final FrameLayout container;

  @NonNull
  public final SeekBar sbTime;

  @Nullable
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvTargetMac;

  @NonNull
  public final TextView tvTimeValue;

  private ActivityMassageChairBinding(@NonNull View rootView, @Nullable LinearLayout bottomBar,
      @NonNull Button btnConnect, @NonNull Button btnPower, @NonNull Button btnScanQr,
      @Nullable FrameLayout container, @NonNull SeekBar sbTime, @Nullable LinearLayout titleBar,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvTargetMac,
      @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnConnect = btnConnect;
    this.btnPower = btnPower;
    this.btnScanQr = btnScanQr;
    this.container = container;
    this.sbTime = sbTime;
    this.titleBar = titleBar;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvTargetMac = tvTargetMac;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassageChairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassageChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // root itself. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_massage_chair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassageChairBinding bind(@NonNull View rootView) {
    int id;
    // The optional lookups skip the assignment to id, so id only ever holds a required ID, and the
    // error message can never name an optional view.
    missingId: {
      // Optional view: absent in some layout variants
      LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_power;
      Button btnPower = rootView.findViewById(id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btn_scan_qr;
      Button btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      FrameLayout container = rootView.findViewById(R.id.container);

      id = R.id.sb_time;
      SeekBar sbTime = rootView.findViewById(id);
      if (sbTime == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      LinearLayout titleBar = rootView.findViewById(R.id.title_bar);

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = rootView.findViewById(id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_target_mac;
      TextView tvTargetMac = rootView.findViewById(id);
      if (tvTargetMac == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Reached only when all seven required views were found. The three optional views may still
      // be null at this point.
      return new ActivityMassageChairBinding(rootView, bottomBar, btnConnect, btnPower, btnScanQr,
          container, sbTime, titleBar, tvConnectionStatus, tvTargetMac, tvTimeValue);
    }
    // Thrown with the resource name of the first required view that was missing, checked in order
    // from btn_connect to tv_time_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
