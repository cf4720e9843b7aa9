/*
 * Restarts the app from the user center. It launches the app's launch intent in a cleared task,
 * finishes the hosting activity and then kills the process.
 */
package app.ui.listener;

import android.content.Intent;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * 重启应用：以启动 Intent 重新打开应用，关闭当前页面并结束进程。
 */
public final class RestartAppRunnable implements Runnable {

    private final UserCenterFragment fragment;

    public RestartAppRunnable(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Intent intent = fragment.requireContext().getPackageManager()
                    .getLaunchIntentForPackage(fragment.requireContext().getPackageName());
            // Without a launch intent nothing happens and the process keeps running.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        } catch (Exception e) {
            // requireContext and requireActivity throw IllegalStateException when the fragment is
            // detached; this catch turns that into a printed stack trace.
            e.printStackTrace();
        }
    }
}
