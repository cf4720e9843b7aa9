/*
 * Binds the category item layout, whose root is itself a single TextView, so no children are
 * looked up: bind only checks and casts the given view, and getRoot returns that same view.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

import java.util.Objects;

/**
 * Category item view binding.
 */
public final class ItemCategoryBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemCategoryBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is "rootView"; a
        // non-null view that is not a TextView fails with ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        return new ItemCategoryBinding((TextView) view);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the item is attached afterwards, and only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
