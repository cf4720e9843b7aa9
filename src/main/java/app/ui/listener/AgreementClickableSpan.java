/*
 * Span for LoginActivity's agreement text: a tap starts UserAgreementActivity with the stored
 * activity as context, and the text is drawn in the given color with no underline.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.UserAgreementActivity;

/**
 * A {@link ClickableSpan} for the agreement text in {@link LoginActivity} that opens
 * {@link UserAgreementActivity}.
 */
public class AgreementClickableSpan extends ClickableSpan {
    public final LoginActivity activity;
    public final int color;

    public AgreementClickableSpan(LoginActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        final LoginActivity activity = this.activity;
        final Intent intent = new Intent(activity, UserAgreementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // These two settings come after super.updateDrawState, which applies ClickableSpan's link
        // color and underline, so they override that default styling.
        ds.setUnderlineText(false);
        ds.setColor(this.color);
    }
}
