/*
 * Binds the page_shoulder_detection layout, exposing one TextView and one ImageView under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which looks up both children
 * and returns a binding only when both exist; otherwise it throws with the first missing id.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PageShoulderDetectionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detectionText;

    @NonNull
    public final ImageView scanningRing;

    private PageShoulderDetectionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView detectionText, @NonNull ImageView scanningRing) {
        this.rootView = rootView;
        this.detectionText = detectionText;
        this.scanningRing = scanningRing;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageShoulderDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageShoulderDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the call returns the layout root; attaching, if
        // requested, is done by addView on a parent that must then be non-null.
        View root = inflater.inflate(R.layout.page_shoulder_detection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageShoulderDetectionBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides what is reported: with both children absent the message names
        // detection_text, because scanning_ring is never looked up.
        missingId: {
            id = R.id.detection_text;
            TextView detectionText = rootView.findViewById(id);
            if (detectionText == null) {
                break missingId;
            }

            id = R.id.scanning_ring;
            ImageView scanningRing = rootView.findViewById(id);
            if (scanningRing == null) {
                break missingId;
            }

            return new PageShoulderDetectionBinding((LinearLayout) rootView, detectionText,
                    scanningRing);
        }
        // getResourceName converts the numeric id that caused the break into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
