/*
 * Self-rescheduling poll: each run sends a status query and reposts itself on statusHandler after
 * 2000 ms while the activity is connected and polling is on.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.ChartActivity;

/**
 * 图表数据刷新任务
 * 
 * 定时刷新图表显示
 * 
 * <p>刷新逻辑：</p>
 * - 仅在已连接且运行中时刷新
 * - 刷新数据到图表
 * - 每2秒刷新一次
 */
public class ChartRefreshTask2 implements Runnable {
    public final ChartActivity activity;

    public ChartRefreshTask2(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.connected && activity.statusPolling) {
            ChartActivity.sendStatusQuery(activity);
            activity.statusHandler.postDelayed(this, 2000);
        } else {
            // Clearing the flag here ends the loop, because no further post is made.
            activity.statusPolling = false;
        }
    }
}
