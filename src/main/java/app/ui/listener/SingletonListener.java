/*
 * Shared AttentionDialog.CancelCallback with no state; use INSTANCE instead of new objects.
 */
package app.ui.listener;

import app.sleep.dialog.AttentionDialog;

/**
 * AttentionDialog取消回调的单例实现
 */
public final class SingletonListener implements AttentionDialog.CancelCallback {

    
    public static final SingletonListener INSTANCE = new SingletonListener();
}
