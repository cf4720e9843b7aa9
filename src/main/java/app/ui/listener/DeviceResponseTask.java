/*
 * Runnable that reports a raw device response on the massage chair screen. The activity turns the
 * bytes into hex text, which is then written to the debug log and shown in a short toast.
 */
package app.ui.listener;

import android.util.Log;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

public final class DeviceResponseTask implements Runnable {
    public final MassageChairActivity activity;
    public final byte[] response;

    public DeviceResponseTask(MassageChairActivity massageChairActivity, byte[] response) {
        this.activity = massageChairActivity;
        this.response = response;
    }

    @Override
    public final void run() {
        MassageChairActivity massageChairActivity = this.activity;
        String bytesToHex = massageChairActivity.bytesToHex(this.response);
        Log.d("MassageChairActivity", "解析设备响应: " + bytesToHex);
        Toast.makeText(massageChairActivity, "收到设备响应: " + bytesToHex, Toast.LENGTH_SHORT).show();
    }
}
