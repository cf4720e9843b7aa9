/*
 * Binds the connected-device card layout: a CardView root with an icon, a LinearLayout status
 * container, four TextViews and a plain View, all held as final fields. inflate loads
 * R.layout.item_connected_device, optionally adds it to a parent, and calls bind. bind resolves
 * seven ids in a nested chain and builds the binding only once all of them are found. The
 * innermost branch is the only path that returns; every other exit falls through to the shared
 * error at the end of bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Connected Device item view binding.
 */
public final class ItemConnectedDeviceBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivDeviceIcon;

    @NonNull
    public final LinearLayout layoutConnectionStatus;

    @NonNull
    public final TextView tvConnectionStatus;

    @NonNull
    public final TextView tvDeviceModel;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceTypeLabel;

    @NonNull
    public final View vConnectionStatus;

    private ItemConnectedDeviceBinding(
            @NonNull CardView rootView,
            @NonNull ImageView ivDeviceIcon,
            @NonNull LinearLayout layoutConnectionStatus,
            @NonNull TextView tvConnectionStatus,
            @NonNull TextView tvDeviceModel,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvDeviceTypeLabel,
            @NonNull View vConnectionStatus) {
        this.rootView = rootView;
        this.ivDeviceIcon = ivDeviceIcon;
        this.layoutConnectionStatus = layoutConnectionStatus;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvDeviceModel = tvDeviceModel;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceTypeLabel = tvDeviceTypeLabel;
        this.vConnectionStatus = vConnectionStatus;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConnectedDeviceBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.iv_device_icon;
        // Seven lookups are chained in a fixed order; missingId is reassigned just before each
        // one, so at any failure it names the lookup that returned null.
        ImageView ivDeviceIcon = view.findViewById(R.id.iv_device_icon);
        if (ivDeviceIcon != null) {
            missingId = R.id.layout_connection_status;
            LinearLayout layoutConnectionStatus = view.findViewById(R.id.layout_connection_status);
            if (layoutConnectionStatus != null) {
                missingId = R.id.tv_connection_status;
                TextView tvConnectionStatus = view.findViewById(R.id.tv_connection_status);
                if (tvConnectionStatus != null) {
                    missingId = R.id.tv_device_model;
                    TextView tvDeviceModel = view.findViewById(R.id.tv_device_model);
                    if (tvDeviceModel != null) {
                        missingId = R.id.tv_device_name;
                        TextView tvDeviceName = view.findViewById(R.id.tv_device_name);
                        if (tvDeviceName != null) {
                            missingId = R.id.tv_device_type_label;
                            TextView tvDeviceTypeLabel = view.findViewById(R.id.tv_device_type_label);
                            if (tvDeviceTypeLabel != null) {
                                missingId = R.id.v_connection_status;
                                // Last link of the chain; because the target type is View, no
                                // implicit cast can fail on this assignment.
                                View vConnectionStatus = view.findViewById(R.id.v_connection_status);
                                if (vConnectionStatus != null) {
                                    // The root is cast to CardView, so the layout's root element
                                    // must be that class or a subclass.
                                    return new ItemConnectedDeviceBinding((CardView) view,
                                            ivDeviceIcon, layoutConnectionStatus, tvConnectionStatus,
                                            tvDeviceModel, tvDeviceName, tvDeviceTypeLabel,
                                            vConnectionStatus);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the first five ids present and tv_device_type_label absent, missingId
        // holds R.id.tv_device_type_label, the message includes its resource name, and
        // v_connection_status is never looked up.
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attachment, so the card gets no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the card itself; if it returned the parent, the
        // CardView cast in bind would fail.
        View root = layoutInflater.inflate(R.layout.item_connected_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
