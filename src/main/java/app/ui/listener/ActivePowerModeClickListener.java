/*
 * Click handler that switches the massage chair control screen to one fixed mode by passing a
 * constant mode label to the activity's selectMode.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class ActivePowerModeClickListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public ActivePowerModeClickListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectMode("活力模式");
    }
}
