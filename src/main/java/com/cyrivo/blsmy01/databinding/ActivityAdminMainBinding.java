/*
 * Holds typed references to activity_admin_main, whose root is itself the DrawerLayout. bind takes
 * the drawer from the root by a cast, then requires fragment_container, navigation_view and
 * toolbar in that order. It throws NullPointerException with the resource name of the first
 * missing id.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding for the activity_admin_main layout.
 */
public final class ActivityAdminMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * The same object as rootView, since bind casts the root rather than looking the drawer up by
     * id.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityAdminMainBinding(@NonNull DrawerLayout rootView,
                                     @NonNull DrawerLayout drawerLayout,
                                     @NonNull FrameLayout fragmentContainer,
                                     @NonNull NavigationView navigationView,
                                     @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminMainBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Adds the root to the parent only after inflating, so bind receives the DrawerLayout
        // root; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_admin_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminMainBinding bind(@NonNull View rootView) {
        // The cast runs before the labeled block, so a root that is not a DrawerLayout throws
        // ClassCastException instead of the missing-view error.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        int id;
        missingId: {
            // Each lookup stores its id first, so a break leaves id pointing at the missing view.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.navigation_view;
            NavigationView navigationView = (NavigationView) rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityAdminMainBinding((DrawerLayout) rootView, drawerLayout,
                    fragmentContainer, navigationView, toolbar);
        }
        // Reached only through a break; getResourceName turns the stored id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
