/*
 * Binds the activity_massage_chair_mvvm layout to typed, final fields: a ConstraintLayout root
 * plus nineteen required child views (seven ImageViews, four TextViews, seven LinearLayouts and
 * one FrameLayout). The two inflate overloads create the tree and hand it to bind, which can also
 * be called on a tree built elsewhere. bind checks each id in a fixed order and throws at the
 * first missing one, naming it. A binding is therefore never returned with a null field. The field
 * set matches ActivityMassageControlBinding and adds connectionStatus, ivSmy and timerIcon to
 * those in ActivityMassageChairControlNewBinding.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Exposes the views of one inflated tree as public final fields; rootView stays private and is
 * reached through getRoot.
 */
public final class ActivityMassageChairMvvmBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to ConstraintLayout; if the layout's root is
     * any other type, bind throws a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor and refers to the live view found
     * under the matching id, not a copy.
     */
    @NonNull
    public final ImageView backIcon;

    /**
     * connectionStatus and tvConnectionStatus are two distinct TextViews under different ids, and
     * both must exist in the layout.
     */
    @NonNull
    public final TextView connectionStatus;

    @NonNull
    public final LinearLayout deviceInfoBar;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView homeIcon;

    /**
     * ivSmy is bound from R.id.iv_smy and is as mandatory as the other views.
     */
    @NonNull
    public final ImageView ivSmy;

    @NonNull
    public final LinearLayout navDevice;

    @NonNull
    public final LinearLayout navDiscover;

    @NonNull
    public final LinearLayout navEarnings;

    @NonNull
    public final LinearLayout navMy;

    @NonNull
    public final LinearLayout navigationBar;

    @NonNull
    public final ImageView pauseIcon;

    @NonNull
    public final ImageView powerIcon;

    @NonNull
    public final ImageView settingsIcon;

    /**
     * timerIcon comes from R.id.timer_icon; a layout without it makes bind throw.
     */
    @NonNull
    public final ImageView timerIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout topNavBar;

    @NonNull
    public final TextView tvConnectionStatus;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private ActivityMassageChairMvvmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull TextView connectionStatus,
            @NonNull LinearLayout deviceInfoBar, @NonNull TextView deviceName,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView homeIcon,
            @NonNull ImageView ivSmy, @NonNull LinearLayout navDevice,
            @NonNull LinearLayout navDiscover, @NonNull LinearLayout navEarnings,
            @NonNull LinearLayout navMy, @NonNull LinearLayout navigationBar,
            @NonNull ImageView pauseIcon, @NonNull ImageView powerIcon,
            @NonNull ImageView settingsIcon, @NonNull ImageView timerIcon,
            @NonNull TextView titleText, @NonNull LinearLayout topNavBar,
            @NonNull TextView tvConnectionStatus) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.connectionStatus = connectionStatus;
        this.deviceInfoBar = deviceInfoBar;
        this.deviceName = deviceName;
        this.fragmentContainer = fragmentContainer;
        this.homeIcon = homeIcon;
        this.ivSmy = ivSmy;
        this.navDevice = navDevice;
        this.navDiscover = navDiscover;
        this.navEarnings = navEarnings;
        this.navMy = navMy;
        this.navigationBar = navigationBar;
        this.pauseIcon = pauseIcon;
        this.powerIcon = powerIcon;
        this.settingsIcon = settingsIcon;
        this.timerIcon = timerIcon;
        this.titleText = titleText;
        this.topNavBar = topNavBar;
        this.tvConnectionStatus = tvConnectionStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives the caller the root that bind received, suitable for setContentView or for adding
        // to a container.
        return rootView;
    }

    @NonNull
    public static ActivityMassageChairMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without a container's layout
        // params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMassageChairMvvmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only shapes the root's layout params, and
        // inflate returns the root itself instead of the parent.
        View root = inflater.inflate(R.layout.activity_massage_chair_mvvm, parent, false);
        if (attachToParent) {
            // The caller must supply a non-null parent whenever attachToParent is true, since
            // addView is called on it.
            parent.addView(root);
        }
        // The lookups are the same whether the root was attached or not.
        return bind(root);
    }

    @NonNull
    public static ActivityMassageChairMvvmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each failed lookup breaks out with id still set to that view, so the code after the
        // block knows which one was missing. The order of checks decides which id is reported when
        // several are absent; if ivSmy and timerIcon are both missing, iv_smy is named.
        missingId: {
            id = R.id.back_icon;
            // findViewById searches rootView itself and its descendants, returning the first match
            // if an id repeats.
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.connection_status;
            TextView connectionStatus = rootView.findViewById(id);
            if (connectionStatus == null) {
                break missingId;
            }

            id = R.id.device_info_bar;
            LinearLayout deviceInfoBar = rootView.findViewById(id);
            if (deviceInfoBar == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = rootView.findViewById(id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.home_icon;
            ImageView homeIcon = rootView.findViewById(id);
            if (homeIcon == null) {
                break missingId;
            }

            id = R.id.iv_smy;
            ImageView ivSmy = rootView.findViewById(id);
            if (ivSmy == null) {
                break missingId;
            }

            id = R.id.nav_device;
            LinearLayout navDevice = rootView.findViewById(id);
            if (navDevice == null) {
                break missingId;
            }

            id = R.id.nav_discover;
            LinearLayout navDiscover = rootView.findViewById(id);
            if (navDiscover == null) {
                break missingId;
            }

            id = R.id.nav_earnings;
            LinearLayout navEarnings = rootView.findViewById(id);
            if (navEarnings == null) {
                break missingId;
            }

            id = R.id.nav_my;
            LinearLayout navMy = rootView.findViewById(id);
            if (navMy == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            LinearLayout navigationBar = rootView.findViewById(id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.pause_icon;
            ImageView pauseIcon = rootView.findViewById(id);
            if (pauseIcon == null) {
                break missingId;
            }

            id = R.id.power_icon;
            ImageView powerIcon = rootView.findViewById(id);
            if (powerIcon == null) {
                break missingId;
            }

            id = R.id.settings_icon;
            ImageView settingsIcon = rootView.findViewById(id);
            if (settingsIcon == null) {
                break missingId;
            }

            id = R.id.timer_icon;
            ImageView timerIcon = rootView.findViewById(id);
            if (timerIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.top_nav_bar;
            LinearLayout topNavBar = rootView.findViewById(id);
            if (topNavBar == null) {
                break missingId;
            }

            id = R.id.tv_connection_status;
            TextView tvConnectionStatus = rootView.findViewById(id);
            if (tvConnectionStatus == null) {
                break missingId;
            }

            // Only reached after all nineteen lookups have found a view.
            return new ActivityMassageChairMvvmBinding((ConstraintLayout) rootView, backIcon,
                    connectionStatus, deviceInfoBar, deviceName, fragmentContainer, homeIcon,
                    ivSmy, navDevice, navDiscover, navEarnings, navMy, navigationBar, pauseIcon,
                    powerIcon, settingsIcon, timerIcon, titleText, topNavBar, tvConnectionStatus);
        }
        // Resolves the numeric id into "package:id/entry" form, e.g. "<package>:id/timer_icon"
        // when only timerIcon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding; the message is "Missing required view
        // with ID: " followed by the resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
