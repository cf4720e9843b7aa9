/*
 * On each click, shows a short toast with the stop_massage string. The activity and its device are
 * left unchanged.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceDetailActivity;

public final class DeviceDetailStopListener implements View.OnClickListener {
    public final DeviceDetailActivity activity;

    public DeviceDetailStopListener(DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, activity.getString(R.string.stop_massage), Toast.LENGTH_SHORT).show();
    }
}
