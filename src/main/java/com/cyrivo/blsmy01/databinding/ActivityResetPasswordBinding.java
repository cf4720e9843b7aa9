/*
 * Binds the reset-password layout to typed fields. Both inflate overloads inflate
 * R.layout.activity_reset_password and pass the root to bind. bind checks five child IDs in order:
 * btn_reset_password, et_confirm_password, et_new_password, progress_bar, tv_back_to_login. The
 * first one not found ends the lookup and is named in the thrown exception; otherwise the binding
 * is built over the given LinearLayout.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Holds the views of R.layout.activity_reset_password. Every field is non-null because bind throws before
 * construction if any listed view is absent.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBackToLogin;

  /**
   * Reached only from bind, after each of the five lookups has returned non-null.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetPassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull ProgressBar progressBar,
      @NonNull TextView tvBackToLogin) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.progressBar = progressBar;
    this.tvBackToLogin = tvBackToLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the call returns the layout root itself. addView below attaches it
    // only when asked, so bind always gets the same root.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps out of this block to the throw, with id still set to the missing view. For
    // example, a layout lacking et_new_password fails there and the message names that ID;
    // progress_bar and tv_back_to_login are not looked up.
    missingId: {
      id = R.id.btn_reset_password;
      Button btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_back_to_login;
      TextView tvBackToLogin = rootView.findViewById(id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          etConfirmPassword, etNewPassword, progressBar, tvBackToLogin);
    }
    // getResourceName gives the ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
