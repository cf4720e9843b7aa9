/*
 * Click listener that sends a tap on the edit-address back button to the activity's onBackPressed,
 * so it behaves like the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

/**
 * 编辑地址返回按钮监听器
 * 
 * 负责处理返回按钮点击事件
 */
public final class EditAddressBackListener implements View.OnClickListener {

    
    public final EditAddressActivity activity;

    /**
     * 构造返回按钮监听器
     *
     * @param activity 编辑地址Activity实例
     */
    public EditAddressBackListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
