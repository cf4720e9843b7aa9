/*
 * Binds the device item layout, a CardView root with one AppCompat image view and three AppCompat
 * text views, to typed final fields. inflate loads R.layout.item_device, optionally attaches it,
 * and hands the root to bind. bind resolves the four ids in a fixed nested order and constructs
 * the binding only when every lookup succeeds.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Device item view binding.
 */
public final class ItemDeviceBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivDeviceIcon;

    @NonNull
    public final AppCompatTextView tvConnectionStatus;

    @NonNull
    public final AppCompatTextView tvDeviceName;

    @NonNull
    public final AppCompatTextView tvDeviceType;

    private ItemDeviceBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView ivDeviceIcon,
            @NonNull AppCompatTextView tvConnectionStatus,
            @NonNull AppCompatTextView tvDeviceName,
            @NonNull AppCompatTextView tvDeviceType) {
        this.rootView = rootView;
        this.ivDeviceIcon = ivDeviceIcon;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceType = tvDeviceType;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.iv_device_icon;
        // Lookups are nested so later ids are searched only after earlier ones are found;
        // missingId is updated before each search so the error always matches the failing id.
        AppCompatImageView ivDeviceIcon = view.findViewById(R.id.iv_device_icon);
        if (ivDeviceIcon != null) {
            missingId = R.id.tv_connection_status;
            AppCompatTextView tvConnectionStatus = view.findViewById(R.id.tv_connection_status);
            if (tvConnectionStatus != null) {
                missingId = R.id.tv_device_name;
                AppCompatTextView tvDeviceName = view.findViewById(R.id.tv_device_name);
                if (tvDeviceName != null) {
                    missingId = R.id.tv_device_type;
                    AppCompatTextView tvDeviceType = view.findViewById(R.id.tv_device_type);
                    if (tvDeviceType != null) {
                        // Reached with all four children present; the root must be a CardView for
                        // this cast to succeed.
                        return new ItemDeviceBinding((CardView) view,
                                ivDeviceIcon, tvConnectionStatus, tvDeviceName, tvDeviceType);
                    }
                }
            }
        }
        // Example: if iv_device_icon exists but tv_connection_status does not, missingId is
        // R.id.tv_connection_status, and that resource name is appended to the exception message.
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the card itself; parent supplies only layout
        // params until it is added below on request.
        View root = layoutInflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
