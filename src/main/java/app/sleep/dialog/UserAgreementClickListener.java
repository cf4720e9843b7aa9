/*
 * Opens UserAgreementActivity from the privacy dialog's context, leaving the dialog open
 * underneath. No FLAG_ACTIVITY_NEW_TASK is added, so this relies on the dialog having been built
 * from an Activity context.
 */
package app.sleep.dialog;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.UserAgreementActivity;

import java.util.Objects;

public final /* synthetic */ class UserAgreementClickListener implements View.OnClickListener {
    public final /* synthetic */ PrivacyDialog owner;

    @Override
    public final void onClick(View view) {
        PrivacyDialog dialog = this.owner;
        Objects.requireNonNull(dialog);
        Intent intent = new Intent(dialog.getContext(), UserAgreementActivity.class);
        dialog.getContext().startActivity(intent);
    }

    public /* synthetic */ UserAgreementClickListener(PrivacyDialog owner) {
        this.owner = owner;
    }
}
