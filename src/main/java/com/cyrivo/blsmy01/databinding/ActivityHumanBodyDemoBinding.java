/*
 * Collects the views of the activity_human_body_demo layout into one object: three buttons, a
 * toolbar, a text view and a HumanBodyGLSurfaceView, all under a CoordinatorLayout root. inflate
 * creates the tree and passes it to bind, which checks the six ids in alphabetical order and
 * constructs the binding only when all are present, so every field of an instance is non-null.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

public final class ActivityHumanBodyDemoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSendCommand;

    @NonNull
    public final Button btnTestHighlight;

    /**
     * The project's own HumanBodyGLSurfaceView is bound like any other view; the layout must
     * declare that class or a subclass under humanBodyView, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final HumanBodyGLSurfaceView humanBodyView;

    /**
     * Toolbar is the androidx.appcompat class, not android.widget.Toolbar, so the layout's toolbar
     * element must use the appcompat one.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvSelectedPart;

    private ActivityHumanBodyDemoBinding(@NonNull final CoordinatorLayout rootView, @NonNull final Button btnReset,
                                         @NonNull final Button btnSendCommand, @NonNull final Button btnTestHighlight,
                                         @NonNull final HumanBodyGLSurfaceView humanBodyView, @NonNull final Toolbar toolbar,
                                         @NonNull final TextView tvSelectedPart) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSendCommand = btnSendCommand;
        this.btnTestHighlight = btnTestHighlight;
        this.humanBodyView = humanBodyView;
        this.toolbar = toolbar;
        this.tvSelectedPart = tvSelectedPart;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHumanBodyDemoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHumanBodyDemoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // false keeps the inflater from attaching so it returns the CoordinatorLayout root itself;
        // the parent, if given, only supplies layout parameters, and addView below does the
        // attaching (a null parent there throws NullPointerException).
        final View root = inflater.inflate(R.layout.activity_human_body_demo, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityHumanBodyDemoBinding bind(@NonNull final View rootView) {
        int id = R.id.btnReset;
        Button btnReset = rootView.findViewById(id);
        if (btnReset != null) {
            id = R.id.btnSendCommand;
            Button btnSendCommand = rootView.findViewById(id);
            if (btnSendCommand != null) {
                id = R.id.btnTestHighlight;
                Button btnTestHighlight = rootView.findViewById(id);
                if (btnTestHighlight != null) {
                    id = R.id.humanBodyView;
                    HumanBodyGLSurfaceView humanBodyView = rootView.findViewById(id);
                    if (humanBodyView != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            id = R.id.tvSelectedPart;
                            TextView tvSelectedPart = rootView.findViewById(id);
                            if (tvSelectedPart != null) {
                                // Reached only after all six lookups return a view; the root must
                                // be a CoordinatorLayout for this cast to pass.
                                return new ActivityHumanBodyDemoBinding((CoordinatorLayout) rootView, btnReset,
                                        btnSendCommand, btnTestHighlight, humanBodyView, toolbar, tvSelectedPart);
                            }
                        }
                    }
                }
            }
        }

        // If humanBodyView were absent, the three button lookups succeed, id is
        // R.id.humanBodyView, and toolbar and tvSelectedPart are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
