/*
 * Click listener that forwards a back-button tap on the massage control screen to the activity's
 * onBackPressed, matching the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 返回按钮监听器
 * 
 * 负责处理返回按钮的点击事件，执行系统返回操作
 */
public final class MassageControlBackListener2 implements View.OnClickListener {
    public final MassageControlActivity activity;  // 按摩控制活动引用

    /**
     * 构造方法
     * 
     * @param activity 按摩控制活动
     */
    public MassageControlBackListener2(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
