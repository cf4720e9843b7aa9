/*
 * Handles the English choice in the language dialog: it checks the English button, unchecks the
 * Chinese one, and hands the code "en" and the dialog to the fragment's switchLanguage.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioButton;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * 选择英文并切换语言。
 */
public final class LanguageSelectClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;
    public final RadioButton englishButton;
    public final RadioButton chineseButton;
    public final androidx.appcompat.app.AlertDialog languageOption;

    public LanguageSelectClickListener(UserCenterFragment fragment, RadioButton englishButton, RadioButton chineseButton, androidx.appcompat.app.AlertDialog languageOption) {
        this.fragment = fragment;
        this.englishButton = englishButton;
        this.chineseButton = chineseButton;
        this.languageOption = languageOption;
    }

    @Override
    public final void onClick(View view) {
        UserCenterFragment userCenterFragment = fragment;
        RadioButton radioButton = englishButton;
        RadioButton radioButton2 = chineseButton;
        androidx.appcompat.app.AlertDialog option = languageOption;
        // Both buttons are set explicitly, and before switchLanguage runs, so neither depends on
        // another listener to flip the Chinese one off.
        radioButton.setChecked(true);
        radioButton2.setChecked(false);
        userCenterFragment.switchLanguage("en", option);
    }
}
