/*
 * Holds references to the views of the activity_device_detail layout under a ConstraintLayout
 * root: three buttons, two cards, a toolbar and four text views. Calls always run inflate, then
 * bind, then the private constructor. bind looks up each id in a fixed order, and the first
 * missing one aborts binding with a NullPointerException naming it. The public final fields are
 * therefore non-null on any instance a caller holds.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the supplied root to that class, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnStartMassage;

  @NonNull
  public final Button btnStopMassage;

  /**
   * The two CardView fields are containers, yet they are required like the controls: a layout
   * lacking either card fails to bind even if its inner views exist.
   */
  @NonNull
  public final CardView cardDeviceControl;

  @NonNull
  public final CardView cardDeviceInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvFirmwareVersion;

  /**
   * Only stores references; null checks are done in bind before this point.
   */
  private ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnStartMassage, @NonNull Button btnStopMassage,
      @NonNull CardView cardDeviceControl, @NonNull CardView cardDeviceInfo,
      @NonNull Toolbar toolbar, @NonNull TextView tvConnectionStatus,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType,
      @NonNull TextView tvFirmwareVersion) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnStartMassage = btnStartMassage;
    this.btnStopMassage = btnStopMassage;
    this.cardDeviceControl = cardDeviceControl;
    this.cardDeviceInfo = cardDeviceInfo;
    this.toolbar = toolbar;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvFirmwareVersion = tvFirmwareVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires; manual
    // attachment afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for the ten required ids in field order. Each result is
   * cast unchecked, so a view of the wrong class throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_start_massage;
      Button btnStartMassage = (Button) rootView.findViewById(id);
      if (btnStartMassage == null) {
        break missingId;
      }

      id = R.id.btn_stop_massage;
      Button btnStopMassage = (Button) rootView.findViewById(id);
      if (btnStopMassage == null) {
        break missingId;
      }

      id = R.id.card_device_control;
      CardView cardDeviceControl = (CardView) rootView.findViewById(id);
      if (cardDeviceControl == null) {
        break missingId;
      }

      id = R.id.card_device_info;
      CardView cardDeviceInfo = (CardView) rootView.findViewById(id);
      if (cardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the androidx Toolbar, so a view at this id of another Toolbar class fails the
      // cast.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = (TextView) rootView.findViewById(id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = (TextView) rootView.findViewById(id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned views.
      return new ActivityDeviceDetailBinding((ConstraintLayout) rootView, btnConnect,
          btnStartMassage, btnStopMassage, cardDeviceControl, cardDeviceInfo, toolbar,
          tvConnectionStatus, tvDeviceName, tvDeviceType, tvFirmwareVersion);
    }
    // Example: if the three buttons are found but card_device_control is missing, id holds
    // R.id.card_device_control at the break, so the message names that card and the later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
