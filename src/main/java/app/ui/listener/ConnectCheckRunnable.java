/*
 * Checks whether a device connection still looks pending by looking for the 正在连接到 text in the
 * fragment's hint; if so, it tells the user to wait and arms a ConnectTimeoutRunnable 5 seconds
 * later.
 */
package app.ui.listener;

import android.os.Handler;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public final class ConnectCheckRunnable implements Runnable {
    public final DeviceCenterFragment fragment;

    @Override
    public final void run() {
        DeviceCenterFragment fragment = this.fragment;

        if (fragment.hintText != null && fragment.hintText.getText().toString().contains("正在连接到")) {

            Toast.makeText(fragment.getContext(),  fragment.getString(R.string.connecting_wait), Toast.LENGTH_SHORT).show();
            // A no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one; a null hint or changed text skips all of this.
            Handler handler = new Handler();
            Runnable timeout = new ConnectTimeoutRunnable(fragment);
            handler.postDelayed(timeout, 5_000);
        }
    }

    public ConnectCheckRunnable(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }
}
