/*
 * Builds a privacy agreement dialog from dialog_privacy_agreement. Its two link rows open the user
 * agreement and privacy policy screens, and its agree and disagree buttons go to
 * AgreeClickListener and ExitClickListener. The callbacks are public fields read at click time,
 * and the handlers cast them to the splash screen's callback classes.
 */
package app.sleep.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;

/**
 * 隐私协议对话框
 */
public class PrivacyDialog extends Dialog {
    /**
     * When set, this must be a SplashCallbackImpl, because AgreeClickListener casts it.
     */
    public AgreeCallback agreeCallback;
    /**
     * When set, this must be a SplashCallback, because ExitClickListener casts it.
     */
    public DisagreeCallback disagreeCallback;

    public interface AgreeCallback {
    }

    public interface DisagreeCallback {
    }

    public PrivacyDialog(Context mContext) {
        super(mContext, R.style.DialogTheme);

        // 初始化对话框内容
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialog = inflater.inflate(R.layout.dialog_privacy_agreement, null);
        setContentView(dialog);

        // 获取控件
        LinearLayout userAgreementLayout = dialog.findViewById(R.id.tv_user_agreement);
        LinearLayout privacyPolicyLayout = dialog.findViewById(R.id.tv_privacy_policy);
        TextView agreeButton = dialog.findViewById(R.id.btn_agree);
        TextView disagreeButton = dialog.findViewById(R.id.btn_disagree);

        // 设置链接点击事件（跳转到对应页面）
        userAgreementLayout.setOnClickListener(new UserAgreementClickListener(this));

        privacyPolicyLayout.setOnClickListener(new PrivacyPolicyClickListener(this));

        // 设置同意按钮点击事件
        agreeButton.setOnClickListener(new AgreeClickListener(this));

        // 设置不同意按钮点击事件
        disagreeButton.setOnClickListener(new ExitClickListener(this));

        // 设置对话框属性
        setCancelable(false);
        // Back press and outside taps are disabled, so only the agree and disagree buttons close
        // the dialog; the link rows leave it open.
        setCanceledOnTouchOutside(false);

    }

}
