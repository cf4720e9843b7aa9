/*
 * Starts QR scanning from the massage chair screen, asking for camera permission first when it is
 * missing.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.QRCodeScannerActivity;

/**
 * 「扫一扫」入口：没有相机权限时先请求权限，否则启动扫码页。
 */
public final class ScanQrClickListener implements android.view.View.OnClickListener {

    private final com.cyrivo.blsmy01.mvp.ui.MassageChairActivity activity;

    public ScanQrClickListener(com.cyrivo.blsmy01.mvp.ui.MassageChairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        android.util.Log.d("MassageChairActivity", "启动扫一扫功能");

        // 检查相机权限
        if (androidx.core.content.ContextCompat
                .checkSelfPermission(activity, android.Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            android.util.Log.d("MassageChairActivity", "请求相机权限");
            // This tap only requests permission; the answer goes to the activity's permission
            // callback with request code 1001, and the scanner is not opened here.
            androidx.core.app.ActivityCompat
                    .requestPermissions(activity,
                            new String[] { android.Manifest.permission.CAMERA },
                            1001);
        } else {
            android.content.Intent intent = new android.content.Intent(activity,
                    QRCodeScannerActivity.class);
            // The scanner is started for a result, so the scan comes back to the activity's
            // onActivityResult with request code 1002.
            activity.startActivityForResult(intent, 1002);
        }
    }
}
