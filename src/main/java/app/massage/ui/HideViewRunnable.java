/*
 * Collapses MassageControlFragment's control panel by hiding its buttons. It clears the expanded
 * and animating flags in the same step, so the state matches the hidden view.
 */
package app.massage.ui;

import android.view.View;

/**
 * 隐藏控制按钮并重置状态
 */
public final class HideViewRunnable implements Runnable {
    @Override
    public final void run() {
        fragment.controlButtons.setVisibility(View.GONE);
        fragment.controlPanelExpanded = false;
        fragment.controlPanelAnimating = false;
    }

    public final MassageControlFragment fragment;
    public HideViewRunnable(MassageControlFragment f) { this.fragment = f; }
}
