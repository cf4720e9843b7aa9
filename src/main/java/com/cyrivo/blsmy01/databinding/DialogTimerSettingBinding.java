/*
 * Holds typed references to six required child views of one inflated LinearLayout, so callers
 * reach them without repeated lookups. An instance comes either from inflate, which builds the
 * view tree and hands it to bind, or from bind on a tree that already exists. bind checks every
 * child and never returns a partly filled object; all fields are final and set once by the private
 * constructor.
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

public final class DialogTimerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivAddButton;

  @NonNull
  public final ImageView ivMinusButton;

  @NonNull
  public final TextView tvTimerDescription;

  @NonNull
  public final TextView tvTimerMinutes;

  private DialogTimerSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView ivAddButton,
      @NonNull ImageView ivMinusButton, @NonNull TextView tvTimerDescription,
      @NonNull TextView tvTimerMinutes) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivAddButton = ivAddButton;
    this.ivMinusButton = ivMinusButton;
    this.tvTimerDescription = tvTimerDescription;
    this.tvTimerMinutes = tvTimerMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind expects; a
    // non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_timer_setting, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_add_button;
      ImageView ivAddButton = rootView.findViewById(id);
      if (ivAddButton == null) {
        break missingId;
      }

      id = R.id.iv_minus_button;
      ImageView ivMinusButton = rootView.findViewById(id);
      if (ivMinusButton == null) {
        break missingId;
      }

      id = R.id.tv_timer_description;
      TextView tvTimerDescription = rootView.findViewById(id);
      if (tvTimerDescription == null) {
        break missingId;
      }

      id = R.id.tv_timer_minutes;
      TextView tvTimerMinutes = rootView.findViewById(id);
      if (tvTimerMinutes == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogTimerSettingBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          ivAddButton, ivMinusButton, tvTimerDescription, tvTimerMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
