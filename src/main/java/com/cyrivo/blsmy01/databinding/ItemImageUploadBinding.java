/*
 * Binds the image upload item layout, a RelativeLayout root with a delete icon and an image, to
 * final ImageView fields. inflate loads R.layout.item_image_upload, attaches it to a parent only
 * when asked, and calls bind. bind resolves both ids and returns a binding only if both are found,
 * otherwise it throws a NullPointerException naming the missing one.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Image upload item view binding.
 */
public final class ItemImageUploadBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivImage;

    private ItemImageUploadBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageUploadBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.iv_delete;
        // iv_delete is searched first, so if both views are absent the error names iv_delete.
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        if (ivDelete != null) {
            missingId = R.id.iv_image;
            ImageView ivImage = view.findViewById(R.id.iv_image);
            if (ivImage != null) {
                // Both images exist; the root must be a RelativeLayout for this cast to succeed.
                return new ItemImageUploadBinding((RelativeLayout) view, ivDelete, ivImage);
            }
        }
        // Example: with iv_delete found but iv_image absent, missingId is R.id.iv_image, so the
        // message carries that resource name.
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemImageUploadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImageUploadBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the returned view is the item root, and
        // addView runs below only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_image_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
