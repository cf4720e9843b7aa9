/*
 * Gives typed access to the message and time TextViews of the AI chat item layout, whose root is a
 * LinearLayout. inflate loads R.layout.item_chat_ai, attaches it to a parent only on request, and
 * delegates to bind. bind requires both children and fails with a NullPointerException naming the
 * first one missing.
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
 * Chat AI item view binding.
 */
public final class ItemChatAiBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAiMessage;

    @NonNull
    public final TextView tvAiTime;

    private ItemChatAiBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAiMessage,
            @NonNull TextView tvAiTime) {
        this.rootView = rootView;
        this.tvAiMessage = tvAiMessage;
        this.tvAiTime = tvAiTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatAiBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.tv_ai_message;
        // tv_ai_message is checked first, so if both children are absent the error names
        // tv_ai_message, not tv_ai_time.
        TextView tvAiMessage = view.findViewById(R.id.tv_ai_message);
        if (tvAiMessage != null) {
            missingId = R.id.tv_ai_time;
            TextView tvAiTime = view.findViewById(R.id.tv_ai_time);
            if (tvAiTime != null) {
                // Reached only when both lookups succeed; the cast requires the layout root to be
                // a LinearLayout.
                return new ItemChatAiBinding((LinearLayout) view, tvAiMessage, tvAiTime);
            }
        }
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemChatAiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemChatAiBinding inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the item root rather than the parent because attachToRoot is false; a true
        // attachToParent combined with a null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.item_chat_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
