/*
 * LiveData observer that forwards each connection-state value to the control activity's
 * updateConnectionStatus.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class MassageControlStateObserver implements androidx.lifecycle.Observer {
    public final MassageControlActivity activity;

    public MassageControlStateObserver(MassageControlActivity massageControlActivity) {
        this.activity = massageControlActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MassageControlActivity massageControlActivity = this.activity;
        // The value is unboxed, so a null Boolean posted to the LiveData would throw
        // NullPointerException here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = MassageControlActivity.DEFAULT_INDEX;
        massageControlActivity.updateConnectionStatus(booleanValue);
    }
}
