/*
 * Click handler that forwards a tap on a view to the held web activity's back handling, so the
 * view acts like the system Back key.
 */
package app.address;

import android.view.View;

import com.cyrivo.blsmy01.ui.EcommerceWebViewActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final EcommerceWebViewActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BackButtonListener(EcommerceWebViewActivity activity) {
        this.activity = activity;
    }
}
