/*
 * Click listener that selects a mode on the massage chair control activity by passing the exact
 * string 深度放松 to selectMode.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

/**
 * 深度放松按钮点击监听器
 * 
 * 负责处理深度放松按钮的点击事件，选择深度放松模式
 */
public final class DeepReleaseClickListener implements View.OnClickListener {

    
    public final MassageChairControlActivity activity;

    /**
     * 构造深度放松按钮监听器
     *
     * @param activity 按摩椅控制Activity实例
     */
    public DeepReleaseClickListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectMode("深度放松");
    }
}
