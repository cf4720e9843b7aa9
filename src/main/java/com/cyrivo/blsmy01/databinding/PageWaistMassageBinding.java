/*
 * Binds the page_waist_massage layout, whose root and four required children are all LinearLayout.
 * Control runs from inflate through bind to the private constructor; bind checks back_focus,
 * full_body_relax, relax_mode and sports_recovery in that order and returns a binding holding all
 * four, or throws for the first absent one. The fields are final and fixed at construction.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PageWaistMassageBinding implements ViewBinding {

    /**
     * This is the view bind was given, typed as LinearLayout by the cast there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backFocus;

    @NonNull
    public final LinearLayout fullBodyRelax;

    @NonNull
    public final LinearLayout relaxMode;

    @NonNull
    public final LinearLayout sportsRecovery;

    private PageWaistMassageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout backFocus, @NonNull LinearLayout fullBodyRelax,
            @NonNull LinearLayout relaxMode, @NonNull LinearLayout sportsRecovery) {
        this.rootView = rootView;
        this.backFocus = backFocus;
        this.fullBodyRelax = fullBodyRelax;
        this.relaxMode = relaxMode;
        this.sportsRecovery = sportsRecovery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageWaistMassageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageWaistMassageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind gets the layout root rather than the parent; the parent only
        // lends layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.page_waist_massage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageWaistMassageBinding bind(@NonNull View rootView) {
        int id;
        // Every id is recorded before its lookup, so after a break id identifies the child that
        // returned null; a missing relax_mode, for instance, leaves id equal to R.id.relax_mode
        // after back_focus and full_body_relax passed.
        missingId: {
            id = R.id.back_focus;
            LinearLayout backFocus = rootView.findViewById(id);
            if (backFocus == null) {
                break missingId;
            }

            id = R.id.full_body_relax;
            LinearLayout fullBodyRelax = rootView.findViewById(id);
            if (fullBodyRelax == null) {
                break missingId;
            }

            id = R.id.relax_mode;
            LinearLayout relaxMode = rootView.findViewById(id);
            if (relaxMode == null) {
                break missingId;
            }

            id = R.id.sports_recovery;
            LinearLayout sportsRecovery = rootView.findViewById(id);
            if (sportsRecovery == null) {
                break missingId;
            }

            // Only reached when no lookup broke out of the block.
            return new PageWaistMassageBinding((LinearLayout) rootView, backFocus, fullBodyRelax,
                    relaxMode, sportsRecovery);
        }
        // The resource name of the last id tried is placed into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
