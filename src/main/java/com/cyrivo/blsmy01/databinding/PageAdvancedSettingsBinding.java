/*
 * Binds the page_advanced_settings layout, turning three LinearLayouts and eight ImageViews under
 * a LinearLayout root into public final fields. inflate creates the hierarchy and hands its root
 * to bind, and bind can also wrap a view inflated elsewhere. Each of the eleven ids is required
 * and is searched in a fixed sequence. The first id that findViewById cannot resolve stops the
 * bind with a NullPointerException carrying that id's resource name.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Instances cannot change: every field is final and is set once by the private constructor.
 */
public final class PageAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backHeating;

  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final ImageView ivBackHeating;

  @NonNull
  public final ImageView ivBackHeatingDisplay;

  @NonNull
  public final ImageView ivFeetRound;

  @NonNull
  public final ImageView ivLegKnead;

  @NonNull
  public final ImageView ivLegKnead2;

  @NonNull
  public final ImageView ivLegKneadDisplay;

  @NonNull
  public final ImageView ivWaistRollerDisplay;

  @NonNull
  public final LinearLayout legKnead;

  @NonNull
  public final LinearLayout waistRoller;

  private PageAdvancedSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backHeating, @NonNull ImageView imgBody, @NonNull ImageView ivBackHeating,
      @NonNull ImageView ivBackHeatingDisplay, @NonNull ImageView ivFeetRound,
      @NonNull ImageView ivLegKnead, @NonNull ImageView ivLegKnead2,
      @NonNull ImageView ivLegKneadDisplay, @NonNull ImageView ivWaistRollerDisplay,
      @NonNull LinearLayout legKnead, @NonNull LinearLayout waistRoller) {
    this.rootView = rootView;
    this.backHeating = backHeating;
    this.imgBody = imgBody;
    this.ivBackHeating = ivBackHeating;
    this.ivBackHeatingDisplay = ivBackHeatingDisplay;
    this.ivFeetRound = ivFeetRound;
    this.ivLegKnead = ivLegKnead;
    this.ivLegKnead2 = ivLegKnead2;
    this.ivLegKneadDisplay = ivLegKneadDisplay;
    this.ivWaistRollerDisplay = ivWaistRollerDisplay;
    this.legKnead = legKnead;
    this.waistRoller = waistRoller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, no parent-derived layout params are set on the root, so
   * the caller must supply them when adding it to a container.
   */
  @NonNull
  public static PageAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hierarchy is always created unattached. Attaching it afterwards keeps the returned view
    // the inflated root rather than parent, which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.page_advanced_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the eleven ids; findViewById also checks the view
   * itself. The root must be a LinearLayout for the cast at the end.
   */
  @NonNull
  public static PageAdvancedSettingsBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it holds the failing id. If iv_leg_knead_2
    // is missing while the earlier ids resolve, the exception reports iv_leg_knead_2 and the later
    // ids are not searched.
    int id;
    missingId: {
      id = R.id.back_heating;
      LinearLayout backHeating = rootView.findViewById(id);
      if (backHeating == null) {
        break missingId;
      }

      id = R.id.img_body;
      ImageView imgBody = rootView.findViewById(id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.iv_back_heating;
      ImageView ivBackHeating = rootView.findViewById(id);
      if (ivBackHeating == null) {
        break missingId;
      }

      id = R.id.iv_back_heating_display;
      ImageView ivBackHeatingDisplay = rootView.findViewById(id);
      if (ivBackHeatingDisplay == null) {
        break missingId;
      }

      id = R.id.iv_feet_round;
      ImageView ivFeetRound = rootView.findViewById(id);
      if (ivFeetRound == null) {
        break missingId;
      }

      id = R.id.iv_leg_knead;
      ImageView ivLegKnead = rootView.findViewById(id);
      if (ivLegKnead == null) {
        break missingId;
      }

      id = R.id.iv_leg_knead_2;
      ImageView ivLegKnead2 = rootView.findViewById(id);
      if (ivLegKnead2 == null) {
        break missingId;
      }

      id = R.id.iv_leg_knead_display;
      ImageView ivLegKneadDisplay = rootView.findViewById(id);
      if (ivLegKneadDisplay == null) {
        break missingId;
      }

      id = R.id.iv_waist_roller_display;
      ImageView ivWaistRollerDisplay = rootView.findViewById(id);
      if (ivWaistRollerDisplay == null) {
        break missingId;
      }

      id = R.id.leg_knead;
      LinearLayout legKnead = rootView.findViewById(id);
      if (legKnead == null) {
        break missingId;
      }

      id = R.id.waist_roller;
      LinearLayout waistRoller = rootView.findViewById(id);
      if (waistRoller == null) {
        break missingId;
      }

      return new PageAdvancedSettingsBinding((LinearLayout) rootView, backHeating, imgBody,
          ivBackHeating, ivBackHeatingDisplay, ivFeetRound, ivLegKnead, ivLegKnead2, ivLegKneadDisplay,
          ivWaistRollerDisplay, legKnead, waistRoller);
    }
    // Resolved only on failure, so the name lookup adds no cost when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
