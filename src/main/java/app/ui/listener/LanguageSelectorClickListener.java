/*
 * Opens the language picker dialog from the user center. It inflates the dialog layout and gives
 * the window a transparent background. It checks the Chinese or English radio button from the
 * saved language. It then wires the Chinese row, the English row and the cancel text to their own
 * listeners.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.cyrivo.blsmy01.databinding.DialogLanguageSelectorBinding;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import app.util.AppUtils;

/**
 * UserCenterFragment 里「语言设置」入口的点击监听：弹出透明背景的语言选择对话框，
 * 按当前语言（"en" 视为英文）初始化中英文选项，并为中文、英文和取消分别挂上点击监听。
 */
public final class LanguageSelectorClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public LanguageSelectorClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserCenterFragment owner = fragment;

        DialogLanguageSelectorBinding binding = DialogLanguageSelectorBinding.inflate(LayoutInflater.from(owner.getContext()));

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();

        // The window may be null, so the background is only set when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        String currentLang = AppUtils.getLanguage(owner.getContext());

        final RadioButton rbChinese = binding.rbChinese;
        final RadioButton rbEnglish = binding.rbEnglish;

        // Only "en" counts as English, and any other value, including null, checks Chinese.
        // Calling equals on the constant keeps a null language from throwing.
        rbChinese.setChecked(!"en".equals(currentLang));
        rbEnglish.setChecked("en".equals(currentLang));

        // Each row listener receives its own radio button first, then the other button, then the
        // dialog.
        binding.llLanguageChinese.setOnClickListener(new LanguageRadioListener(owner, rbChinese, rbEnglish, dialog));
        binding.llLanguageEnglish.setOnClickListener(new LanguageSelectClickListener(owner, rbEnglish, rbChinese, dialog));
        binding.tvCancel.setOnClickListener(new DismissDialogClick(dialog));

        dialog.show();
    }
}
