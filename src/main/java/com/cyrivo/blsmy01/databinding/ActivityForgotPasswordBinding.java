/*
 * Binds the activity_forgot_password layout to typed fields. inflate builds the tree and passes
 * its root to bind, which fetches seven views by id in a fixed order and constructs the binding
 * only when every one is present; otherwise it throws, naming the id that was not found. The
 * resulting object holds final references and does no further lookups.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOpenResetLink;

    @NonNull
    public final Button btnSendResetLink;

    @NonNull
    public final EditText etIdentifier;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout resetLinkContainer;

    @NonNull
    public final TextView tvBackToLogin;

    /**
     * Typed as android.webkit.WebView, so the layout must declare that class or a subclass under
     * webView for bind to succeed.
     */
    @NonNull
    public final WebView webView;

    private ActivityForgotPasswordBinding(@NonNull final LinearLayout rootView,
                                          @NonNull final Button btnOpenResetLink,
                                          @NonNull final Button btnSendResetLink,
                                          @NonNull final EditText etIdentifier, @NonNull final ProgressBar progressBar,
                                          @NonNull final LinearLayout resetLinkContainer,
                                          @NonNull final TextView tvBackToLogin, @NonNull final WebView webView) {
        this.rootView = rootView;
        this.btnOpenResetLink = btnOpenResetLink;
        this.btnSendResetLink = btnSendResetLink;
        this.etIdentifier = etIdentifier;
        this.progressBar = progressBar;
        this.resetLinkContainer = resetLinkContainer;
        this.tvBackToLogin = tvBackToLogin;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root then carries no layout parameters
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // false is passed even when attaching so the inflater returns the layout's root rather
        // than the parent; the root is attached separately just below.
        final View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);

        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull final View rootView) {
        // These R.id names follow the camelCase ids of this layout, so R.id.btnOpenResetLink
        // matches an XML id written as btnOpenResetLink, not a snake_case form.
        int id = R.id.btnOpenResetLink;
        Button btnOpenResetLink = rootView.findViewById(id);
        if (btnOpenResetLink != null) {
            id = R.id.btnSendResetLink;
            Button btnSendResetLink = rootView.findViewById(id);
            if (btnSendResetLink != null) {
                id = R.id.etIdentifier;
                EditText etIdentifier = rootView.findViewById(id);
                if (etIdentifier != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = rootView.findViewById(id);
                    if (progressBar != null) {
                        id = R.id.resetLinkContainer;
                        LinearLayout resetLinkContainer = rootView.findViewById(id);
                        if (resetLinkContainer != null) {
                            id = R.id.tvBackToLogin;
                            TextView tvBackToLogin = rootView.findViewById(id);
                            if (tvBackToLogin != null) {
                                id = R.id.webView;
                                WebView webView = rootView.findViewById(id);
                                if (webView != null) {
                                    // The cast requires the tree's root to be a LinearLayout;
                                    // reached only after all seven lookups returned a view.
                                    return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnOpenResetLink,
                                            btnSendResetLink, etIdentifier, progressBar, resetLinkContainer,
                                            tvBackToLogin, webView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // If, say, progressBar and webView were both absent, the chain stops at progressBar, the
        // fourth lookup, and the message names that id only.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
