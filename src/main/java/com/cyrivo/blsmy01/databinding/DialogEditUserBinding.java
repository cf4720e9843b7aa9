/*
 * Inflates or wraps the edit-user dialog layout and exposes its six child views as final fields,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which looks
 * up each required view by id under the given root and builds the holder only when all six are
 * found. If any is missing, bind throws with the name of the first missing id. The private
 * constructor sets the fields once, so a holder stays tied to the view tree it was bound from.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class DialogEditUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final CheckBox checkBoxIsAdmin;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final TextView textViewUserId;

  private DialogEditUserBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonUpdate, @NonNull CheckBox checkBoxIsAdmin,
      @NonNull EditText editTextEmail, @NonNull EditText editTextUsername,
      @NonNull TextView textViewUserId) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonUpdate = buttonUpdate;
    this.checkBoxIsAdmin = checkBoxIsAdmin;
    this.editTextEmail = editTextEmail;
    this.editTextUsername = editTextUsername;
    this.textViewUserId = textViewUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that match its type,
    // while attaching is left to the next step so the root is added at most once. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      Button buttonUpdate = rootView.findViewById(id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.checkBoxIsAdmin;
      CheckBox checkBoxIsAdmin = rootView.findViewById(id);
      if (checkBoxIsAdmin == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      EditText editTextUsername = rootView.findViewById(id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.textViewUserId;
      TextView textViewUserId = rootView.findViewById(id);
      if (textViewUserId == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; binding any other root type
      // throws ClassCastException before a holder exists.
      return new DialogEditUserBinding((LinearLayout) rootView, buttonCancel, buttonUpdate,
          checkBoxIsAdmin, editTextEmail, editTextUsername, textViewUserId);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view. For example, a tree lacking editTextEmail fails with that name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
