/*
 * Clickable text span for the register screen. It opens the privacy policy screen and draws its
 * text in a fixed color without an underline.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.PrivacyPolicyActivity;
import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

public class PrivacyPolicySpan extends ClickableSpan {

    public final RegisterActivity activity;

    public final int textColor;

    public PrivacyPolicySpan(RegisterActivity activity, int textColor) {
        this.activity = activity;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the default link color and underline first, so the two calls below must
        // follow it to override those defaults.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(textColor);
    }
}
