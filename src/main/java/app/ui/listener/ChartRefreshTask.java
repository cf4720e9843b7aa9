/*
 * Runnable that asks the chart screen for a status update, reaching the activity through its click
 * listener and sending the query only while the activity reports a connection.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.ChartActivity;

public final class ChartRefreshTask implements Runnable {
    public final ChartActivity.ButtonClickListener owner;

    public ChartRefreshTask(ChartActivity.ButtonClickListener buttonClickListener) {
        this.owner = buttonClickListener;
    }

    @Override
    public final void run() {
        ChartActivity chartActivity = this.owner.activity;
        if (chartActivity.connected) {
            ChartActivity.sendStatusQuery(chartActivity);
        }
    }
}
