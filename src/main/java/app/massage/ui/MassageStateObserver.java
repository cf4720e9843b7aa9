/*
 * Observer for the manual-mode page that ignores the value it receives and calls reset() on every
 * change, so any emission, including null, triggers a reset.
 */
package app.massage.ui;

import com.cyrivo.blsmy01.mvp.model.MassageChairState;

public final class MassageStateObserver implements androidx.lifecycle.Observer {
    public final ManualModeFragment fragment;

    public MassageStateObserver(ManualModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ManualModeFragment fragment = this.fragment;
        MassageChairState state = (MassageChairState) obj;
        fragment.reset();
    }
}
