/*
 * Checks once a second whether detection has run longer than 120 s since the fragment's startTime.
 * Past that it shows the timeout text, stops the ring animation and stops rescheduling.
 */
package app.massage.ui;

import android.util.Log;

/**
 * 启动后 1s 起每 1s 检查一次，超过 120s 显示"侦测超时"并停止加载动画。
 */
public class DetectionTimeoutRunnable implements Runnable {
    public final ShoulderDetectionFragment detection;

    public DetectionTimeoutRunnable(ShoulderDetectionFragment detection) {
        this.detection = detection;
    }

    @Override
    public void run() {
        // Once navigated is set, the check ends quietly, so a timeout never overwrites the
        // completion text.
        if (detection.navigated) {
            return;
        }
        long now = System.currentTimeMillis();
        long elapsedTime = now - detection.startTime;
        // The test is strictly greater, so an elapsed time of exactly 120000 ms gets one more
        // check.
        if (elapsedTime > 120000) {
            Log.d("DetectionFragment", "[检测] 侦测超时！已耗时=" + elapsedTime + "ms");
            detection.statusText.setText("侦测超时");
            detection.ringView.clearAnimation();
            return;
        }
        detection.handler.postDelayed(this, 1000L);
    }
}
