/*
 * Lowers the chair's selected duration by 5 per click, refusing any result outside 5 to 90.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageChairDecreaseListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    @Override
    public final void onClick(View v) {
        MassageChairControlActivity activity = this.activity;
        int newValue = activity.selectedDuration - 5;
        
        // From 10 the value becomes 5; from 5 it would be 0, so the field stays at 5.
        if (newValue >= 5 && newValue <= 90) {
            activity.selectedDuration = newValue;
        }
    }

    public MassageChairDecreaseListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }
}
