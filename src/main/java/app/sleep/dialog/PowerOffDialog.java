/*
 * Builds a cancelable power-off confirmation dialog from dialog_power_off. CancelClickListener and
 * ConfirmClickListener handle its two buttons, and each invokes the matching public callback, if
 * set, before dismissing.
 */
package app.sleep.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;

/**
 * 自定义关机对话框
 */
public class PowerOffDialog extends Dialog {
    /**
     * Assigned by the caller after construction and read only when a button is tapped, so it can
     * be set any time before the tap.
     */
    public ConfirmCallbackListener confirmCallback;
    public CancelCallbackListener cancelCallback;

    public interface ConfirmCallbackListener {
        void onConfirm();
    }

    public interface CancelCallbackListener {
        void onCancel();
    }

    public PowerOffDialog(Context mContext) {
        super(mContext, R.style.DialogTheme);

        // 初始化对话框内容
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialog = inflater.inflate(R.layout.dialog_power_off, null);
        setContentView(dialog);

        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);

        // 设置取消按钮点击事件
        btnCancel.setOnClickListener( new CancelClickListener(this));

        // 设置确定按钮点击事件
        btnConfirm.setOnClickListener(new ConfirmClickListener(this));

        // 设置对话框属性
        setCancelable(true);
        // A back press or an outside tap also closes the dialog, but neither path calls
        // cancelCallback.
        setCanceledOnTouchOutside(true);
    }

}
