/*
 * Holds references to the views of the activity_edit_address layout under a RelativeLayout root: a
 * save button, three text inputs, a back image button, a picker row, a title bar, a switch and
 * four text views. Calls always run inflate, then bind, then the private constructor. bind looks
 * up all twelve ids in a fixed order. The first one missing stops binding with a
 * NullPointerException naming it, so an instance exists only when every view was found.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to RelativeLayout, so a root of another
   * class throws ClassCastException. It is separate from rlTittle, which is a nested
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llAddressPicker;

  @NonNull
  public final RelativeLayout rlTittle;

  /**
   * The platform android.widget.Switch, so a switch of another class at this id fails the cast in
   * bind.
   */
  @NonNull
  public final Switch swDefault;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields; reaching it means bind already confirmed every argument is non-null.
   */
  private ActivityEditAddressBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etDetailAddress, @NonNull EditText etPhoneNumber,
      @NonNull EditText etReceiverName, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llAddressPicker, @NonNull RelativeLayout rlTittle,
      @NonNull Switch swDefault, @NonNull TextView tvCity, @NonNull TextView tvDistrict,
      @NonNull TextView tvProvince, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDetailAddress = etDetailAddress;
    this.etPhoneNumber = etPhoneNumber;
    this.etReceiverName = etReceiverName;
    this.ivBack = ivBack;
    this.llAddressPicker = llAddressPicker;
    this.rlTittle = rlTittle;
    this.swDefault = swDefault;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root rather than the parent is handed to bind;
    // attaching afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree for the twelve required ids in field order. A found view whose
   * class differs from its cast throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = (EditText) rootView.findViewById(id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = (EditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      EditText etReceiverName = (EditText) rootView.findViewById(id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = (ImageButton) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_address_picker;
      LinearLayout llAddressPicker = (LinearLayout) rootView.findViewById(id);
      if (llAddressPicker == null) {
        break missingId;
      }

      // The id is used with its spelling exactly as it appears in the layout, so renaming the
      // field alone would not change which view is found.
      id = R.id.rl_tittle;
      RelativeLayout rlTittle = (RelativeLayout) rootView.findViewById(id);
      if (rlTittle == null) {
        break missingId;
      }

      id = R.id.sw_default;
      Switch swDefault = (Switch) rootView.findViewById(id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = (TextView) rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = (TextView) rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new ActivityEditAddressBinding((RelativeLayout) rootView, btnSave, etDetailAddress,
          etPhoneNumber, etReceiverName, ivBack, llAddressPicker, rlTittle, swDefault, tvCity,
          tvDistrict, tvProvince, tvTitle);
    }
    // Example: if btn_save and et_detail_address are found but et_phone_number is absent, id still
    // equals R.id.et_phone_number at the break, so the message names it and et_receiver_name
    // onward are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
