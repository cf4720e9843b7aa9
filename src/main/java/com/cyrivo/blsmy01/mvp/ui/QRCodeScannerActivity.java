/*
 * Runs a camera preview on a SurfaceView and decodes QR codes from each preview frame with ZXing,
 * returning the first decoded text to the caller. The surface callbacks drive the camera:
 * surfaceCreated checks or requests camera permission and then opens it, surfaceChanged restarts
 * the preview, and surfaceDestroyed releases it. The shared previewing flag gates frame decoding
 * and is cleared on success, pause and teardown, while onResume restarts a camera that is still
 * held. Meanwhile a looping animation moves the scan line over the preview.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.listener.FlashToggleListener;
import app.ui.listener.QRScannerCloseListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class QRCodeScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    //界面组件
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public Camera camera;
    public ImageView backButton;

    /**
     * True only while frames should be decoded; frames still delivered after it is cleared are
     * ignored by the preview callback.
     */
    public boolean previewing = false;
    public ImageView flashButton;
    public boolean flashEnabled = false;
    public View scanLine;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanner);

        surfaceView = findViewById(R.id.surface_view);
        surfaceHolder = surfaceView.getHolder();
        // Camera setup waits for the surface callbacks, because the preview display needs a
        // surface that already exists.
        surfaceHolder.addCallback(this);

        flashButton = findViewById(R.id.iv_flash);
        backButton = findViewById(R.id.iv_back);
        //扫描横线的动画
        scanLine = findViewById(R.id.scan_line);

        //关闭扫描
        backButton.setOnClickListener(new QRScannerCloseListener(this));
        //启动闪光灯
        flashButton.setOnClickListener(new FlashToggleListener(this));


        // 加载动画
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f
        );

        // 设置动画参数
        animation.setDuration(2000);
        // With the Y range running from 0 to 1.0 of the parent over 2000 ms, the line sweeps from
        // the top to the bottom of its parent in two seconds at constant speed, then restarts at
        // the top forever.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());

        // 应用动画到扫描线，开始运动
        scanLine.startAnimation(animation);

    }

    public final void openCamera() {
        try {
            // Opens the device's first back-facing camera; a device without one gives null, which
            // fails at getParameters and lands in the catch that closes the screen.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();

            //自动对焦，连续会髙一点

            List<String> listFousce = parameters.getSupportedFocusModes();
            // Continuous picture focus is preferred and auto focus is the fallback; if neither is
            // supported, the camera's default mode is kept.
            if (listFousce.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (listFousce.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }


            camera.setParameters(parameters);
            // The display, callback and preview start follow setParameters, and previewing is set
            // only after the preview has started.
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            Log.e("QRCodeScanner", "Error opening camera", e);
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    //用于解析二维码的预览回调
    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Frames that arrive after a successful scan, a pause or teardown are dropped here.
            if (!previewing || data == null) return;

            // 1. 获取摄像头分辨率
            Camera.Size size = camera.getParameters().getPreviewSize();

            // The whole frame is used as the crop area, so a 1280x720 preview is decoded as one
            // 1280x720 luminance image, not mirrored.
            try {

                // 2. 把原始数据 data 打包成 ZXing 算法能直接啃的格式,构造成上下文
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);






                // 3. 将刚才打包好的 source 转成标准的二进制位图 (BinaryBitmap)   全是黑色和白色，有条纹
                // 3. 将 PlanarYUVLuminanceSource 转成二进制位图
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

                // 4. 配置解析二维码要遵守的字符标准
                java.util.Hashtable<DecodeHintType, Object> hints = new java.util.Hashtable<>();

                // Decoding is limited to QR codes read as UTF-8 text, so other barcode formats in
                // view are not reported.
                hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");


                //指定二维码类型
                List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
                formats.add(BarcodeFormat.QR_CODE);
                hints.put(DecodeHintType.POSSIBLE_FORMATS,formats);

                //5. 创建解码器
                MultiFormatReader reader = new MultiFormatReader();

                reader.setHints(hints);
                //清空提示参数
                reader.setHints(null);

                // 6. 核心解码！如果没扫到码会抛出异常进入 catch
                Result result = reader.decode(bitmap, hints);

                // On the first decoded text the flag is cleared before the preview stops, so later
                // frames are ignored; the text goes back under the SCAN_RESULT extra with
                // RESULT_OK.
                if (result != null && result.getText() != null) {
                    // 扫描成功，返回结果
                    Log.d("QRCodeScanner", "扫描结果: " + result.getText());

                    previewing = false;
                    QRCodeScannerActivity.this.camera.stopPreview();

                    Intent intent = new Intent();

                    intent.putExtra("SCAN_RESULT", result.getText());
                    setResult(RESULT_OK, intent);

                    finish();
                }
            } catch (Exception e) {
                // 没扫出来很正常画面不清晰，安安静静挂着即可
                Log.d("QRCodeScanner", "解码失败: "+e.getMessage());
            }
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without permission, a request is made with code 100 and opening the camera moves to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            return;
        }
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // There is nothing to restart while the camera is not open yet, for example while the
        // permission request is pending.
        if (surfaceHolder.getSurface() == null || camera == null) {
            return;
        }

        try {
            // 预览更改前需要停止它
            camera.stopPreview();
        } catch (Exception e) {
            // 忽略尝试停止不存在的预览时发生的异常
            Log.e("QRCodeScanner", "Error stopping preview", e);
        }

        try {
            // 以新的尺寸和格式设置预览
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            previewing = true;
        } catch (IOException e) {
            Log.e("QRCodeScanner", "Error starting preview", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // The camera is freed as soon as the surface is gone and then set to null, so onDestroy
        // and onResume skip it.
        previewing = false;
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause only stops the preview and keeps the camera, so onResume can restart it without
        // reopening.
        previewing = false;
        if (camera != null) {
            camera.stopPreview();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        previewing = false;
        // Releases the camera only if surfaceDestroyed has not already done so.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts only a camera still held after a pause; if the surface was destroyed, camera is
        // null and reopening is left to surfaceCreated.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result array, as when the request is interrupted, counts as a denial and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "需要相机权限才能扫描", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
