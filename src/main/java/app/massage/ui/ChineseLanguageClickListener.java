/*
 * Selects Chinese on the settings page. It restyles the two language buttons so Chinese looks
 * active, passes "Chinese" to the fragment's changeLanguage and shows a short toast with the
 * localized confirmation text.
 */
package app.massage.ui;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;

public final class ChineseLanguageClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.host;
        fragment.chineseButton.setBackgroundResource(R.drawable.green_gradient_btn);
        fragment.englishButton.setBackgroundResource(R.drawable.btn_white_outline);
        fragment.changeLanguage("Chinese");
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.language_set_to_chinese), Toast.LENGTH_SHORT).show();
    }

    public ChineseLanguageClickListener(SettingsFragment host) {
        this.host = host;
    }
}
