/*
 * Observer that resets AutoModeFragment's mode selection when it receives the Integer 1.
 * selectedMode becomes -1, and the buttons are redrawn against the view captured at construction.
 */
package app.massage.ui;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * 面板状态观察者
 * 收到值为1的标志时重置选中的模式并刷新按钮
 */
public final class PanelStateObserver implements Observer {
    public final AutoModeFragment panel;
    public final View view;
    
    public PanelStateObserver(AutoModeFragment panel, View view) {
        this.panel = panel;
        this.view = view;
    }
    
    @Override
    public final void onChanged(Object data) {
        // The cast requires the observed LiveData to carry Integer values. Null and any value
        // other than 1 are ignored.
        Integer resetFlag = (Integer) data;
        if (resetFlag != null) {
            AutoModeFragment fragment = panel;
            if (resetFlag.intValue() == 1) {
                // 重置模式选择
                fragment.selectedMode = -1;
                // 刷新按钮样式
                fragment.refreshModeButtons(view);
            }
        }
    }
}
