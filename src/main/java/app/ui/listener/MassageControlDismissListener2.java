/*
 * Both fields belong to the activity and are reset on every dismissal, whether the dialog was
 * cancelled or dismissed in code.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 对话框被关闭时，将标记为false，清除dialog引用
 */
public final class MassageControlDismissListener2 implements DialogInterface.OnDismissListener {
    public final MassageControlActivity activity;

    public MassageControlDismissListener2(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.sending = false;
        activity.dialog = null;
    }
}
