/*
 * Maps the fragment_discover layout onto nine typed fields: five category TextViews, an
 * empty-state LinearLayout, a RecyclerView, a SearchView and a SwipeRefreshLayout. inflate
 * produces the view tree and passes its root to bind, which finds each view by id and calls the
 * private constructor only after all are present. If a view is missing, bind throws a
 * NullPointerException naming its resource, so every instance has all fields set. getRoot returns
 * the LinearLayout root for display.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class FragmentDiscoverBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView categoryBlackTech;

@NonNull
public final TextView categoryCompany;

@NonNull
public final TextView categoryExperience;

@NonNull
public final TextView categoryHot;

@NonNull
public final TextView categoryMaintenance;

@NonNull
public final LinearLayout emptyView;

@NonNull
public final RecyclerView recyclerView;

/**
 * This is the framework android.widget.SearchView; the AppCompat SearchView is not a subclass of
 * it, so a layout using that widget under search_view would fail the typed lookup with
 * ClassCastException.
 */
@NonNull
public final SearchView searchView;

@NonNull
public final SwipeRefreshLayout swipeRefreshLayout;

/**
 * Argument order must match the call in bind; the five category TextViews are adjacent, so
 * swapping two of them compiles but binds the wrong view to a field.
 */
private FragmentDiscoverBinding(@NonNull LinearLayout rootView,
    @NonNull TextView categoryBlackTech, @NonNull TextView categoryCompany,
    @NonNull TextView categoryExperience, @NonNull TextView categoryHot,
    @NonNull TextView categoryMaintenance, @NonNull LinearLayout emptyView,
    @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
    @NonNull SwipeRefreshLayout swipeRefreshLayout) {
  this.rootView = rootView;
  this.categoryBlackTech = categoryBlackTech;
  this.categoryCompany = categoryCompany;
  this.categoryExperience = categoryExperience;
  this.categoryHot = categoryHot;
  this.categoryMaintenance = categoryMaintenance;
  this.emptyView = emptyView;
  this.recyclerView = recyclerView;
  this.searchView = searchView;
  this.swipeRefreshLayout = swipeRefreshLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attach, so the root gets no container layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params here; attaching is done by addView so bind receives the
  // root view either way.
  View root = inflater.inflate(R.layout.fragment_discover, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentDiscoverBinding bind(@NonNull View rootView) {
  // A missing view breaks out of the block with its id kept for the error message.
  int id;
  // Lookups run in declaration order, so when several views are missing the error names the first,
  // starting with category_black_tech.
  missingId: {
    id = R.id.category_black_tech;
    TextView categoryBlackTech = rootView.findViewById(id);
    if (categoryBlackTech == null) {
      break missingId;
    }

    id = R.id.category_company;
    TextView categoryCompany = rootView.findViewById(id);
    if (categoryCompany == null) {
      break missingId;
    }

    id = R.id.category_experience;
    TextView categoryExperience = rootView.findViewById(id);
    if (categoryExperience == null) {
      break missingId;
    }

    id = R.id.category_hot;
    TextView categoryHot = rootView.findViewById(id);
    if (categoryHot == null) {
      break missingId;
    }

    id = R.id.category_maintenance;
    TextView categoryMaintenance = rootView.findViewById(id);
    if (categoryMaintenance == null) {
      break missingId;
    }

    id = R.id.empty_view;
    LinearLayout emptyView = rootView.findViewById(id);
    if (emptyView == null) {
      break missingId;
    }

    id = R.id.recycler_view;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      break missingId;
    }

    id = R.id.search_view;
    SearchView searchView = rootView.findViewById(id);
    if (searchView == null) {
      break missingId;
    }

    id = R.id.swipe_refresh_layout;
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
    if (swipeRefreshLayout == null) {
      break missingId;
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException even with
    // every view found.
    return new FragmentDiscoverBinding((LinearLayout) rootView, categoryBlackTech, categoryCompany,
        categoryExperience, categoryHot, categoryMaintenance, emptyView, recyclerView, searchView,
        swipeRefreshLayout);
  }
  // For example, if only swipe_refresh_layout is missing the message ends in
  // ":id/swipe_refresh_layout".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
