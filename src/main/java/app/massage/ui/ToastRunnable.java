/*
 * When run, shows the captured message as a short toast using the sheet's context; requireContext
 * throws IllegalStateException if the sheet was detached before the post executed.
 */
package app.massage.ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class ToastRunnable implements Runnable {
    public final SleepInstrumentSheet owner;
    public final String message;

    public ToastRunnable(SleepInstrumentSheet owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        Fragment owner = this.owner;
        String message = this.message;
        Toast.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
