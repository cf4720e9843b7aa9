/*
 * Click listener that flips the user center fragment's ordersExpanded flag and then calls
 * updateOrdersSection once the flag has changed.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * 我的订单区域切换监听器
 */
public final class UserCenterToggleListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterToggleListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        fragment.ordersExpanded = !fragment.ordersExpanded;
        fragment.updateOrdersSection();
    }
}
