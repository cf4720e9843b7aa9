/*
 * Gives typed access to the four required ImageView children of the page_position_confirm layout,
 * whose root is a LinearLayout. inflate builds the tree and passes it to bind; bind looks each
 * child up in a fixed order and either returns a binding holding all four or throws for the first
 * missing one. The fields are final and set once by the private constructor, which only bind
 * calls.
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

public final class PagePositionConfirmBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final ImageView downButton;

    @NonNull
    public final ImageView massageWheel;

    @NonNull
    public final ImageView upButton;

    private PagePositionConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView confirmButton, @NonNull ImageView downButton,
            @NonNull ImageView massageWheel, @NonNull ImageView upButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.downButton = downButton;
        this.massageWheel = massageWheel;
        this.upButton = upButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagePositionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagePositionConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below so bind gets the
        // layout root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.page_position_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagePositionConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return, and id still holds the lookup that failed,
        // e.g. R.id.massage_wheel when the first two lookups succeeded and the third returned
        // null.
        missingId: {
            id = R.id.confirm_button;
            ImageView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.down_button;
            ImageView downButton = rootView.findViewById(id);
            if (downButton == null) {
                break missingId;
            }

            id = R.id.massage_wheel;
            ImageView massageWheel = rootView.findViewById(id);
            if (massageWheel == null) {
                break missingId;
            }

            id = R.id.up_button;
            ImageView upButton = rootView.findViewById(id);
            if (upButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root class throws
            // ClassCastException here.
            return new PagePositionConfirmBinding((LinearLayout) rootView, confirmButton,
                    downButton, massageWheel, upButton);
        }
        // Turns the failing numeric id into its resource name for the message; the exception is a
        // NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
