/*
 * When run, takes the chart activity from the owning button listener and calls sendStatusQuery
 * only if its connected flag is set, so a disconnected device is never queried.
 */
package app.ui.listener;

/**
 * 图表页的定时任务：设备已连接时刷新数据。
 */
public final class ChartUpdateRunnable implements Runnable {

    private final com.cyrivo.blsmy01.mvp.ui.ChartActivity.ButtonClickListener owner;

    public ChartUpdateRunnable(
            com.cyrivo.blsmy01.mvp.ui.ChartActivity.ButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        com.cyrivo.blsmy01.mvp.ui.ChartActivity activity = owner.activity;
        if (activity.connected) {
            com.cyrivo.blsmy01.mvp.ui.ChartActivity.sendStatusQuery(activity);
        }
    }
}
