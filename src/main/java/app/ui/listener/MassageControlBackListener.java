/*
 * Click listener that closes the massage control screen by calling finish on its activity,
 * regardless of which view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 点击后关闭页面的监听器
 */
public final class MassageControlBackListener implements View.OnClickListener {
    public final MassageControlActivity activity;

    public MassageControlBackListener(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        activity.finish();
    }
}
