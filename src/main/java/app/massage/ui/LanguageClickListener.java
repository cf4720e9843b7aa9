/*
 * Switches the settings screen to English when clicked. The English button gets the green gradient
 * background and the Chinese button the white outline, then changeLanguage receives "English" and
 * a short toast reports the change.
 */
package app.massage.ui;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;

public final class LanguageClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment2 = this.settingsFragment;
        settingsFragment2.englishButton.setBackgroundResource(R.drawable.green_gradient_btn);
        settingsFragment2.chineseButton.setBackgroundResource(R.drawable.btn_white_outline);
        settingsFragment2.changeLanguage("English");
        Toast.makeText(settingsFragment2.getContext(), settingsFragment2.getString(R.string.language_set_to_english), Toast.LENGTH_SHORT).show();
    }

    public LanguageClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
