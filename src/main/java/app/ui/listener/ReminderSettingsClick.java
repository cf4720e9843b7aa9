/*
 * Opens the reminder settings activity from the user center fragment, starting it through the
 * fragment itself.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/** 提醒设置点击 */
public final class ReminderSettingsClick implements View.OnClickListener {
        private final UserCenterFragment fragment;

        public ReminderSettingsClick(UserCenterFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
                // requireContext throws if the fragment is not attached, so this click only
                // succeeds while the fragment is attached.
                UserCenterFragment a = this.fragment;
                // Opens ReminderSettingsActivity with the result of requireContext() as the Intent's context.
                a.startActivity(new Intent(a.requireContext(), ReminderSettingsActivity.class));
        }
}
