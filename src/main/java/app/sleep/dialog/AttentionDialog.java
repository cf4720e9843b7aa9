/*
 * Builds a cancelable confirmation dialog from dialog_attention. Its cancel and confirm buttons go
 * to DismissClickListener and AttentionConfirmListener, which read the public callback fields when
 * a click happens.
 */
package app.sleep.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cyrivo.blsmy01.R;

public class AttentionDialog extends Dialog {
    /**
     * When set, this must be a DeviceConnectCallback, because the confirm handler casts it to that
     * type.
     */
    public ConfirmCallback confirmListener;
    /**
     * When set, this must be a SingletonListener for the same reason in the cancel handler.
     */
    public CancelCallback cancelListener;

    public interface CancelCallback {
    }

    public interface ConfirmCallback {
    }

    public AttentionDialog(Context mContext) {
        super(mContext, R.style.DialogTheme);

        View dialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_attention, null);
        setContentView(dialog);

        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        Button confirmButton = dialog.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(new DismissClickListener(this));
        confirmButton.setOnClickListener(new AttentionConfirmListener(this));

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

}
