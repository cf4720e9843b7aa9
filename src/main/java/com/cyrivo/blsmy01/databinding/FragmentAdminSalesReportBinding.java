/*
 * Turns the fragment_admin_sales_report layout into an object with typed references to its
 * recycler view and two text views. inflate builds the view tree and hands its root to bind, which
 * looks each view up by id and only then calls the private constructor, so an instance never holds
 * a null field. A missing view ends in a NullPointerException naming the id, and getRoot returns
 * the LinearLayout root for the caller to display.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class FragmentAdminSalesReportBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final RecyclerView recyclerViewTopProducts;

@NonNull
public final TextView textViewTotalOrders;

@NonNull
public final TextView textViewTotalSales;

private FragmentAdminSalesReportBinding(@NonNull LinearLayout rootView,
    @NonNull RecyclerView recyclerViewTopProducts, @NonNull TextView textViewTotalOrders,
    @NonNull TextView textViewTotalSales) {
  this.rootView = rootView;
  this.recyclerViewTopProducts = recyclerViewTopProducts;
  this.textViewTotalOrders = textViewTotalOrders;
  this.textViewTotalSales = textViewTotalSales;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentAdminSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentAdminSalesReportBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is told not to attach; the parent is passed only so it can build the root's
  // layout params, and attaching is done by hand below.
  View root = inflater.inflate(R.layout.fragment_admin_sales_report, parent, false);
  if (attachToParent) {
    // parent must be non-null whenever attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentAdminSalesReportBinding bind(@NonNull View rootView) {
  // A missing view breaks out of the block with its id kept for the error message.
  int id;
  missingId: {
    id = R.id.recyclerViewTopProducts;
    RecyclerView recyclerViewTopProducts = rootView.findViewById(id);
    if (recyclerViewTopProducts == null) {
      break missingId;
    }

    id = R.id.textViewTotalOrders;
    TextView textViewTotalOrders = rootView.findViewById(id);
    if (textViewTotalOrders == null) {
      break missingId;
    }

    id = R.id.textViewTotalSales;
    TextView textViewTotalSales = rootView.findViewById(id);
    if (textViewTotalSales == null) {
      break missingId;
    }

    return new FragmentAdminSalesReportBinding((LinearLayout) rootView, recyclerViewTopProducts,
        textViewTotalOrders, textViewTotalSales);
  }
  // getResourceName gives the full "package:id/name" form, e.g. ending in ":id/textViewTotalSales"
  // when only that last lookup failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
