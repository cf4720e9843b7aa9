/*
 * Relaunches the app from its own launch intent, then finishes the current activity and ends the
 * process so that only the new launch remains.
 */
package app.massage.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/** 重启 App。 */
public final class AppRestartRunnable implements Runnable {
    public final SettingsFragment fragment;

    public AppRestartRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        int i = SettingsFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        try {
            Intent intent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage(fragment.getActivity().getPackageName());
            // Without a launch intent for the package, nothing happens; an exception, such as the
            // NullPointerException when getActivity() is null after detach, is printed and
            // swallowed.
            if (intent != null) {
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
                // Both calls end the current process after the new launch has been requested.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
