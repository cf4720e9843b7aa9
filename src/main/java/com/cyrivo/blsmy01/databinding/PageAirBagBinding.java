/*
 * Binds the page_air_bag layout to twenty typed fields: four LinearLayouts, seven plain Views,
 * eight ImageViews and one TextView. Unlike the other bindings here, the root is kept as a plain
 * View and never cast, so this layout's root may be any view type. inflate always goes through
 * bind. bind builds the binding only after all twenty lookups succeed; otherwise it throws a
 * NullPointerException with the name of the first missing id.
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

public final class PageAirBagBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View and a caller that needs the concrete root type must
   * cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout arms;

  /**
   * Stored as a plain View, so bind checks only that a view with this id exists, not its widget
   * class.
   */
  @NonNull
  public final View bodyModelArea;

  @NonNull
  public final LinearLayout buttocks;

  @NonNull
  public final View glHButt;

  @NonNull
  public final View glHHand;

  @NonNull
  public final View glHLeg;

  @NonNull
  public final View glVButt;

  @NonNull
  public final View glVHand;

  @NonNull
  public final View glVLeg;

  @NonNull
  public final LinearLayout intensity;

  @NonNull
  public final ImageView ivAirButtMassage;

  @NonNull
  public final ImageView ivAirHandMassage;

  @NonNull
  public final ImageView ivAirLegMassage;

  @NonNull
  public final ImageView ivArms;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivButt;

  @NonNull
  public final ImageView ivFeet;

  @NonNull
  public final ImageView ivStrength;

  @NonNull
  public final LinearLayout legs;

  @NonNull
  public final TextView tvIntensityBadge;

  /**
   * Called by bind with the twenty looked-up views, in the same order as the fields.
   */
  private PageAirBagBinding(@NonNull View rootView, @NonNull LinearLayout arms,
      @NonNull View bodyModelArea, @NonNull LinearLayout buttocks, @NonNull View glHButt,
      @NonNull View glHHand, @NonNull View glHLeg, @NonNull View glVButt, @NonNull View glVHand,
      @NonNull View glVLeg, @NonNull LinearLayout intensity, @NonNull ImageView ivAirButtMassage,
      @NonNull ImageView ivAirHandMassage, @NonNull ImageView ivAirLegMassage,
      @NonNull ImageView ivArms, @NonNull ImageView ivBody, @NonNull ImageView ivButt,
      @NonNull ImageView ivFeet, @NonNull ImageView ivStrength, @NonNull LinearLayout legs,
      @NonNull TextView tvIntensityBadge) {
    this.rootView = rootView;
    this.arms = arms;
    this.bodyModelArea = bodyModelArea;
    this.buttocks = buttocks;
    this.glHButt = glHButt;
    this.glHHand = glHHand;
    this.glHLeg = glHLeg;
    this.glVButt = glVButt;
    this.glVHand = glVHand;
    this.glVLeg = glVLeg;
    this.intensity = intensity;
    this.ivAirButtMassage = ivAirButtMassage;
    this.ivAirHandMassage = ivAirHandMassage;
    this.ivAirLegMassage = ivAirLegMassage;
    this.ivArms = ivArms;
    this.ivBody = ivBody;
    this.ivButt = ivButt;
    this.ivFeet = ivFeet;
    this.ivStrength = ivStrength;
    this.legs = legs;
    this.tvIntensityBadge = tvIntensityBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAirBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView; when parent
   * is given, it shapes the root's layout params and receives the root.
   */
  @NonNull
  public static PageAirBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs. With true
    // it would return parent instead.
    View root = inflater.inflate(R.layout.page_air_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For the fields with a specific widget type, findViewById's result is cast to that type on
   * assignment. A view with the right id but a different class therefore throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public static PageAirBagBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the code after the block can name it. With the twenty
    // lookups in order, a layout missing both gl_v_hand and iv_feet reports gl_v_hand.
    int id;
    // The labelled block stands in for early returns: any break skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.arms;
      LinearLayout arms = rootView.findViewById(id);
      if (arms == null) {
        break missingId;
      }

      id = R.id.body_model_area;
      View bodyModelArea = rootView.findViewById(id);
      if (bodyModelArea == null) {
        break missingId;
      }

      id = R.id.buttocks;
      LinearLayout buttocks = rootView.findViewById(id);
      if (buttocks == null) {
        break missingId;
      }

      id = R.id.gl_h_butt;
      View glHButt = rootView.findViewById(id);
      if (glHButt == null) {
        break missingId;
      }

      id = R.id.gl_h_hand;
      View glHHand = rootView.findViewById(id);
      if (glHHand == null) {
        break missingId;
      }

      id = R.id.gl_h_leg;
      View glHLeg = rootView.findViewById(id);
      if (glHLeg == null) {
        break missingId;
      }

      id = R.id.gl_v_butt;
      View glVButt = rootView.findViewById(id);
      if (glVButt == null) {
        break missingId;
      }

      id = R.id.gl_v_hand;
      View glVHand = rootView.findViewById(id);
      if (glVHand == null) {
        break missingId;
      }

      id = R.id.gl_v_leg;
      View glVLeg = rootView.findViewById(id);
      if (glVLeg == null) {
        break missingId;
      }

      id = R.id.intensity;
      LinearLayout intensity = rootView.findViewById(id);
      if (intensity == null) {
        break missingId;
      }

      id = R.id.iv_air_butt_massage;
      ImageView ivAirButtMassage = rootView.findViewById(id);
      if (ivAirButtMassage == null) {
        break missingId;
      }

      id = R.id.iv_air_hand_massage;
      ImageView ivAirHandMassage = rootView.findViewById(id);
      if (ivAirHandMassage == null) {
        break missingId;
      }

      id = R.id.iv_air_leg_massage;
      ImageView ivAirLegMassage = rootView.findViewById(id);
      if (ivAirLegMassage == null) {
        break missingId;
      }

      id = R.id.iv_arms;
      ImageView ivArms = rootView.findViewById(id);
      if (ivArms == null) {
        break missingId;
      }

      id = R.id.iv_body;
      ImageView ivBody = rootView.findViewById(id);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.iv_butt;
      ImageView ivButt = rootView.findViewById(id);
      if (ivButt == null) {
        break missingId;
      }

      id = R.id.iv_feet;
      ImageView ivFeet = rootView.findViewById(id);
      if (ivFeet == null) {
        break missingId;
      }

      id = R.id.iv_strength;
      ImageView ivStrength = rootView.findViewById(id);
      if (ivStrength == null) {
        break missingId;
      }

      id = R.id.legs;
      LinearLayout legs = rootView.findViewById(id);
      if (legs == null) {
        break missingId;
      }

      id = R.id.tv_intensity_badge;
      TextView tvIntensityBadge = rootView.findViewById(id);
      if (tvIntensityBadge == null) {
        break missingId;
      }

      // rootView is passed as it is, with no cast, to match the View-typed field.
      return new PageAirBagBinding(rootView, arms, bodyModelArea, buttocks, glHButt, glHHand, glHLeg,
          glVButt, glVHand, glVLeg, intensity, ivAirButtMassage, ivAirHandMassage, ivAirLegMassage,
          ivArms, ivBody, ivButt, ivFeet, ivStrength, legs, tvIntensityBadge);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
