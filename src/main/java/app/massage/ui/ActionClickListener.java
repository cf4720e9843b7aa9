/*
 * Click handler that asks its MassageControlFragment to hide the timer panel and keeps no state
 * beyond that fragment.
 */
package app.massage.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final MassageControlFragment host;

    @Override
    public final void onClick(View view) {
        this.host.hideTimerPanel();
    }

    public ActionClickListener(MassageControlFragment host) {
        this.host = host;
    }
}
