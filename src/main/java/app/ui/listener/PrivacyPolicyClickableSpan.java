/*
 * Clickable text span on the login screen that opens PrivacyPolicyActivity when tapped and draws
 * its text in the given link color without an underline.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.PrivacyPolicyActivity;

public class PrivacyPolicyClickableSpan extends ClickableSpan {
    public final LoginActivity activity;
    public final int linkColor;

  public PrivacyPolicyClickableSpan(LoginActivity activity, int linkColor) {
        this.activity = activity;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View widget) {
        // 跳转到隐私政策页
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first because it applies the default link color and underline; the two lines
        // after it then override both.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);  // 去掉下划线，只通过颜色和点击事件交互
        ds.setColor(linkColor);
    }
}
