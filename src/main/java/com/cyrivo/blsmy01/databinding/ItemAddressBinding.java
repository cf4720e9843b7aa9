/*
 * Binds one address list row to typed references for its delete and edit buttons, its action and
 * receiver containers, its two radio buttons and three text views. inflate builds the row from
 * R.layout.item_address with a RelativeLayout root, and bind looks up each required view, throwing
 * if any is missing, before the private constructor stores them. Callers then reach views through
 * the public fields and the row root through getRoot.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llReceiver;

  /**
   * rbDefault and rbSelect are separate views with separate ids. Nothing in this binding links
   * their checked states; each is looked up and stored on its own.
   */
  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvReceiver;

  /**
   * Four TextView and two LinearLayout, RadioButton and ImageButton parameters sit next to each
   * other, so reordering them still compiles but binds the wrong views. The order must match the
   * call in bind.
   */
  private ItemAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibDelete,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llReceiver, @NonNull RadioButton rbDefault,
      @NonNull RadioButton rbSelect, @NonNull TextView tvAddress, @NonNull TextView tvDefault,
      @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.ibEdit = ibEdit;
    this.llActions = llActions;
    this.llReceiver = llReceiver;
    this.rbDefault = rbDefault;
    this.rbSelect = rbSelect;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row layout parameters from the parent
    // while still returning the row root. This matters for list rows, which are usually attached
    // later by their container, so callers pass false there.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // A true flag with a null parent fails on addView. Only pass true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order ib_delete, ib_edit, ll_actions, ll_receiver, rb_default, rb_select,
   * tv_address, tv_default, tv_receiver. The first one not found is the one named in the
   * exception.
   */
  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_delete;
      ImageButton ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = rootView.findViewById(id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = rootView.findViewById(id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_receiver;
      LinearLayout llReceiver = rootView.findViewById(id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = rootView.findViewById(id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_select;
      RadioButton rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups. A root of another type throws
      // ClassCastException only once every child id is found.
      return new ItemAddressBinding((RelativeLayout) rootView, ibDelete, ibEdit, llActions,
          llReceiver, rbDefault, rbSelect, tvAddress, tvDefault, tvReceiver);
    }
    // Converts the numeric id left by the failed check into its resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
