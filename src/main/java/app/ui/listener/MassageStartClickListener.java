/*
 * Click handler that only shows a short toast with the start-massage string; it sends no command
 * and changes no state.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceDetailActivity;

public final class MassageStartClickListener implements View.OnClickListener {
    public final DeviceDetailActivity activity;

    public MassageStartClickListener(DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(activity, activity.getString(R.string.start_massage), Toast.LENGTH_SHORT).show();
    }
}
