package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

import app.viewmodel.MassageChairViewModel;

/**
 * Applies the UI side of a command code: 12 powers on, 13 powers off, 1 toggles power, 2 toggles
 * pause. Other codes do nothing.
 */
public final class MassageControlCommandRunnable implements Runnable {
    public final MassageControlActivity activity;
    public final byte commandCode;

    public MassageControlCommandRunnable(MassageControlActivity activity, byte commandCode) {
        this.activity = activity;
        this.commandCode = commandCode;
    }

    @Override
    public void run() {
        if (commandCode == 12) {
            activity.setPowerState(true);
            return;
        }
        if (commandCode == 13) {
            activity.setPowerState(false);
            return;
        }
        if (commandCode == 2) {
            MassageChairViewModel viewModel = activity.viewModel;
            // The pause key's ack flips the paused state: newRunning, the negation of isPaused(),
            // is the new paused state. A missing view model or state gives true.
            boolean newRunning = !(viewModel != null && viewModel.stateLive.getValue() != null
                    && activity.viewModel.stateLive.getValue().isPaused());
            if (activity.viewModel != null) {
                activity.viewModel.setPaused(newRunning);
            }
            activity.updatePauseIcon(newRunning);
            return;
        }
        if (commandCode == 1) {
            activity.setPowerState(!activity.isPowerOn());
        }
    }
}
