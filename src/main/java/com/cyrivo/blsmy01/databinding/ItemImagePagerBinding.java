/*
 * Binds the image pager item layout, whose root is itself an ImageView, so bind performs no child
 * lookups and the one view is exposed both through getRoot and through the imageView field.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

import java.util.Objects;

/**
 * Image pager item view binding.
 */
public final class ItemImagePagerBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    /**
     * Always the same object as rootView, because bind passes the one ImageView for both
     * constructor arguments.
     */
    @NonNull
    public final ImageView imageView;

    private ItemImagePagerBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePagerBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView"; a non-ImageView root fails with
        // ClassCastException on the cast that follows.
        Objects.requireNonNull(view, "rootView");
        ImageView imageView = (ImageView) view;
        return new ItemImagePagerBinding(imageView, imageView);
    }

    @NonNull
    public static ItemImagePagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImagePagerBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the ImageView itself, which bind must cast;
        // attaching is done separately and only on request.
        View root = layoutInflater.inflate(R.layout.item_image_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
