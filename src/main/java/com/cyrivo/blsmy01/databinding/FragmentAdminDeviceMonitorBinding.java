/*
 * Wraps the LinearLayout root of R.layout.fragment_admin_device_monitor together with its one
 * required RecyclerView. inflate builds the tree detached, attaches it when asked, and passes it
 * to bind, which either returns a complete instance or throws.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class FragmentAdminDeviceMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDevices;

  private FragmentAdminDeviceMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDevices) {
    this.rootView = rootView;
    this.recyclerViewDevices = recyclerViewDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs; parent, if given,
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_admin_device_monitor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminDeviceMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerViewDevices;
      RecyclerView recyclerViewDevices = rootView.findViewById(id);
      if (recyclerViewDevices == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentAdminDeviceMonitorBinding((LinearLayout) rootView, recyclerViewDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
