/*
 * Binds the page_manual_mode layout to its root LinearLayout and 26 child views: LinearLayouts,
 * ImageViews and TextViews, including six technique slots that each have a container, an icon and
 * a text. The inflate overloads inflate the layout and pass the root to bind. bind resolves 25
 * required children and throws at the first missing one. It also resolves one optional container
 * that may be null, and only then builds the holder.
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

public final class PageManualModeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullBack;

  @NonNull
  public final ImageView ivDetailIcon;

  @NonNull
  public final LinearLayout lowerBack;

  /**
   * The only nullable field, because bind looks it up without a failure check; code that reads it
   * must test for null first.
   */
  @Nullable
  public final LinearLayout massageTechniquesContainer;

  @NonNull
  public final LinearLayout neckShoulder;

  /**
   * technique0 through technique5 each come as a container, icon and text triple, and all 18 of
   * these views are required.
   */
  @NonNull
  public final LinearLayout technique0;

  @NonNull
  public final ImageView technique0Icon;

  @NonNull
  public final TextView technique0Text;

  @NonNull
  public final LinearLayout technique1;

  @NonNull
  public final ImageView technique1Icon;

  @NonNull
  public final TextView technique1Text;

  @NonNull
  public final LinearLayout technique2;

  @NonNull
  public final ImageView technique2Icon;

  @NonNull
  public final TextView technique2Text;

  @NonNull
  public final LinearLayout technique3;

  @NonNull
  public final ImageView technique3Icon;

  @NonNull
  public final TextView technique3Text;

  @NonNull
  public final LinearLayout technique4;

  @NonNull
  public final ImageView technique4Icon;

  @NonNull
  public final TextView technique4Text;

  @NonNull
  public final LinearLayout technique5;

  @NonNull
  public final ImageView technique5Icon;

  @NonNull
  public final TextView technique5Text;

  @NonNull
  public final TextView tvDetailDesc;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final LinearLayout upperBack;

  /**
   * Takes every child reference in field declaration order; massageTechniquesContainer is the only
   * argument that may be null.
   */
  private PageManualModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fullBack,
      @NonNull ImageView ivDetailIcon, @NonNull LinearLayout lowerBack,
      @Nullable LinearLayout massageTechniquesContainer, @NonNull LinearLayout neckShoulder,
      @NonNull LinearLayout technique0, @NonNull ImageView technique0Icon,
      @NonNull TextView technique0Text, @NonNull LinearLayout technique1,
      @NonNull ImageView technique1Icon, @NonNull TextView technique1Text,
      @NonNull LinearLayout technique2, @NonNull ImageView technique2Icon,
      @NonNull TextView technique2Text, @NonNull LinearLayout technique3,
      @NonNull ImageView technique3Icon, @NonNull TextView technique3Text,
      @NonNull LinearLayout technique4, @NonNull ImageView technique4Icon,
      @NonNull TextView technique4Text, @NonNull LinearLayout technique5,
      @NonNull ImageView technique5Icon, @NonNull TextView technique5Text,
      @NonNull TextView tvDetailDesc, @NonNull TextView tvDetailName,
      @NonNull LinearLayout upperBack) {
    this.rootView = rootView;
    this.fullBack = fullBack;
    this.ivDetailIcon = ivDetailIcon;
    this.lowerBack = lowerBack;
    this.massageTechniquesContainer = massageTechniquesContainer;
    this.neckShoulder = neckShoulder;
    this.technique0 = technique0;
    this.technique0Icon = technique0Icon;
    this.technique0Text = technique0Text;
    this.technique1 = technique1;
    this.technique1Icon = technique1Icon;
    this.technique1Text = technique1Text;
    this.technique2 = technique2;
    this.technique2Icon = technique2Icon;
    this.technique2Text = technique2Text;
    this.technique3 = technique3;
    this.technique3Icon = technique3Icon;
    this.technique3Text = technique3Text;
    this.technique4 = technique4;
    this.technique4Icon = technique4Icon;
    this.technique4Text = technique4Text;
    this.technique5 = technique5;
    this.technique5Icon = technique5Icon;
    this.technique5Text = technique5Text;
    this.tvDetailDesc = tvDetailDesc;
    this.tvDetailName = tvDetailName;
    this.upperBack = upperBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageManualModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageManualModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets layout params come from it while attachment
    // stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.page_manual_mode, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageManualModeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Required IDs are checked in alphabetical order of name, and id always holds the one just
    // tried. For example, if every view up to technique_3 is present but technique_3_icon is
    // missing, id stays at technique_3_icon. The lookups from technique_3_text through upper_back
    // are then skipped, and the error names technique_3_icon.
    missingId: {
      id = R.id.full_back;
      LinearLayout fullBack = rootView.findViewById(id);
      if (fullBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_icon;
      ImageView ivDetailIcon = rootView.findViewById(id);
      if (ivDetailIcon == null) {
        break missingId;
      }

      id = R.id.lower_back;
      LinearLayout lowerBack = rootView.findViewById(id);
      if (lowerBack == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      LinearLayout massageTechniquesContainer =
          rootView.findViewById(R.id.massage_techniques_container);

      // The optional lookup above does not write id and cannot break. A missing container
      // therefore neither ends binding nor shows up in the error message, and id is reset here
      // before the next possible break.
      id = R.id.neck_shoulder;
      LinearLayout neckShoulder = rootView.findViewById(id);
      if (neckShoulder == null) {
        break missingId;
      }

      // Each technique slot is checked container first, then icon, then text, so a slot with
      // several missing views reports the earliest of them in that order.
      id = R.id.technique_0;
      LinearLayout technique0 = rootView.findViewById(id);
      if (technique0 == null) {
        break missingId;
      }

      id = R.id.technique_0_icon;
      ImageView technique0Icon = rootView.findViewById(id);
      if (technique0Icon == null) {
        break missingId;
      }

      id = R.id.technique_0_text;
      TextView technique0Text = rootView.findViewById(id);
      if (technique0Text == null) {
        break missingId;
      }

      id = R.id.technique_1;
      LinearLayout technique1 = rootView.findViewById(id);
      if (technique1 == null) {
        break missingId;
      }

      id = R.id.technique_1_icon;
      ImageView technique1Icon = rootView.findViewById(id);
      if (technique1Icon == null) {
        break missingId;
      }

      id = R.id.technique_1_text;
      TextView technique1Text = rootView.findViewById(id);
      if (technique1Text == null) {
        break missingId;
      }

      id = R.id.technique_2;
      LinearLayout technique2 = rootView.findViewById(id);
      if (technique2 == null) {
        break missingId;
      }

      id = R.id.technique_2_icon;
      ImageView technique2Icon = rootView.findViewById(id);
      if (technique2Icon == null) {
        break missingId;
      }

      id = R.id.technique_2_text;
      TextView technique2Text = rootView.findViewById(id);
      if (technique2Text == null) {
        break missingId;
      }

      id = R.id.technique_3;
      LinearLayout technique3 = rootView.findViewById(id);
      if (technique3 == null) {
        break missingId;
      }

      id = R.id.technique_3_icon;
      ImageView technique3Icon = rootView.findViewById(id);
      if (technique3Icon == null) {
        break missingId;
      }

      id = R.id.technique_3_text;
      TextView technique3Text = rootView.findViewById(id);
      if (technique3Text == null) {
        break missingId;
      }

      id = R.id.technique_4;
      LinearLayout technique4 = rootView.findViewById(id);
      if (technique4 == null) {
        break missingId;
      }

      id = R.id.technique_4_icon;
      ImageView technique4Icon = rootView.findViewById(id);
      if (technique4Icon == null) {
        break missingId;
      }

      id = R.id.technique_4_text;
      TextView technique4Text = rootView.findViewById(id);
      if (technique4Text == null) {
        break missingId;
      }

      id = R.id.technique_5;
      LinearLayout technique5 = rootView.findViewById(id);
      if (technique5 == null) {
        break missingId;
      }

      id = R.id.technique_5_icon;
      ImageView technique5Icon = rootView.findViewById(id);
      if (technique5Icon == null) {
        break missingId;
      }

      id = R.id.technique_5_text;
      TextView technique5Text = rootView.findViewById(id);
      if (technique5Text == null) {
        break missingId;
      }

      // The two detail TextViews and upper_back close the sequence; only when all 25 required
      // lookups succeed does control reach the constructor.
      id = R.id.tv_detail_desc;
      TextView tvDetailDesc = rootView.findViewById(id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = rootView.findViewById(id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.upper_back;
      LinearLayout upperBack = rootView.findViewById(id);
      if (upperBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PageManualModeBinding((LinearLayout) rootView, fullBack, ivDetailIcon, lowerBack,
          massageTechniquesContainer, neckShoulder, technique0, technique0Icon, technique0Text,
          technique1, technique1Icon, technique1Text, technique2, technique2Icon, technique2Text,
          technique3, technique3Icon, technique3Text, technique4, technique4Icon, technique4Text,
          technique5, technique5Icon, technique5Text, tvDetailDesc, tvDetailName, upperBack);
    }
    // getResourceName converts the remembered ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
