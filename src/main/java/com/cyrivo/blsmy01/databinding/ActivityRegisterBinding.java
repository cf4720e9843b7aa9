/*
 * Binds the register screen's layout to typed fields. Either inflate overload inflates
 * R.layout.activity_register and hands the root to bind. bind looks up the ten child views by ID
 * in a fixed order and builds the binding only when all of them are found. A binding made through
 * bind on an existing view shares that view tree rather than creating a new one.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Holds the views of R.layout.activity_register. Every field is non-null because bind throws before
 * construction if any listed view is absent.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The inflated layout's root. getRoot hands it out, and it is the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final ImageView ivConfirmPasswordToggle;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final EditText username;

  /**
   * Private, so bind is the only way in, and bind calls this only after every view lookup has
   * returned non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbAgreement, @NonNull EditText etConfirmPassword,
      @NonNull ImageView ivConfirmPasswordToggle, @NonNull ImageView ivPasswordToggle,
      @NonNull EditText password, @NonNull EditText phone, @NonNull ProgressBar progressBar,
      @NonNull TextView tvToLogin, @NonNull EditText username) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.etConfirmPassword = etConfirmPassword;
    this.ivConfirmPasswordToggle = ivConfirmPasswordToggle;
    this.ivPasswordToggle = ivPasswordToggle;
    this.password = password;
    this.phone = phone;
    this.progressBar = progressBar;
    this.tvToLogin = tvToLogin;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When attachToParent is true the root is added afterwards with addView, and bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it is the ID of the first view that was not
    // found.
    int id;
    // Any break leaves this block past the return and falls through to the throw. For example, if
    // btn_register is found but cb_agreement is not, the lookup stops there and the message names
    // cb_agreement; the later IDs are never checked.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.iv_confirm_password_toggle;
      ImageView ivConfirmPasswordToggle = rootView.findViewById(id);
      if (ivConfirmPasswordToggle == null) {
        break missingId;
      }

      id = R.id.iv_password_toggle;
      ImageView ivPasswordToggle = rootView.findViewById(id);
      if (ivPasswordToggle == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView tvToLogin = rootView.findViewById(id);
      if (tvToLogin == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, cbAgreement,
          etConfirmPassword, ivConfirmPasswordToggle, ivPasswordToggle, password, phone,
          progressBar, tvToLogin, username);
    }
    // Turns the int ID into its full resource name, so the exception message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
