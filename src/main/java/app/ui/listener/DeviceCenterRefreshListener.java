/*
 * Click listener for the device center's refresh button; each tap calls startScan on the fragment
 * it was built with, without checking any state first.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

/**
 * 设备中心刷新监听器
 * 
 * 负责处理设备列表刷新按钮的点击事件，启动重新扫描
 */
public final class DeviceCenterRefreshListener implements View.OnClickListener {

    
    public final DeviceCenterFragment fragment;

    /**
     * 构造刷新监听器
     *
     * @param fragment 设备中心Fragment实例
     */
    public DeviceCenterRefreshListener(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 重新启动扫描
        fragment.startScan();
    }
}
