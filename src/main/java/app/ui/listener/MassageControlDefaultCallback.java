/*
 * Shared, stateless PowerOffDialog cancel listener whose onCancel does nothing, so the single
 * INSTANCE serves any caller that needs no cancel action.
 */
package app.ui.listener;

import app.sleep.dialog.PowerOffDialog;

/**
 * A no-op {@link PowerOffDialog.CancelCallbackListener}.
 */
public final class MassageControlDefaultCallback implements PowerOffDialog.CancelCallbackListener {
    public static final MassageControlDefaultCallback INSTANCE = new MassageControlDefaultCallback();

    @Override
    public void onCancel() {
    }
}
