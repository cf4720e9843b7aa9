/*
 * Reacts to each MassageState posted while ShoulderDetectionFragment is waiting for a result. Null
 * frames, and frames arriving after navigation has started, are dropped. Each accepted frame is
 * logged with the milliseconds elapsed since fragment.startTime. Its flags then choose between
 * navigating to position confirmation and showing a detecting message. navigated is set before
 * navigateToPositionConfirm is called, so a later frame cannot start a second navigation.
 */
package app.massage.ui;

import android.util.Log;

import app.bluetooth.MassageState;

/**
 * 肩部监听
 */
public final class DetectionObserver implements androidx.lifecycle.Observer {
    @Override
    public final void onChanged(Object statusObj) {
        MassageState statusFrame = (MassageState) statusObj;
        long now = System.currentTimeMillis();
        if (statusFrame == null) {
            Log.d("DetectionFragment", "[检测] LiveData回调: statusFrame为null");
            return;
        }
        if (fragment.navigated) {
            Log.d("DetectionFragment", "[检测] LiveData回调: 已跳转，忽略此更新");
            return;
        }
        Log.d("DetectionFragment", "[检测] 收到状态帧更新: " +
                "humanDetected=" + statusFrame.humanDetected +
                ", shoulderAdjust=" + statusFrame.shoulderAdjust +
                ", humanDetecting=" + statusFrame.humanDetecting +
                ", timestamp=" + now +
                ", 从检测开始已耗时=" + (now - fragment.startTime) + "ms");
        // 优先级：shoulderAdjust > humanDetecting > humanDetected
        if (statusFrame.shoulderAdjust) {
            Log.d("DetectionFragment", "[检测] shoulderAdjust=true(Bit2)，开始跳转肩部调整！");
            fragment.navigated = true;
            fragment.navigateToPositionConfirm();
        } else if (statusFrame.humanDetecting) {
            Log.d("DetectionFragment", "[检测] 正在检测中...");
            fragment.statusText.setText("检测中...");
        } else if (statusFrame.humanDetected) {
            Log.d("DetectionFragment", "[检测] humanDetected=true(Bit1)，检测完成(8秒无调整自动完成)，直接跳转！");
            fragment.navigated = true;
            fragment.navigateToPositionConfirm();
        }
    }

    public final ShoulderDetectionFragment fragment;

    public DetectionObserver(ShoulderDetectionFragment fragment) {
        this.fragment = fragment;
    }
}
