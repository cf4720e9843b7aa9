/*
 * Binds the main screen layout. bind finds the bottom navigation, the fragment container and the
 * pager by ID, and wraps the included permission banner in its own binding. It then passes all of
 * these, with the root cast to ConstraintLayout, to the private constructor. A missing required
 * view stops the process with a NullPointerException naming that view, so every field of a
 * constructed binding is set.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Held as a nested binding rather than a raw View, so the banner's children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final IncludePermissionBannerBinding permissionBanner;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull IncludePermissionBannerBinding permissionBanner, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.navHostFragment = navHostFragment;
    this.permissionBanner = permissionBanner;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.permission_banner;
      // The included layout is found as a plain View and handed to the nested binding's bind,
      // which does its own lookups inside it. An exception from that call is not caught here.
      View permissionBanner = rootView.findViewById(id);
      if (permissionBanner == null) {
        break missingId;
      }
      // This nested binding is built before viewPager2 is checked, so if the pager is missing, the
      // binding is dropped when the error path throws.
      IncludePermissionBannerBinding binding_permissionBanner = IncludePermissionBannerBinding.bind(permissionBanner);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, navHostFragment,
          binding_permissionBanner, viewPager2);
    }
    // id still holds the last ID tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
