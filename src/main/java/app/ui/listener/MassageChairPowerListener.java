/*
 * Power button handler for the massage chair screen. It builds an 8-byte control frame from the
 * current power state and defaultTime, writes it to the activity's GATT write characteristic, then
 * flips servicesReady and updates the button text. servicesReady serves here as the on/off flag,
 * so each click sends the opposite of the current state. Nothing is sent and no state changes when
 * the device is disconnected, the characteristic is missing or the connect permission is denied.
 */
package app.ui.listener;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.util.TextHelper;
import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

/**
 * 电源按钮监听器
 */
public final class MassageChairPowerListener implements View.OnClickListener {
    public final MassageChairActivity activity;

    public MassageChairPowerListener(MassageChairActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        MassageChairActivity self = activity;
        if (!self.connected) {
            Toast.makeText(self, "请先连接设备", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 根据当前状态发送启动(0x01)或关闭(0x00)指令
        byte powerCmd = self.servicesReady ? (byte) 0 : (byte) 1;
        int currentTime = self.defaultTime;
        byte[] data = new byte[8];
        data[0] = (byte) 0xE5;
        data[1] = (byte) 0x5A;
        data[2] = (byte) 0x05;
        data[3] = (byte) 0x03;
        data[5] = powerCmd;                                        // 启动标志 0x01=启动, 0x00=关闭
        // Only the low 8 bits of defaultTime are sent, and the checksum below uses the same
        // truncated value.
        data[6] = (byte) currentTime;                               // 时间
        data[7] = (byte) 0x05;
        // The checksum adds the power byte and the time byte twice, then keeps the low byte; for
        // example, power 1 and time 15 give 1 + 15 + 15 = 31 = 0x1F.
        int sum = (powerCmd & 0xFF) + (currentTime & 0xFF) + (currentTime & 0xFF);
        data[4] = (byte) (sum & 0xFF);                             // 校验和
        
        // 添加调试日志
        TextHelper.logDebugWithValue(
            TextHelper.logBuilder("📦 构建控制帧: ").append(self.bytesToHex(data)).append(", power=").append(powerCmd & 0xFF).append(", time=").append(currentTime & 0xFF).append(", checksum="), sum & 0xFF, "MassageChairActivity");
        
        // Only the last branch writes to the device. The other two log and stop here.
        if (self.writeCharacteristic == null) {
            Log.e("MassageChairActivity", "❌ 写特征未初始化");
            Toast.makeText(self, "写特征未初始化", Toast.LENGTH_SHORT).show();
            return;
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(self, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // 检查BLUETOOTH_CONNECT权限
            Log.e("MassageChairActivity", "❌ 缺少BLUETOOTH_CONNECT权限");
            return;
        } else {
            self.writeCharacteristic.setValue(data);
            boolean success = self.gatt.writeCharacteristic(self.writeCharacteristic);
            TextHelper.logDebugWithResult(
                TextHelper.logBuilder("📤 发送数据: ").append(self.bytesToHex(data)).append(", 结果: "), success ? "✅成功" : "❌失败", "MassageChairActivity");
        }
        // switch servicesReady as power state and update UI
        self.servicesReady = !self.servicesReady;
        self.powerButton.setText(self.servicesReady ? "关闭电源" : "开启电源");
        String statusMsg = self.servicesReady ? "已发送开机指令" : "已发送关机指令";
            Log.d("MassageChairActivity", 
                TextHelper.logBuilderWithDetail(statusMsg, ", 时间: ").append(self.defaultTime).append("分钟").toString());
        Toast.makeText(self, statusMsg, Toast.LENGTH_SHORT).show();
    }
}
