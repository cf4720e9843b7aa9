/*
 * Binds the create-user dialog layout to typed fields: username, email and password inputs, an
 * admin checkbox, and create and cancel buttons. inflate builds the view tree from the layout and
 * passes its root to bind. bind finds each view once and only then calls the private constructor.
 * The binding only exposes these views; reading and checking what is typed into them is left to
 * its callers.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class DialogCreateUserBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final CheckBox checkBoxIsAdmin;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private DialogCreateUserBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull CheckBox checkBoxIsAdmin,
      @NonNull EditText editTextEmail, @NonNull EditText editTextPassword,
      @NonNull EditText editTextUsername) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.checkBoxIsAdmin = checkBoxIsAdmin;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives its root. The parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_create_user, parent, false);
    if (attachToParent) {
      // The manual add needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateUserBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The ids in this layout are camelCase, unlike the other layouts here, and a rename in the
    // layout must match these constants. The lookups stop at the first null, so if editTextEmail
    // is missing, the password and username fields are never checked.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = rootView.findViewById(id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.checkBoxIsAdmin;
      // A view with this id that is not a CheckBox fails the typed assignment with
      // ClassCastException.
      CheckBox checkBoxIsAdmin = rootView.findViewById(id);
      if (checkBoxIsAdmin == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      EditText editTextUsername = rootView.findViewById(id);
      if (editTextUsername == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new DialogCreateUserBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          checkBoxIsAdmin, editTextEmail, editTextPassword, editTextUsername);
    }
    // Converts the failing id, set just before its break, into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
