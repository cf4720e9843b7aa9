/*
 * Makes a span of registration text open UserAgreementActivity when tapped, and draws it in the
 * given color without the usual link underline.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;
import com.cyrivo.blsmy01.mvp.ui.UserAgreementActivity;

public class UserAgreementSpan extends ClickableSpan {
    public final RegisterActivity activity;
    public final int color;

    public UserAgreementSpan(RegisterActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    /**
     * 启动 UserAgreementActivity
     */
    @Override
    public void onClick(View widget) {
        this.activity.startActivity(new Intent(this.activity, UserAgreementActivity.class));
    }

    /**
     * 设置文本颜色和取消默认的下划线
     */
    @Override
    public void updateDrawState(TextPaint paint) {
        // Super sets the link color and turns the underline on, so both overrides must come after
        // it.
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
        paint.setColor(this.color);
    }
}
