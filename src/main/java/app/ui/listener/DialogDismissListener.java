/*
 * When the error dialog is dismissed by any means, clears the activity's commandSent flag and
 * drops its errorDialog reference.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 错误对话框关闭时的回调：重置发送状态并清空对话框引用。
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final MassageChairMVVMActivity activity;

    public DialogDismissListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MassageChairMVVMActivity owner = activity;
        owner.commandSent = false; // 重置发送状态
        owner.errorDialog = null;
    }
}
