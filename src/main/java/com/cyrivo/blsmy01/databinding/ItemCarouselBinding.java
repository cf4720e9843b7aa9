/*
 * Binds the carousel item layout, a RelativeLayout holding a card, a background image and three
 * text views, to typed final fields. inflate loads R.layout.item_carousel without attaching it,
 * optionally adds it to the given parent, then calls bind. bind looks up each child by id and
 * constructs the binding only when all five are present. Callers reach children through the fields
 * and the layout root through getRoot.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Carousel item view binding.
 */
public final class ItemCarouselBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardExperience;

    @NonNull
    public final ImageView ivCarouselBg;

    @NonNull
    public final TextView tvCarouselDesc;

    @NonNull
    public final TextView tvCarouselTitle;

    @NonNull
    public final TextView tvExperience;

    private ItemCarouselBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CardView cardExperience,
            @NonNull ImageView ivCarouselBg,
            @NonNull TextView tvCarouselDesc,
            @NonNull TextView tvCarouselTitle,
            @NonNull TextView tvExperience) {
        this.rootView = rootView;
        this.cardExperience = cardExperience;
        this.ivCarouselBg = ivCarouselBg;
        this.tvCarouselDesc = tvCarouselDesc;
        this.tvCarouselTitle = tvCarouselTitle;
        this.tvExperience = tvExperience;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarouselBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.card_experience;
        // Lookups are nested so each runs only after the previous one succeeds; missingId is
        // updated first, so a failure at any depth reports exactly the id that was not found.
        CardView cardExperience = view.findViewById(R.id.card_experience);
        if (cardExperience != null) {
            missingId = R.id.iv_carousel_bg;
            ImageView ivCarouselBg = view.findViewById(R.id.iv_carousel_bg);
            if (ivCarouselBg != null) {
                missingId = R.id.tv_carousel_desc;
                TextView tvCarouselDesc = view.findViewById(R.id.tv_carousel_desc);
                if (tvCarouselDesc != null) {
                    missingId = R.id.tv_carousel_title;
                    TextView tvCarouselTitle = view.findViewById(R.id.tv_carousel_title);
                    if (tvCarouselTitle != null) {
                        missingId = R.id.tv_experience;
                        TextView tvExperience = view.findViewById(R.id.tv_experience);
                        if (tvExperience != null) {
                            // All five children were found; the root itself is now cast to
                            // RelativeLayout, so a layout with a different root class fails here
                            // rather than during lookup.
                            return new ItemCarouselBinding((RelativeLayout) view,
                                    cardExperience, ivCarouselBg, tvCarouselDesc,
                                    tvCarouselTitle, tvExperience);
                        }
                    }
                }
            }
        }
        // Example: a layout lacking only tv_experience passes four checks and leaves missingId at
        // R.id.tv_experience, so the NullPointerException message ends with that id's resource
        // name.
        String id = view.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: " + id);
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attachment, so the returned root has no layout
        // params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so inflate returns the item root
        // that bind needs; adding it to the parent happens afterwards.
        View root = layoutInflater.inflate(R.layout.item_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
