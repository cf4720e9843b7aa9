/*
 * Gives typed access to the views of the activity_feedback layout. A caller gets an instance
 * through inflate, which builds the view tree and hands it to bind, or calls bind directly on a
 * tree that already exists. bind looks up nineteen child views by id and constructs the object
 * only once all of them are found. After that the instance just holds final references to the root
 * LinearLayout and those children, so no lookup is repeated while the screen is in use.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Instances are immutable holders: every field is final and set only by the private constructor,
 * which bind calls after each lookup returned a view, so no field of a constructed binding is ever
 * null.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout because bind casts the root it was given to that
     * class; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final GridView gvImages;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llSubmitButton;

    @NonNull
    public final ListView lvHistory;

    @NonNull
    public final RadioButton rbApp;

    @NonNull
    public final RadioButton rbOther;

    @NonNull
    public final RadioButton rbWeb;

    /**
     * Declared with the androidx SwipeRefreshLayout class, so the view carrying srl_history must
     * be that class or a subclass, otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout srlHistory;

    @NonNull
    public final ScrollView svSubmit;

    @NonNull
    public final LinearLayout tabHistory;

    @NonNull
    public final LinearLayout tabSubmit;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTabHistory;

    @NonNull
    public final TextView tvTabSubmit;

    /**
     * Private so that bind is the only way to create a binding; it stores the references as given
     * and performs no checks, relying on bind to have rejected any null.
     */
    private ActivityFeedbackBinding(@NonNull final LinearLayout rootView, @NonNull final Button btnSubmit,
                                    @NonNull final EditText etContent, @NonNull final EditText etTitle,
                                    @NonNull final FrameLayout flContent, @NonNull final GridView gvImages,
                                    @NonNull final ImageView ivBack, @NonNull final LinearLayout llHistory,
                                    @NonNull final LinearLayout llSubmitButton, @NonNull final ListView lvHistory,
                                    @NonNull final RadioButton rbApp, @NonNull final RadioButton rbOther,
                                    @NonNull final RadioButton rbWeb, @NonNull final SwipeRefreshLayout srlHistory,
                                    @NonNull final ScrollView svSubmit, @NonNull final LinearLayout tabHistory,
                                    @NonNull final LinearLayout tabSubmit, @NonNull final TextView tvEmpty,
                                    @NonNull final TextView tvTabHistory, @NonNull final TextView tvTabSubmit) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.flContent = flContent;
        this.gvImages = gvImages;
        this.ivBack = ivBack;
        this.llHistory = llHistory;
        this.llSubmitButton = llSubmitButton;
        this.lvHistory = lvHistory;
        this.rbApp = rbApp;
        this.rbOther = rbOther;
        this.rbWeb = rbWeb;
        this.srlHistory = srlHistory;
        this.svSubmit = svSubmit;
        this.tabHistory = tabHistory;
        this.tabSubmit = tabSubmit;
        this.tvEmpty = tvEmpty;
        this.tvTabHistory = tvTabHistory;
        this.tvTabSubmit = tvTabSubmit;
    }

    /**
     * Returns the same root view on every call; the binding never re-inflates or replaces it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a standalone tree: with no parent the inflater has nothing to derive
     * layout parameters from, so layout_ attributes on the root element of activity_feedback are
     * not applied.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root,
        // while false keeps it from attaching; attaching is done by hand below so that the
        // returned View is always the layout's own root, which bind expects, rather than the
        // parent the inflater would return when attaching.
        final View root = inflater.inflate(R.layout.activity_feedback, parent, false);

        // When attachToParent is true the caller must supply a parent; with a null parent this
        // call throws NullPointerException after the tree has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs against the freshly inflated root whether or not it was attached, so the
        // lookups never reach the parent's other children.
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the id
        // that was not found and the exception below can name it.
        int id = R.id.btn_submit;
        // findViewById searches rootView and all its descendants; the generic result is cast to
        // Button at this assignment, so a view of another class under btn_submit fails with
        // ClassCastException rather than reaching the null check.
        Button btnSubmit = rootView.findViewById(id);
        if (btnSubmit != null) {
            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent != null) {
                id = R.id.et_title;
                EditText etTitle = rootView.findViewById(id);
                if (etTitle != null) {
                    id = R.id.fl_content;
                    FrameLayout flContent = rootView.findViewById(id);
                    if (flContent != null) {
                        id = R.id.gv_images;
                        GridView gvImages = rootView.findViewById(id);
                        if (gvImages != null) {
                            // The same R.id.iv_back constant is also looked up by
                            // ActivityHealthReportBinding; each search stays inside its own root,
                            // so the two layouts never see each other's view.
                            id = R.id.iv_back;
                            ImageView ivBack = rootView.findViewById(id);
                            if (ivBack != null) {
                                id = R.id.ll_history;
                                LinearLayout llHistory = rootView.findViewById(id);
                                if (llHistory != null) {
                                    id = R.id.ll_submit_button;
                                    LinearLayout llSubmitButton = rootView.findViewById(id);
                                    if (llSubmitButton != null) {
                                        id = R.id.lv_history;
                                        ListView lvHistory = rootView.findViewById(id);
                                        if (lvHistory != null) {
                                            id = R.id.rb_app;
                                            RadioButton rbApp = rootView.findViewById(id);
                                            if (rbApp != null) {
                                                id = R.id.rb_other;
                                                RadioButton rbOther = rootView.findViewById(id);
                                                if (rbOther != null) {
                                                    id = R.id.rb_web;
                                                    RadioButton rbWeb = rootView.findViewById(id);
                                                    if (rbWeb != null) {
                                                        id = R.id.srl_history;
                                                        SwipeRefreshLayout srlHistory = rootView.findViewById(id);
                                                        if (srlHistory != null) {
                                                            id = R.id.sv_submit;
                                                            ScrollView svSubmit = rootView.findViewById(id);
                                                            if (svSubmit != null) {
                                                                id = R.id.tab_history;
                                                                LinearLayout tabHistory = rootView.findViewById(id);
                                                                if (tabHistory != null) {
                                                                    id = R.id.tab_submit;
                                                                    LinearLayout tabSubmit = rootView.findViewById(id);
                                                                    if (tabSubmit != null) {
                                                                        id = R.id.tv_empty;
                                                                        TextView tvEmpty = rootView.findViewById(id);
                                                                        if (tvEmpty != null) {
                                                                            id = R.id.tv_tab_history;
                                                                            TextView tvTabHistory = rootView.findViewById(id);
                                                                            if (tvTabHistory != null) {
                                                                                id = R.id.tv_tab_submit;
                                                                                TextView tvTabSubmit = rootView.findViewById(id);
                                                                                if (tvTabSubmit != null) {
                                                                                    // Reached only when all nineteen lookups succeed;
                                                                                    // the cast assumes the root of the tree is a
                                                                                    // LinearLayout, so binding a tree whose root is
                                                                                    // another class throws ClassCastException here.
                                                                                    return new ActivityFeedbackBinding((LinearLayout) rootView,
                                                                                            btnSubmit, etContent, etTitle, flContent,
                                                                                            gvImages, ivBack, llHistory, llSubmitButton,
                                                                                            lvHistory, rbApp, rbOther, rbWeb, srlHistory,
                                                                                            svSubmit, tabHistory, tabSubmit, tvEmpty,
                                                                                            tvTabHistory, tvTabSubmit);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached after a null lookup. Lookups run in alphabetical order of the field names,
        // so the first gap wins: if a layout lacked both et_title and tv_empty, id holds
        // R.id.et_title and the message ends with its resource name in package:type/entry form,
        // e.g. com.cyrivo.blsmy01:id/et_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
