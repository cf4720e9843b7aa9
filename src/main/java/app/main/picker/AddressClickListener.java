/*
 * Row click handler that passes its bound region to the adapter's current listener, looked up on
 * each click. When that listener is null, the click is ignored.
 */
package app.main.picker;

import android.view.View;

import androidx.annotation.NonNull;

import app.model.region.Region;

/**
 * 位置项点击监听器
 * 处理位置项点击事件
 */
public final class AddressClickListener implements View.OnClickListener {
    
    private final AddressAdapter adapter;
    private final Region address;
    
    public AddressClickListener(@NonNull AddressAdapter adapter, @NonNull Region address) {
        this.adapter = adapter;
        this.address = address;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddressClick(address);
        }
    }
}
