/*
 * Click listener for the Chinese option in the language dialog. It checks the Chinese radio
 * button, unchecks the other one by hand, then calls the fragment's switchLanguage with the code
 * zh and the dialog.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioButton;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

/**
 * 语言选择单选按钮监听器
 * 
 * 负责处理中文单选按钮的点击事件，切换应用语言为中文
 */
public final class LanguageRadioListener implements View.OnClickListener {

    
    public final UserCenterFragment fragment;
    public final RadioButton zhRadio;
    public final RadioButton otherRadio;
    public final AlertDialog dialog;

    /**
     * 构造语言单选按钮监听器
     *
     * @param fragment 用户中心Fragment实例
     * @param zhRadio 中文单选按钮
     * @param otherRadio 其他语言单选按钮
     * @param dialog 语言选择对话框
     */
    public LanguageRadioListener(UserCenterFragment fragment, RadioButton zhRadio, RadioButton otherRadio, AlertDialog dialog) {
        this.fragment = fragment;
        this.zhRadio = zhRadio;
        this.otherRadio = otherRadio;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        UserCenterFragment fragment = this.fragment;
        RadioButton zhRadio = this.zhRadio;
        RadioButton otherRadio = this.otherRadio;
        AlertDialog dialog = this.dialog;
        // Throws before any radio state changes if the fragment is null.
        Objects.requireNonNull(fragment);
        
        // 更新单选按钮状态
        zhRadio.setChecked(true);
        // Both buttons are set explicitly, so after this click only the Chinese button shows as
        // checked.
        otherRadio.setChecked(false);
        
        // 切换语言
        fragment.switchLanguage("zh", dialog);
    }
}
