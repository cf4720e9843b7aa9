/*
 * Touch listener that tells the MVVM massage chair activity about user activity once per gesture,
 * on the initial press.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import java.util.Objects;

/**
 * 用户活动记录触摸监听器
 * 
 * 记录用户的触摸操作
 * 
 * <h3>功能说明：</h3>
 * - 检测按下事件
 * - 通知Activity记录用户活动
 */
public final class MassageChairTouchListener implements View.OnTouchListener {

    
    public final MassageChairMVVMActivity activity;

    /**
     * 构造用户活动记录触摸监听器
     *
     * @param activity 按摩椅Activity实例
     */
    public MassageChairTouchListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        MassageChairMVVMActivity activity = this.activity;
        Objects.requireNonNull(activity);

        // Only ACTION_DOWN counts, so moves and releases in the same gesture are not recorded
        // again; a null event is skipped.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.recordUserActivity();
        }
        // Returning false leaves the event unconsumed, so the view's own click and touch handling
        // still runs.
        return false;
    }
}
