/*
 * Cancel button handler for AttentionDialog that closes the dialog through dismiss. A set
 * cancelListener is cast to SingletonListener and receives no call.
 */
package app.sleep.dialog;

import android.view.View;

import app.ui.listener.SingletonListener;

public final /* synthetic */ class DismissClickListener implements View.OnClickListener {
    public final /* synthetic */ AttentionDialog owner;

    @Override
    public final void onClick(View view) {
        AttentionDialog dialog = this.owner;
        if (dialog.cancelListener != null) {
            // 取消回调没有额外操作
            SingletonListener singletonListener = (SingletonListener) dialog.cancelListener;
        }
        // Runs with or without a listener.
        dialog.dismiss();
    }

    public /* synthetic */ DismissClickListener(AttentionDialog owner) {
        this.owner = owner;
    }
}
