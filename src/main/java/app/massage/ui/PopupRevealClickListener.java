/*
 * Toggles the timer panel when the time setting button is tapped. If refreshPending is true, the
 * panel is hidden through the fragment. Otherwise the panel is placed left of the time setting
 * button, centred on it vertically, and grown from its right edge with a scale and fade animation.
 * Nothing happens when timerPanel is null, or in the show branch when timeSettingButton is null.
 */
package app.massage.ui;

import android.view.View;

/**
 * Popup Reveal 点击监听器
 * 控制弹出动画显示/隐藏
 */
public final class PopupRevealClickListener implements View.OnClickListener {
    public final MassageControlFragment fragment;
    
    public PopupRevealClickListener(MassageControlFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        if(fragment.timerPanel == null) return;
        // 切换定时面板的显示状态
        if(fragment.refreshPending) {
            // 如果面板正在显示，则隐藏
            fragment.hideTimerPanel();
        } else {
            // 如果面板隐藏，则从设置按钮位置显示
            if(fragment.timeSettingButton != null) {
                int[] location = new int[2];
                fragment.timeSettingButton.getLocationOnScreen(location);
                int buttonX = location[0];
                int buttonY = location[1];
                int buttonHeight = fragment.timeSettingButton.getHeight();
                // 获取 bodyModelContainer 的位置
                int[] bodyContainerLocation = new int[2];
                fragment.bodyModelContainer.getLocationOnScreen(bodyContainerLocation);
                int popupWidth = fragment.timerPanel.getWidth();
                int popupHeight = fragment.timerPanel.getHeight();
                // This centres the panel on the button. For example, buttonY 500, button height 80
                // and panel height 200 give 500 + (80 - 200) / 2 = 440.
                int popupY = buttonY + (buttonHeight - popupHeight) / 2;
                // This leaves a 10 px gap left of the button. For example, buttonX 900 and width
                // 300 give 590.
                int popupX = buttonX - popupWidth - 10;
                // 设置面板相对于 bodyContainer 的坐标
                fragment.timerPanel.setX(popupX - bodyContainerLocation[0]);
                fragment.timerPanel.setY(popupY - bodyContainerLocation[1]);
                fragment.timerPanel.setVisibility(View.VISIBLE);
                // 设置从设置按钮位置开始的动画
                fragment.timerPanel.setPivotX(popupWidth);
                fragment.timerPanel.setScaleX(0.0f);
                fragment.timerPanel.setAlpha(0.0f);
                fragment.timerPanel.animate()
                    .scaleX(1.0f)
                    .alpha(1.0f)
                    .setDuration(300)
                    .setInterpolator(new android.view.animation.OvershootInterpolator(1.0f))
                    .withStartAction(new ShowHintRunnable(fragment))
                    .start();
            }
        }
    }
}
