/*
 * Wraps the page_position_adjust_new layout so callers reach its eleven required child views
 * through typed final fields instead of repeated lookups. An instance comes only from bind, called
 * either directly on a tree built elsewhere or by inflate after it builds the tree; the private
 * constructor just stores what bind found. bind checks each child in a fixed order and throws on
 * the first one absent, so a returned binding holds no null references. The object keeps no state
 * beyond these references, all fixed at construction.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PagePositionAdjustNewBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view bind received, cast to LinearLayout, so a layout whose
     * root is another class fails with ClassCastException in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout airbagLight;

    @NonNull
    public final ImageView chairModel;

    @NonNull
    public final ImageView ivBackdown;

    @NonNull
    public final ImageView ivBackup;

    @NonNull
    public final ImageView ivFootdown;

    @NonNull
    public final ImageView ivFootup;

    @NonNull
    public final ImageView ivLegdown;

    @NonNull
    public final ImageView ivLegup;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivZeroGravity;

    @NonNull
    public final LinearLayout zeroGravity;

    private PagePositionAdjustNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout airbagLight, @NonNull ImageView chairModel,
            @NonNull ImageView ivBackdown, @NonNull ImageView ivBackup,
            @NonNull ImageView ivFootdown, @NonNull ImageView ivFootup,
            @NonNull ImageView ivLegdown, @NonNull ImageView ivLegup, @NonNull ImageView ivLight,
            @NonNull ImageView ivZeroGravity, @NonNull LinearLayout zeroGravity) {
        this.rootView = rootView;
        this.airbagLight = airbagLight;
        this.chairModel = chairModel;
        this.ivBackdown = ivBackdown;
        this.ivBackup = ivBackup;
        this.ivFootdown = ivFootdown;
        this.ivFootup = ivFootup;
        this.ivLegdown = ivLegdown;
        this.ivLegup = ivLegup;
        this.ivLight = ivLight;
        this.ivZeroGravity = ivZeroGravity;
        this.zeroGravity = zeroGravity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagePositionAdjustNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so a caller
        // that later adds this view somewhere must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagePositionAdjustNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false even when a parent is given: the parent still supplies layout
        // params, and attaching is done by addView below, so bind receives the layout root rather
        // than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.page_position_adjust_new, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagePositionAdjustNewBinding bind(@NonNull View rootView) {
        // id is written before every lookup so that, when the block is left by break, it names
        // exactly the child that was not found; with several absent children only the earliest in
        // this order is reported.
        int id;
        missingId: {
            id = R.id.airbag_light;
            // findViewById searches rootView and its descendants and returns null when no view
            // carries the id.
            LinearLayout airbagLight = rootView.findViewById(id);
            if (airbagLight == null) {
                break missingId;
            }

            id = R.id.chair_model;
            ImageView chairModel = rootView.findViewById(id);
            if (chairModel == null) {
                break missingId;
            }

            id = R.id.iv_backdown;
            ImageView ivBackdown = rootView.findViewById(id);
            if (ivBackdown == null) {
                break missingId;
            }

            id = R.id.iv_backup;
            ImageView ivBackup = rootView.findViewById(id);
            if (ivBackup == null) {
                break missingId;
            }

            id = R.id.iv_footdown;
            ImageView ivFootdown = rootView.findViewById(id);
            if (ivFootdown == null) {
                break missingId;
            }

            id = R.id.iv_footup;
            ImageView ivFootup = rootView.findViewById(id);
            if (ivFootup == null) {
                break missingId;
            }

            id = R.id.iv_legdown;
            ImageView ivLegdown = rootView.findViewById(id);
            if (ivLegdown == null) {
                break missingId;
            }

            id = R.id.iv_legup;
            ImageView ivLegup = rootView.findViewById(id);
            if (ivLegup == null) {
                break missingId;
            }

            id = R.id.iv_light;
            ImageView ivLight = rootView.findViewById(id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.iv_zero_gravity;
            ImageView ivZeroGravity = rootView.findViewById(id);
            if (ivZeroGravity == null) {
                break missingId;
            }

            id = R.id.zero_gravity;
            LinearLayout zeroGravity = rootView.findViewById(id);
            if (zeroGravity == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new PagePositionAdjustNewBinding((LinearLayout) rootView, airbagLight, chairModel,
                    ivBackdown, ivBackup, ivFootdown, ivFootup, ivLegdown, ivLegup, ivLight,
                    ivZeroGravity, zeroGravity);
        }
        // Reached only through break. For example, if iv_backdown is absent, the first two lookups
        // pass, id still equals R.id.iv_backdown, and the message ends with that id's resource
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
