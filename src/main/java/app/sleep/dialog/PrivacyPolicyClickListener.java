/*
 * Opens PrivacyPolicyActivity from the privacy dialog's context, leaving the dialog open
 * underneath.
 */
package app.sleep.dialog;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.PrivacyPolicyActivity;

import java.util.Objects;

public final /* synthetic */ class PrivacyPolicyClickListener implements View.OnClickListener {
    public final /* synthetic */ PrivacyDialog owner;

    @Override
    public final void onClick(View view) {
        PrivacyDialog dialog = this.owner;
        Objects.requireNonNull(dialog);
        Intent intent = new Intent(dialog.getContext(), PrivacyPolicyActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is added, so this relies on the dialog having been built from
        // an Activity context.
        dialog.getContext().startActivity(intent);
    }

    public /* synthetic */ PrivacyPolicyClickListener(PrivacyDialog owner) {
        this.owner = owner;
    }
}
