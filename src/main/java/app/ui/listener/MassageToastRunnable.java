/*
 * Shows a toast with a stored message, long when showLong is true and short otherwise. Wrapping it
 * in a Runnable lets it be posted to the UI thread.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class MassageToastRunnable implements Runnable {
    public final MassageControlActivity activity;
    public final String message;
    public final boolean showLong;

    public MassageToastRunnable(MassageControlActivity activity, String message, boolean showLong) {
        this.activity = activity;
        this.message = message;
        this.showLong = showLong;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
