/*
 * Click handler that only dismisses the sleep panel; it sends no command and changes no state.
 */
package app.massage.ui;

import android.view.View;

public final class SleepPanelClickListener implements View.OnClickListener {
    public final SleepInstrumentSheet panel;

    public SleepPanelClickListener(SleepInstrumentSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.dismiss();
    }
}
