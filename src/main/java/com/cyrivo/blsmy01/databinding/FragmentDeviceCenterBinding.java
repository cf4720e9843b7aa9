/*
 * Binds the fragment_device_center layout to eleven typed fields: an AppCompatButton, a CardView,
 * three ImageViews, a header LinearLayout, a RecyclerView and four TextViews. inflate turns the
 * layout resource into views and calls bind, which resolves each id in turn and builds the object
 * through the private constructor only when every view was found. A missing id stops bind with a
 * NullPointerException naming that resource, so no instance carries a null view. getRoot returns
 * the LinearLayout root to the caller.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class FragmentDeviceCenterBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppCompatButton btnAddDevice;

@NonNull
public final CardView cardDefaultDevice;

@NonNull
public final ImageView ivAddDevice;

@NonNull
public final ImageView ivMenu;

@NonNull
public final ImageView ivSettings;

@NonNull
public final LinearLayout layoutDeviceListHeader;

@NonNull
public final RecyclerView rvConnectedDevices;

@NonNull
public final TextView tvDeviceCount;

@NonNull
public final TextView tvDeviceInfo;

@NonNull
public final TextView tvHintText;

@NonNull
public final TextView tvTitle;

/**
 * Parameter order must match the call in bind; the three ImageViews and four TextViews sit next to
 * each other, so a swap there would compile and silently bind the wrong views.
 */
private FragmentDeviceCenterBinding(@NonNull LinearLayout rootView,
    @NonNull AppCompatButton btnAddDevice, @NonNull CardView cardDefaultDevice,
    @NonNull ImageView ivAddDevice, @NonNull ImageView ivMenu, @NonNull ImageView ivSettings,
    @NonNull LinearLayout layoutDeviceListHeader, @NonNull RecyclerView rvConnectedDevices,
    @NonNull TextView tvDeviceCount, @NonNull TextView tvDeviceInfo, @NonNull TextView tvHintText,
    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.btnAddDevice = btnAddDevice;
  this.cardDefaultDevice = cardDefaultDevice;
  this.ivAddDevice = ivAddDevice;
  this.ivMenu = ivMenu;
  this.ivSettings = ivSettings;
  this.layoutDeviceListHeader = layoutDeviceListHeader;
  this.rvConnectedDevices = rvConnectedDevices;
  this.tvDeviceCount = tvDeviceCount;
  this.tvDeviceInfo = tvDeviceInfo;
  this.tvHintText = tvHintText;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentDeviceCenterBinding inflate(@NonNull LayoutInflater inflater) {
  // Equivalent to inflating with a null parent and no attach.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentDeviceCenterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is fixed to false and the view is added below instead, so bind always gets the
  // layout's own root.
  View root = inflater.inflate(R.layout.fragment_device_center, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentDeviceCenterBinding bind(@NonNull View rootView) {
  // A missing view breaks out of the block with its id kept for the error message.
  int id;
  missingId: {
    id = R.id.btn_add_device;
    // The view under btn_add_device must be an AppCompatButton or a subclass; a view of another
    // type fails this typed lookup with ClassCastException rather than being reported as missing.
    AppCompatButton btnAddDevice = rootView.findViewById(id);
    if (btnAddDevice == null) {
      break missingId;
    }

    id = R.id.card_default_device;
    CardView cardDefaultDevice = rootView.findViewById(id);
    if (cardDefaultDevice == null) {
      break missingId;
    }

    id = R.id.iv_add_device;
    ImageView ivAddDevice = rootView.findViewById(id);
    if (ivAddDevice == null) {
      break missingId;
    }

    id = R.id.iv_menu;
    ImageView ivMenu = rootView.findViewById(id);
    if (ivMenu == null) {
      break missingId;
    }

    id = R.id.iv_settings;
    ImageView ivSettings = rootView.findViewById(id);
    if (ivSettings == null) {
      break missingId;
    }

    id = R.id.layout_device_list_header;
    LinearLayout layoutDeviceListHeader = rootView.findViewById(id);
    if (layoutDeviceListHeader == null) {
      break missingId;
    }

    id = R.id.rv_connected_devices;
    RecyclerView rvConnectedDevices = rootView.findViewById(id);
    if (rvConnectedDevices == null) {
      break missingId;
    }

    id = R.id.tv_device_count;
    TextView tvDeviceCount = rootView.findViewById(id);
    if (tvDeviceCount == null) {
      break missingId;
    }

    id = R.id.tv_device_info;
    TextView tvDeviceInfo = rootView.findViewById(id);
    if (tvDeviceInfo == null) {
      break missingId;
    }

    id = R.id.tv_hint_text;
    TextView tvHintText = rootView.findViewById(id);
    if (tvHintText == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    // The layout's root must be a LinearLayout, or this cast throws ClassCastException after all
    // eleven lookups have passed.
    return new FragmentDeviceCenterBinding((LinearLayout) rootView, btnAddDevice, cardDefaultDevice,
        ivAddDevice, ivMenu, ivSettings, layoutDeviceListHeader, rvConnectedDevices, tvDeviceCount,
        tvDeviceInfo, tvHintText, tvTitle);
  }
  // The name comes from the last id tried, e.g. ending in ":id/tv_title" when only that view was
  // absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
