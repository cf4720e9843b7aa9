/*
 * Shows a short toast saying GATT service discovery failed, followed by the text that
 * MassageChairActivity.describeGattStatus returns for the stored status code, using the callback's
 * activity as context.
 */
package app.ui.listener;

import android.widget.Toast;

import app.util.TextHelper;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

public final class CheckInFragment implements Runnable {
    public final MassageChairActivity.GattCallback owner;
    public final int index;

    @Override
    public final void run() {
        MassageChairActivity.GattCallback owner = this.owner;
        int index = this.index;
        Toast.makeText(owner.activity, TextHelper.startBuilder("服务发现失败: ").append(MassageChairActivity.describeGattStatus(owner.activity, index)).toString(), Toast.LENGTH_SHORT).show();
    }

    public CheckInFragment(MassageChairActivity.GattCallback owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
