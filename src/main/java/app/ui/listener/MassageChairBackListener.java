/*
 * Click listener that forwards a back-button tap on the MVVM massage chair screen to the
 * activity's onBackPressed, giving it the same handling as the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 返回按钮点击监听器
 * 
 * 处理用户点击返回按钮的逻辑
 * 
 * <h3>功能说明：</h3>
 * - 执行系统返回操作
 */
public final class MassageChairBackListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;  // 按摩椅Activity引用

    /**
     * 构造返回按钮点击监听器
     *
     * @param activity 按摩椅Activity实例
     */
    public MassageChairBackListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
