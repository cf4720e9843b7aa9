/*
 * Selects a fixed massage mode on the chair control screen when clicked. It passes a constant mode
 * label to selectMode, whichever view was tapped.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageModeClickListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public MassageModeClickListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MassageChairControlActivity activity = this.activity;
        activity.selectMode("舒缓模式");
    }
}
