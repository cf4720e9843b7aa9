/*
 * Reacts to each DeviceStatus: it logs it, animates the fragment's side markers toward the new
 * motor Y coordinate, and writes the remaining time. The animator, its target and
 * animationProgress live on MassageControlFragment. SideImageAnimationListener receives each
 * animation update. Null statuses are ignored entirely.
 */
package app.massage.ui;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import app.bluetooth.DeviceStatus;
import app.util.TextHelper;

/**
 * 电机位置状态观察者
 * 使用 DeviceStatus 对象更新电机位置动画和剩余时间
 */
public class MotorPositionObserver implements androidx.lifecycle.Observer<DeviceStatus> {
    public final MassageControlFragment fragment;

    public MotorPositionObserver(MassageControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DeviceStatus deviceState) {
        if (deviceState != null) {
            TextHelper.appendAndLog(TextHelper.newBuilder("收到状态帧2更新: motorYCoordinate=").append(deviceState.motorYCoordinate).append(", remainingMinutes=").append(deviceState.remainingMinutes).append(", remainingSeconds="), deviceState.remainingSeconds, "MassageControlFragment");
            MassageControlFragment fragment = this.fragment;
            int motorY = deviceState.motorYCoordinate;
            // The animation is skipped until all three views exist, but the timer text below is
            // still updated.
            if (fragment.leftPoint != null && fragment.rightPoint != null && fragment.bodyImage != null) {
                fragment.targetMotorY = motorY;
                ValueAnimator animator = fragment.motorAnimator;
                // A running animation is cancelled so only one drives the views. The new one
                // starts from the last drawn position (animationProgress).
                if (animator != null && animator.isRunning()) {
                    fragment.motorAnimator.cancel();
                }
                (fragment.motorAnimator = ValueAnimator.ofFloat(fragment.animationProgress, fragment.targetMotorY)).setDuration(200L);
                fragment.motorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                fragment.motorAnimator.addUpdateListener(new SideImageAnimationListener(fragment));
                fragment.motorAnimator.start();
            }
            MassageControlFragment timerFragment = this.fragment;
            int minutes = deviceState.remainingMinutes;
            int seconds = deviceState.remainingSeconds;
            TextView timerText = timerFragment.timerText;
            if (timerText != null) {
                // %02d pads seconds to two digits, so 5 minutes 7 seconds shows 5:07; values are
                // shown as received, without range checks.
                timerText.setText(String.format("%d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)));
            }
            // Runs once per non-null status, after the timer step, even when the animation was
            // skipped.
            MassageControlFragment.logShoulderAdjust(this.fragment);
        }
    }
}
