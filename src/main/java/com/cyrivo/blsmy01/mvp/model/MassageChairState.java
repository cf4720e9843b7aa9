package com.cyrivo.blsmy01.mvp.model;

/**
 * The chair's power and pause state as the screens show it; power is 1 when on, 0 when off.
 */
public class MassageChairState {
    private int power;
    private boolean paused;

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
