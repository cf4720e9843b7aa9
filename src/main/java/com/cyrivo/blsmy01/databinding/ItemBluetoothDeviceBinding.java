/*
 * Gives typed access to the five TextViews of the Bluetooth device item layout, whose root is a
 * LinearLayout. Both inflate methods load R.layout.item_bluetooth_device and hand the root to
 * bind. bind can also be called on a tree inflated elsewhere; it resolves every child by id and
 * builds the instance through the private constructor. All fields are final, so one binding always
 * reflects one view tree.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Bluetooth device item view binding.
 */
public final class ItemBluetoothDeviceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvConnectionStatus;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvFirmwareVersion;

    private ItemBluetoothDeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAddress,
            @NonNull TextView tvConnectionStatus,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvDeviceType,
            @NonNull TextView tvFirmwareVersion) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceType = tvDeviceType;
        this.tvFirmwareVersion = tvFirmwareVersion;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBluetoothDeviceBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.tv_address;
        // Each lookup runs only after the previous one succeeded, and missingId is set just before
        // each lookup, so the first absent view stops the chain and is the one reported.
        TextView tvAddress = view.findViewById(R.id.tv_address);
        if (tvAddress != null) {
            missingId = R.id.tv_connection_status;
            TextView tvConnectionStatus = view.findViewById(R.id.tv_connection_status);
            if (tvConnectionStatus != null) {
                missingId = R.id.tv_device_name;
                TextView tvDeviceName = view.findViewById(R.id.tv_device_name);
                if (tvDeviceName != null) {
                    missingId = R.id.tv_device_type;
                    TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
                    if (tvDeviceType != null) {
                        missingId = R.id.tv_firmware_version;
                        TextView tvFirmwareVersion = view.findViewById(R.id.tv_firmware_version);
                        if (tvFirmwareVersion != null) {
                            // Reached only when all five children exist; the root cast throws
                            // ClassCastException if the given view is not a LinearLayout.
                            return new ItemBluetoothDeviceBinding((LinearLayout) view, tvAddress, tvConnectionStatus, tvDeviceName, tvDeviceType, tvFirmwareVersion);
                        }
                    }
                }
            }
        }
        // Example: if tv_address and tv_connection_status are found but tv_device_name is not,
        // missingId still holds R.id.tv_device_name, so the exception message carries that id's
        // resource name.
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's parent-dependent layout attributes are not turned into
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root; attachToRoot
        // stays false so the item root, not the parent, is returned for bind.
        View root = layoutInflater.inflate(R.layout.item_bluetooth_device, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
