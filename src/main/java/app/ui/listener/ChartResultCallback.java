/*
 * Receives the data manager's result, treats it as a list of heart-rate records, and hands the
 * list with its size to ChartDataUpdateTask on the UI thread; a null result becomes a size of 0.
 */
package app.ui.listener;

import app.data.dao.DataManager;
import com.cyrivo.blsmy01.mvp.ui.ChartActivity;

import java.util.List;

public final class ChartResultCallback implements DataManager.DataCallback {
        private final ChartActivity activity;

        public ChartResultCallback(ChartActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onResult(Object arg) {
                ChartActivity a = this.activity;
                List records = (List) arg;
                int i = records == null ? 0 : records.size();
                a.runOnUiThread(new ChartDataUpdateTask(a, i, records));
        }
}
