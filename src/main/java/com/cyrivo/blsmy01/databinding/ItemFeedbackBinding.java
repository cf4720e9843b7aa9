/*
 * Binds the feedback item layout, a LinearLayout root with date, status, title and type TextViews,
 * to final fields. inflate loads R.layout.item_feedback, optionally adds it to a parent, then
 * calls bind. bind requires all four children and fails with a NullPointerException naming the
 * first id it cannot find.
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
 * Feedback item view binding.
 */
public final class ItemFeedbackBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private ItemFeedbackBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvDate,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTitle,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.tv_date;
        // The four lookups form one nested chain; missingId is moved forward just before each one,
        // so any failure reports the id that came back null.
        TextView tvDate = view.findViewById(R.id.tv_date);
        if (tvDate != null) {
            missingId = R.id.tv_status;
            TextView tvStatus = view.findViewById(R.id.tv_status);
            if (tvStatus != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = view.findViewById(R.id.tv_title);
                if (tvTitle != null) {
                    missingId = R.id.tv_type;
                    TextView tvType = view.findViewById(R.id.tv_type);
                    if (tvType != null) {
                        // All four children were found; the root cast requires a LinearLayout,
                        // otherwise ClassCastException is thrown here.
                        return new ItemFeedbackBinding((LinearLayout) view,
                                tvDate, tvStatus, tvTitle, tvType);
                    }
                }
            }
        }
        // Example: a layout without tv_title passes the tv_date and tv_status checks, leaves
        // missingId at R.id.tv_title, and that id's resource name appears in the message.
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated unattached and returned as-is to bind; a true attachToParent with a
        // null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.item_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
