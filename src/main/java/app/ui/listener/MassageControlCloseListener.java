/*
 * Click listener that finishes the massage control activity it holds; the clicked view is ignored,
 * so it can be attached to any close control.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 点击后关闭页面的监听器
 */
public final class MassageControlCloseListener implements View.OnClickListener {
    public final MassageControlActivity activity;

    public MassageControlCloseListener(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        activity.finish();
    }
}
