/*
 * Observer for MassageChairState whose onChanged only reads AutoModePagerFragment.INITIAL_PAGE
 * into an unread local; one shared INSTANCE is provided.
 */
package app.massage.ui;

import com.cyrivo.blsmy01.mvp.model.MassageChairState;

public final class StateNoOpObserver implements androidx.lifecycle.Observer<MassageChairState> {
    public static final StateNoOpObserver INSTANCE = new StateNoOpObserver();

    @Override
    public final void onChanged(MassageChairState state) {
        int position = AutoModePagerFragment.INITIAL_PAGE;
    }
}
