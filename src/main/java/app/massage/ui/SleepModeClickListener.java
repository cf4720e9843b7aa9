/*
 * Selects the sleep program on the automatic mode page. It highlights the tapped item within the
 * captured page root, records mode 7 with level 2 so the page can restore it, and sends the
 * program command.
 */
package app.massage.ui;

import android.view.View;

public final class SleepModeClickListener implements View.OnClickListener {
    public final AutoModeFragment host;
    public final View view;

    @Override
    public final void onClick(View view) {
        AutoModeFragment fragment = this.host;
        fragment.highlightSelected(view, this.view);
        fragment.selectedMode = 7;
        fragment.saveMode(7, 2);
        fragment.sendCommand((byte) -121, (byte) 0, "安睡模式", 3);
    }

    public SleepModeClickListener(AutoModeFragment host, View view) {
        this.host = host;
        this.view = view;
    }
}
