/*
 * Click handler that makes its MassageControlFragment send command byte 4 with value 0.
 */
package app.massage.ui;

import android.view.View;

public final class SendCommandClickListener implements View.OnClickListener {
    public final MassageControlFragment host;

    @Override
    public final void onClick(View view) {
        this.host.sendCommand((byte) 4, (byte) 0);
    }

    public SendCommandClickListener(MassageControlFragment host) {
        this.host = host;
    }
}
