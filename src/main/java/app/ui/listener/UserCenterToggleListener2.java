/*
 * Click listener that toggles whether the user center's services list is expanded and then redraws
 * that section.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * 服务列表折叠切换监听器
 * 
 * 负责处理服务列表折叠/展开切换按钮的点击事件，控制服务项的展开状态
 * 
 * <p>功能：</p>
 * <ul>
 *   <li>切换服务列表展开/折叠状态</li>
 *   <li>更新UI显示状态</li>
 * </ul>
 */
public final class UserCenterToggleListener2 implements View.OnClickListener {

    
    public final UserCenterFragment fragment;

    /**
     * 构造服务列表折叠切换监听器
     *
     * @param fragment 用户中心Fragment实例
     */
    public UserCenterToggleListener2(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The flag changes before updateServicesSection is called, and two taps restore the
        // original state.
        UserCenterFragment fragment = this.fragment;
        // 切换展开状态
        fragment.servicesExpanded = !fragment.servicesExpanded;
        // 更新服务区显示
        fragment.updateServicesSection();
    }
}
