/*
 * Wraps the fragment_admin_user_management layout: inflate creates the view tree, bind finds the
 * add button, progress bar, user list and swipe-refresh container by id, and the private
 * constructor stores them as public final fields. An instance exists only after all four lookups
 * succeed, so callers can use each field without null checks. If any view is absent, bind throws a
 * NullPointerException carrying that view's resource name instead of returning a partial object.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class FragmentAdminUserManagementBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button btnAddUser;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final RecyclerView recyclerViewUsers;

@NonNull
public final SwipeRefreshLayout swipeRefreshLayout;

private FragmentAdminUserManagementBinding(@NonNull LinearLayout rootView,
    @NonNull Button btnAddUser, @NonNull ProgressBar progressBar,
    @NonNull RecyclerView recyclerViewUsers, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
  this.rootView = rootView;
  this.btnAddUser = btnAddUser;
  this.progressBar = progressBar;
  this.recyclerViewUsers = recyclerViewUsers;
  this.swipeRefreshLayout = swipeRefreshLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentAdminUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
  // Same as inflating with a null parent and no attach, so the root gets no layout params from a
  // container.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentAdminUserManagementBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_admin_user_management, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentAdminUserManagementBinding bind(@NonNull View rootView) {
  // A missing view breaks out of the block with its id kept for the error message.
  int id;
  // Views are looked up in this order, so when several are missing only the first of btnAddUser,
  // progressBar, recyclerViewUsers and swipeRefreshLayout is reported.
  missingId: {
    id = R.id.btnAddUser;
    Button btnAddUser = rootView.findViewById(id);
    if (btnAddUser == null) {
      break missingId;
    }

    id = R.id.progressBar;
    ProgressBar progressBar = rootView.findViewById(id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.recyclerViewUsers;
    RecyclerView recyclerViewUsers = rootView.findViewById(id);
    if (recyclerViewUsers == null) {
      break missingId;
    }

    id = R.id.swipeRefreshLayout;
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
    if (swipeRefreshLayout == null) {
      break missingId;
    }

    // The cast needs the layout's root to be a LinearLayout; any other root throws
    // ClassCastException here even after every lookup has succeeded.
    return new FragmentAdminUserManagementBinding((LinearLayout) rootView, btnAddUser,
        progressBar, recyclerViewUsers, swipeRefreshLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
