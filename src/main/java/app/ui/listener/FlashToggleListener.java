/*
 * Click listener that toggles the scanner camera's flash between torch and off. It reads the
 * camera parameters and flips the mode, the icon and the activity's flashEnabled flag together,
 * then writes the parameters back. Any failure is logged and reported with a toast.
 */
package app.ui.listener;

import android.hardware.Camera;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.QRCodeScannerActivity;

/**
 * 闪光灯开关监听器
 * 
 * 负责控制二维码扫描界面的闪光灯开关
 * 
 * <h3>功能说明：</h3>
 * - 开启/关闭闪光灯
 * - 更新按钮图标
 * - 失败时显示提示
 */
public final class FlashToggleListener implements View.OnClickListener {
    public final QRCodeScannerActivity activity;  // 二维码扫描Activity引用

    public FlashToggleListener(QRCodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QRCodeScannerActivity activity = this.activity;
        Camera camera = activity.camera;
        // With no open camera the tap is ignored and nothing changes.
        if (camera != null) {
            try {
                Camera.Parameters params = camera.getParameters();
                // flashEnabled is the only record of the current mode; the camera's reported flash
                // mode is not read.
                if (activity.flashEnabled) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    activity.flashButton.setImageResource(R.drawable.ic_flash_off);
                    activity.flashEnabled = false;
                } else {
                    // TORCH keeps the light on continuously, unlike ON, which only fires during
                    // capture.
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    activity.flashButton.setImageResource(R.drawable.ic_flash_on);
                    activity.flashEnabled = true;
                }
                activity.camera.setParameters(params);
            } catch (Exception e) {
                Log.e("QRCodeScanner", "切换闪光灯失败", e);
                Toast.makeText(activity, "设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
