/*
 * Runnable that sets MassageControlFragment's controlPanelAnimating back to false each time it
 * runs, so posting it with a delay schedules that reset.
 */
package app.massage.ui;

/**
 * 将timerRunning标志复位的Runnable
 */
public final class ResetFlagRunnable implements Runnable {
    public final MassageControlFragment panel;
    
    public ResetFlagRunnable(MassageControlFragment panel) {
        this.panel = panel;
    }
    
    @Override
    public final void run() {
        panel.controlPanelAnimating = false;
    }
}
