/*
 * Binds the activity_massage_chair_control_new layout to typed, final fields: a ConstraintLayout
 * root plus sixteen required child views (five ImageViews, three TextViews, seven LinearLayouts
 * and one FrameLayout). Both inflate overloads end in bind, and bind can also be called directly
 * on a tree that is already inflated. bind looks up each view by id in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. As a result, any binding it
 * returns has every field set. Apart from these view references, the object keeps no state and
 * does no other work.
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
 * Holds direct references to views in one inflated tree, so a caller reads binding.titleText
 * instead of calling findViewById itself; the fields are final and never reassigned once bind has
 * built the object.
 */
public final class ActivityMassageChairControlNewBinding implements ViewBinding {
    /**
     * The layout's top-level view; bind casts the view it is given to ConstraintLayout, so a root
     * of any other type fails with a ClassCastException before a binding exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this refers to the view found under the matching id inside
     * rootView, and is non-null because bind returns only after all sixteen lookups succeed.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout deviceInfoBar;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView homeIcon;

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

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout topNavBar;

    @NonNull
    public final TextView tvConnectionStatus;

    /**
     * Private, so the only way to get an instance is bind, which guarantees that no argument is
     * null.
     */
    private ActivityMassageChairControlNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull LinearLayout deviceInfoBar,
            @NonNull TextView deviceName, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView homeIcon, @NonNull LinearLayout navDevice,
            @NonNull LinearLayout navDiscover, @NonNull LinearLayout navEarnings,
            @NonNull LinearLayout navMy, @NonNull LinearLayout navigationBar,
            @NonNull ImageView pauseIcon, @NonNull ImageView powerIcon,
            @NonNull ImageView settingsIcon, @NonNull TextView titleText,
            @NonNull LinearLayout topNavBar, @NonNull TextView tvConnectionStatus) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.deviceInfoBar = deviceInfoBar;
        this.deviceName = deviceName;
        this.fragmentContainer = fragmentContainer;
        this.homeIcon = homeIcon;
        this.navDevice = navDevice;
        this.navDiscover = navDiscover;
        this.navEarnings = navEarnings;
        this.navMy = navMy;
        this.navigationBar = navigationBar;
        this.pauseIcon = pauseIcon;
        this.powerIcon = powerIcon;
        this.settingsIcon = settingsIcon;
        this.titleText = titleText;
        this.topNavBar = topNavBar;
        this.tvConnectionStatus = tvConnectionStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, which the caller can pass to setContentView or
        // add to a container.
        return rootView;
    }

    @NonNull
    public static ActivityMassageChairControlNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMassageChairControlNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root. Attaching is done
        // separately below, so inflate returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_massage_chair_control_new, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // Lookups run the same way whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityMassageChairControlNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labelled block only exits early through break. Falling through to the code after it
        // means some view was not found, and id still holds that view's id. Because the checks run
        // top to bottom, if both back_icon and title_text are missing, only back_icon is reported.
        missingId: {
            id = R.id.back_icon;
            // findViewById searches rootView and its descendants; with duplicate ids, the first
            // match in the traversal is used.
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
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

            // Reached only when all sixteen lookups returned a view.
            return new ActivityMassageChairControlNewBinding((ConstraintLayout) rootView, backIcon,
                    deviceInfoBar, deviceName, fragmentContainer, homeIcon, navDevice, navDiscover,
                    navEarnings, navMy, navigationBar, pauseIcon, powerIcon, settingsIcon,
                    titleText, topNavBar, tvConnectionStatus);
        }
        // getResourceName turns the numeric id into a name of the form "package:id/entry", for
        // example "<package>:id/device_name" when deviceName is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message becomes "Missing required view with ID: " followed by that name; no partial
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
