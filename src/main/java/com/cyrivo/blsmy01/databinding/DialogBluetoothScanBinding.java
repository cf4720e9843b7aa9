/*
 * Binds the Bluetooth scan dialog layout to typed fields: a device list, a scan status text, and
 * cancel and refresh buttons. inflate creates the view tree and hands its root to bind, or callers
 * pass an existing root to bind themselves. bind resolves the four views once before it builds the
 * instance. Filling the list and updating the status are left to callers.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class DialogBluetoothScanBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvScanStatus;

  /**
   * Called only from bind, once all four views exist.
   */
  private DialogBluetoothScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRefresh, @NonNull RecyclerView rvDevices, @NonNull TextView tvScanStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRefresh = btnRefresh;
    this.rvDevices = rvDevices;
    this.tvScanStatus = tvScanStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root; the parent, if any, only provides
    // layout params.
    View root = inflater.inflate(R.layout.dialog_bluetooth_scan, parent, false);
    if (attachToParent) {
      // Adds the root by hand; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothScanBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Four lookups in a fixed order, with the first null ending the search. For example, a layout
    // without rv_devices fails with that name, and tv_scan_status is then never checked.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = rootView.findViewById(id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_scan_status;
      TextView tvScanStatus = rootView.findViewById(id);
      if (tvScanStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException here.
      return new DialogBluetoothScanBinding((LinearLayout) rootView, btnCancel, btnRefresh,
          rvDevices, tvScanStatus);
    }
    // Only a break reaches this line; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
