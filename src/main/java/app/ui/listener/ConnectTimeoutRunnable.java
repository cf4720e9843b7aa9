/*
 * Reports a connection timeout on the device center screen when run, but only if the hint text
 * still shows the in-progress connecting message.
 */
package app.ui.listener;

import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public final class ConnectTimeoutRunnable implements Runnable {
    public final DeviceCenterFragment fragment;

    @Override
    public final void run() {
        DeviceCenterFragment fragment = this.fragment;
        TextView view = fragment.hintText;
        
        // 仍处于“正在连接”状态时视为连接超时
        if (view != null && view.getText().toString().contains("正在连接到")) {
            fragment.showConnectFailure(fragment.getString(R.string.connection_timeout));
        }
    }

    public ConnectTimeoutRunnable(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }
}
