/*
 * Builds the registration form. It styles the two agreement titles in the checkbox text as
 * coloured, tappable links and wires listeners that receive this activity for registering,
 * returning to login, toggling both password fields and reacting to the checkbox. It also offers
 * helpers those listeners can call to toggle password masking and the register button state. A
 * RegisterPresenter created in onCreate holds this view, and onDestroy detaches it and disposes
 * its subscriptions.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityRegisterBinding;

import app.base.BaseBindingActivity;
import app.contract.RegisterView;
import app.presenter.RegisterPresenter;
import app.ui.listener.ConfirmPasswordToggleListener;
import app.ui.listener.PasswordToggleClickListener;
import app.ui.listener.PrivacyPolicySpan;
import app.ui.listener.RegisterCheckedListener;
import app.ui.listener.RegisterClickListener;
import app.ui.listener.RegisterUiRunnerListener;
import app.ui.listener.UserAgreementSpan;

import io.reactivex.disposables.CompositeDisposable;

public class RegisterActivity extends BaseBindingActivity<ActivityRegisterBinding> implements RegisterView {

    /**
     * Created in onCreate; its view field is cleared again in onDestroy.
     */
    public RegisterPresenter presenter;

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

        // 注册按钮点击事件
        binding.btnRegister.setOnClickListener(new RegisterClickListener(this));

        // 返回登录按钮+密码切换
        binding.tvToLogin.setOnClickListener(new RegisterUiRunnerListener(this));
        binding.ivConfirmPasswordToggle.setOnClickListener(new ConfirmPasswordToggleListener(this));
        binding.ivPasswordToggle.setOnClickListener(new PasswordToggleClickListener(this));


        binding.cbAgreement.setOnCheckedChangeListener(new RegisterCheckedListener(this));

    }


    @Override
    public void initView() {

        //用户服务协议+隐私政策
        String text = getString(R.string.agreement_check_text);
        SpannableString spannableString = new SpannableString(text);

        //显示两个内容
        int start1 = text.indexOf("《用户服务协议》");
        // indexOf gives -1 when a title is missing from the resource text; the end computed from
        // it is then meaningless, and the checks below skip that span.
        int end1 = start1 + "《用户服务协议》".length();
        int start2 = text.indexOf("《隐私政策》");
        int end2 = start2 + "《隐私政策》".length();

        //颜色
        int linkColor=ContextCompat.getColor(RegisterActivity.this, R.color.colorPrimary);

        // Each title that is found gets a span for taps and a separate colour span over the same
        // range; exclusive bounds keep text inserted at the edges outside the link.
        if (start1 >= 0) {
            spannableString.setSpan(
                    new UserAgreementSpan(RegisterActivity.this,linkColor),
                    start1, end1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置颜色
            spannableString.setSpan(
                    new ForegroundColorSpan(linkColor),
                    start1, end1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        if (start2 >= 0) {
            spannableString.setSpan(
                    new PrivacyPolicySpan(RegisterActivity.this,linkColor),
                    start2, end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置颜色
            spannableString.setSpan(
                    new ForegroundColorSpan(linkColor),
                    start2, end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

        }

        // 设置文本并启用链接点击
        binding.cbAgreement.setText(spannableString);
        // Without a link movement method, taps on the spans inside the checkbox text would not
        // reach them.
        binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());



    }


    //show password end
    public final void togglePasswordVisibility(EditText editText, ImageView ivConfirmPassword) {
        // The cursor position is saved before the switch, since changing the transformation method
        // can reset the selection, and it is restored afterwards.
        int selectionStart=editText.getSelectionEnd();
        // A masked field is shown in plain text with the ic_visibility icon; any other state,
        // including no transformation, is masked again with ic_visibility_off.
        if (editText.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) {
            editText.setTransformationMethod(null);
            ivConfirmPassword.setImageResource(R.drawable.ic_visibility);
        } else {
            editText.setTransformationMethod(new android.text.method.PasswordTransformationMethod());
            ivConfirmPassword.setImageResource(R.drawable.ic_visibility_off);
        }
        editText.setSelection(selectionStart);
    }

    //change register button state
    public final void setRegisterEnabled(boolean enabled){

        binding.btnRegister.setEnabled(enabled);
        // The disabled state is also shown by dimming the button to 40% opacity.
        binding.btnRegister.setAlpha(enabled ? 1.0f : 0.4f);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs=getSharedPreferences("user_prefs", MODE_PRIVATE);
        prefs.edit();
         presenter=new RegisterPresenter(this);
         presenter.view = this;


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // view is cleared so the presenter no longer refers to the destroyed activity, then its
        // subscriptions are disposed unless that has already happened.
        if (presenter != null) {
            presenter.view = null;
            CompositeDisposable compositeDisposable = presenter.disposables;
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                presenter.disposables.dispose();
            }
        }
    }
}
