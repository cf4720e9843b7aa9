/*
 * Binds the permission banner layout, whose root is a LinearLayout, to typed references for its
 * icon, action, description and title. inflate builds the tree from
 * R.layout.include_permission_banner, and bind fills the fields, throwing as soon as a required id
 * is absent.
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
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class IncludePermissionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPermissionIcon;

  /**
   * Refers to the same object as rootView, because bind passes the root for both arguments.
   * Changing one changes the other.
   */
  @NonNull
  public final LinearLayout llPermissionBanner;

  @NonNull
  public final TextView tvPermissionAction;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvPermissionTitle;

  private IncludePermissionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPermissionIcon, @NonNull LinearLayout llPermissionBanner,
      @NonNull TextView tvPermissionAction, @NonNull TextView tvPermissionDesc,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.ivPermissionIcon = ivPermissionIcon;
    this.llPermissionBanner = llPermissionBanner;
    this.tvPermissionAction = tvPermissionAction;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePermissionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePermissionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the banner root, and attaching is done by
    // hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_permission_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePermissionBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup before the root is cast to LinearLayout. A root of another type
      // passes a missing-icon check, but throws ClassCastException before the text views are
      // looked up.
      id = R.id.iv_permission_icon;
      ImageView ivPermissionIcon = rootView.findViewById(id);
      if (ivPermissionIcon == null) {
        break missingId;
      }

      // The banner is the root view itself
      LinearLayout llPermissionBanner = (LinearLayout) rootView;

      id = R.id.tv_permission_action;
      TextView tvPermissionAction = rootView.findViewById(id);
      if (tvPermissionAction == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = rootView.findViewById(id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Casts the same root again. It cannot fail here, because the earlier cast already
      // succeeded.
      return new IncludePermissionBannerBinding((LinearLayout) rootView, ivPermissionIcon,
          llPermissionBanner, tvPermissionAction, tvPermissionDesc, tvPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the first absent view. For example, a missing tv_permission_desc is reported even
    // if tv_permission_title is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
