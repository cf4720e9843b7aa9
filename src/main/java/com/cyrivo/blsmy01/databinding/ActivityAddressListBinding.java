/*
 * Holds typed references to the eight required views of activity_address_list under a
 * RelativeLayout root. inflate builds the layout, optionally attaches it to a parent, and passes
 * the root to bind. bind looks up each id in a fixed order inside a labeled block, and the first
 * lookup that returns null breaks out to a NullPointerException naming that id. The binding cannot
 * change once built, since every field is final.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * View binding for the activity_address_list layout.
 */
public final class ActivityAddressListBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind casts the root view to RelativeLayout, so a
     * different root type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddAddress;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RelativeLayout llEmptyState;

    @NonNull
    public final RelativeLayout rlTittle;

    @NonNull
    public final RecyclerView rvAddresses;

    @NonNull
    public final TextView tvEmptyHint;

    @NonNull
    public final TextView tvTitle;

    private ActivityAddressListBinding(@NonNull RelativeLayout rootView,
                                       @NonNull Button btnAddAddress,
                                       @NonNull ImageButton ivBack, @NonNull ImageView ivEmpty,
                                       @NonNull RelativeLayout llEmptyState,
                                       @NonNull RelativeLayout rlTittle,
                                       @NonNull RecyclerView rvAddresses,
                                       @NonNull TextView tvEmptyHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAddAddress = btnAddAddress;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.llEmptyState = llEmptyState;
        this.rlTittle = rlTittle;
        this.rvAddresses = rvAddresses;
        this.tvEmptyHint = tvEmptyHint;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached, and the layout parameters a parent would
        // supply are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, then adds the root itself,
        // so bind always gets the inflated root rather than the parent. A true flag with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it identifies the missing view for the
        // message.
        int id;
        // Each null lookup breaks out of this block and skips the constructor call, landing on the
        // throw below.
        missingId: {
            id = R.id.btn_add_address;
            // findViewById searches the root and its descendants; the cast assumes the layout
            // declares this id as a Button or a subclass of it.
            Button btnAddAddress = (Button) rootView.findViewById(id);
            if (btnAddAddress == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageButton ivBack = (ImageButton) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ll_empty_state;
            RelativeLayout llEmptyState = (RelativeLayout) rootView.findViewById(id);
            if (llEmptyState == null) {
                break missingId;
            }

            // The order matters only for the message: if both rl_tittle and rv_addresses were
            // missing, the exception would name rl_tittle.
            id = R.id.rl_tittle;
            RelativeLayout rlTittle = (RelativeLayout) rootView.findViewById(id);
            if (rlTittle == null) {
                break missingId;
            }

            id = R.id.rv_addresses;
            RecyclerView rvAddresses = (RecyclerView) rootView.findViewById(id);
            if (rvAddresses == null) {
                break missingId;
            }

            id = R.id.tv_empty_hint;
            TextView tvEmptyHint = (TextView) rootView.findViewById(id);
            if (tvEmptyHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityAddressListBinding((RelativeLayout) rootView, btnAddAddress, ivBack,
                    ivEmpty, llEmptyState, rlTittle, rvAddresses, tvEmptyHint, tvTitle);
        }
        // getResourceName returns the full package:type/entry name, which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
