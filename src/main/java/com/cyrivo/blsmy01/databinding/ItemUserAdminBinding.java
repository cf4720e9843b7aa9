/*
 * Inflates or wraps the item_user_admin layout and exposes its LinearLayout root, two ImageButtons
 * and five TextViews as typed final fields. Both inflate overloads lead into bind. bind looks up
 * each view by id and calls the private constructor only after all seven are found, so a returned
 * instance never holds a null view. A layout that lacks one of those ids makes bind throw instead
 * of returning a partial binding.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ItemUserAdminBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is kept private and handed out through getRoot, while the
   * child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonDelete;

  @NonNull
  public final ImageButton imageButtonEdit;

  @NonNull
  public final TextView textViewUserEmail;

  @NonNull
  public final TextView textViewUserId;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewUserRole;

  @NonNull
  public final TextView textViewUserStatus;

  /**
   * Private, so an instance can only come from inflate or bind, and bind checks every view before
   * reaching this constructor.
   */
  private ItemUserAdminBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonDelete, @NonNull ImageButton imageButtonEdit,
      @NonNull TextView textViewUserEmail, @NonNull TextView textViewUserId,
      @NonNull TextView textViewUserName, @NonNull TextView textViewUserRole,
      @NonNull TextView textViewUserStatus) {
    this.rootView = rootView;
    this.imageButtonDelete = imageButtonDelete;
    this.imageButtonEdit = imageButtonEdit;
    this.textViewUserEmail = textViewUserEmail;
    this.textViewUserId = textViewUserId;
    this.textViewUserName = textViewUserName;
    this.textViewUserRole = textViewUserRole;
    this.textViewUserStatus = textViewUserStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater derives no parent layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static ItemUserAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent without adding it, so the call returns the layout's own root.
    View root = inflater.inflate(R.layout.item_user_admin, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAdminBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first view not found. The order is
    // fixed: if both imageButtonEdit and textViewUserRole are absent, only imageButtonEdit is
    // reported.
    int id;
    missingId: {
      id = R.id.imageButtonDelete;
      ImageButton imageButtonDelete = rootView.findViewById(id);
      if (imageButtonDelete == null) {
        break missingId;
      }

      id = R.id.imageButtonEdit;
      ImageButton imageButtonEdit = rootView.findViewById(id);
      if (imageButtonEdit == null) {
        break missingId;
      }

      id = R.id.textViewUserEmail;
      TextView textViewUserEmail = rootView.findViewById(id);
      if (textViewUserEmail == null) {
        break missingId;
      }

      id = R.id.textViewUserId;
      TextView textViewUserId = rootView.findViewById(id);
      if (textViewUserId == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = rootView.findViewById(id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewUserRole;
      TextView textViewUserRole = rootView.findViewById(id);
      if (textViewUserRole == null) {
        break missingId;
      }

      id = R.id.textViewUserStatus;
      TextView textViewUserStatus = rootView.findViewById(id);
      if (textViewUserStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException here rather than the missing-view exception.
      return new ItemUserAdminBinding((LinearLayout) rootView, imageButtonDelete, imageButtonEdit,
          textViewUserEmail, textViewUserId, textViewUserName, textViewUserRole, textViewUserStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
