/*
 * Binds the user chat item layout, a LinearLayout root with a message TextView and a time
 * TextView, to final fields. inflate loads R.layout.item_chat_user, adds it to the parent only
 * when asked, and then calls bind. bind resolves both ids and returns a binding only if neither
 * lookup comes back null.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Chat User item view binding.
 */
public final class ItemChatUserBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvUserMessage;

    @NonNull
    public final TextView tvUserTime;

    private ItemChatUserBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvUserMessage,
            @NonNull TextView tvUserTime) {
        this.rootView = rootView;
        this.tvUserMessage = tvUserMessage;
        this.tvUserTime = tvUserTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatUserBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.tv_user_message;
        // Example: if tv_user_message is present but tv_user_time is not, missingId has already
        // moved to R.id.tv_user_time, so the thrown message names the time view.
        TextView tvUserMessage = view.findViewById(R.id.tv_user_message);
        if (tvUserMessage != null) {
            missingId = R.id.tv_user_time;
            TextView tvUserTime = view.findViewById(R.id.tv_user_time);
            if (tvUserTime != null) {
                // Both children exist; the root is cast to LinearLayout, so a different root class
                // ends in ClassCastException instead of the missing-view error.
                return new ItemChatUserBinding((LinearLayout) view, tvUserMessage, tvUserTime);
            }
        }
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the inflated item itself; parent, if
        // given, contributes only layout params until addView runs below.
        View root = layoutInflater.inflate(R.layout.item_chat_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
