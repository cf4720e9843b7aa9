/*
 * Selects the relax program on the automatic mode page. It highlights the tapped item within the
 * captured page root, records mode 2 with level 2 so the page can restore it, and sends the
 * program command.
 */
package app.massage.ui;

import android.view.View;

public final class RelaxModeClickListener implements View.OnClickListener {
    public final AutoModeFragment host;
    public final View view;

    @Override
    public final void onClick(View view) {
        AutoModeFragment fragment = this.host;
        fragment.highlightSelected(view, this.view);
        fragment.selectedMode = 2;
        fragment.saveMode(2, 2);
        fragment.sendCommand((byte) -126, (byte) 0, "放松模式", 3);
    }

    public RelaxModeClickListener(AutoModeFragment host, View view) {
        this.host = host;
        this.view = view;
    }
}
