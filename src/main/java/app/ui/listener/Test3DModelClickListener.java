/*
 * Test entry point that opens the massage chair control screen with a locally built Device, named
 * as a test chair and marked connected, so that screen can be opened without a scanned device.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;
import com.cyrivo.blsmy01.mvp.ui.Test3DModelActivity;

/**
 * 用一个已连接的测试设备打开按摩椅控制页。
 */
public final class Test3DModelClickListener implements View.OnClickListener {
    public final Test3DModelActivity activity;

    public Test3DModelClickListener(Test3DModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Test3DModelActivity test3DModelActivity = activity;
        Device device = new Device();
        device.setDeviceName("测试按摩椅");
        device.setConnected(true);
        Intent intent = new Intent(test3DModelActivity, MassageChairControlActivity.class);
        // putExtra accepts the Device only because it is Serializable or Parcelable; the control
        // screen must read it back under the same "device" key.
        intent.putExtra("device", device);
        test3DModelActivity.startActivity(intent);
    }
}
