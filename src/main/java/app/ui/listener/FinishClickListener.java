/*
 * Closes the health report screen when the bound view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.HealthReportActivity;

/**
 * HealthReportActivity 里关闭页面的点击监听。
 */
public final class FinishClickListener implements View.OnClickListener {
    public final HealthReportActivity activity;

    public FinishClickListener(HealthReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
