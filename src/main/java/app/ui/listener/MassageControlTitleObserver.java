/*
 * LiveData observer that writes each emitted string straight into the control activity's title
 * text view. The value is passed to setText unchanged.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class MassageControlTitleObserver implements androidx.lifecycle.Observer {
    public final MassageControlActivity activity;

    public MassageControlTitleObserver(MassageControlActivity massageControlActivity) {
        this.activity = massageControlActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MassageControlActivity massageControlActivity = this.activity;
        String str = (String) obj;
        massageControlActivity.binding.titleText.setText(str);
    }
}
