/*
 * Binds the device admin item layout, a CardView holding four TextViews for location, name, status
 * and usage, to final fields. inflate loads R.layout.item_device_admin, adds it to a parent only
 * when attachToParent is true, and passes the root to bind. bind resolves the four ids one after
 * another and throws a NullPointerException naming the first one it cannot find.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Device Admin item view binding.
 */
public final class ItemDeviceAdminBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView deviceLocation;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView deviceStatus;

    @NonNull
    public final TextView deviceUsage;

    private ItemDeviceAdminBinding(
            @NonNull CardView rootView,
            @NonNull TextView deviceLocation,
            @NonNull TextView deviceName,
            @NonNull TextView deviceStatus,
            @NonNull TextView deviceUsage) {
        this.rootView = rootView;
        this.deviceLocation = deviceLocation;
        this.deviceName = deviceName;
        this.deviceStatus = deviceStatus;
        this.deviceUsage = deviceUsage;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceAdminBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.device_location;
        // Each deeper lookup happens only if this one succeeded; missingId is moved forward before
        // every lookup, so it always names the view being searched when a null appears.
        TextView deviceLocation = view.findViewById(R.id.device_location);
        if (deviceLocation != null) {
            missingId = R.id.device_name;
            TextView deviceName = view.findViewById(R.id.device_name);
            if (deviceName != null) {
                missingId = R.id.device_status;
                TextView deviceStatus = view.findViewById(R.id.device_status);
                if (deviceStatus != null) {
                    missingId = R.id.device_usage;
                    TextView deviceUsage = view.findViewById(R.id.device_usage);
                    if (deviceUsage != null) {
                        // All four text views exist; the root cast requires the layout's root to
                        // be a CardView.
                        return new ItemDeviceAdminBinding((CardView) view,
                                deviceLocation, deviceName, deviceStatus, deviceUsage);
                    }
                }
            }
        }
        // Example: if device_location and device_name are found but device_status is missing,
        // missingId is R.id.device_status, so that resource name appears in the message and
        // device_usage is never searched.
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemDeviceAdminBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDeviceAdminBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the card itself is returned; a true attachToParent needs a
        // non-null parent for the addView call below.
        View root = layoutInflater.inflate(R.layout.item_device_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
