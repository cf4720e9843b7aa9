/*
 * Click listener that sends a tap on the address list's back button to the activity's
 * onBackPressed, so it behaves like the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

/**
 * 地址列表返回按钮监听器
 * 
 * 负责处理返回按钮点击事件
 */
public final class AddressListBackListener implements View.OnClickListener {

    
    public final AddressListActivity activity;

    /**
     * 构造返回按钮监听器
     *
     * @param activity 地址列表Activity实例
     */
    public AddressListBackListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
