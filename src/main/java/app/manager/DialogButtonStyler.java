/*
 * Styles an AlertDialog's positive and negative buttons once the dialog is shown, which is when
 * getButton can return them. Each button that exists gets a color resource and 32 by 16 pixel
 * padding, while a missing button is skipped. It is meant to be registered as the dialog's show
 * listener before show is called.
 */
package app.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.cyrivo.blsmy01.R;

public final class DialogButtonStyler implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;

    public DialogButtonStyler(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            positiveButton.setPadding(32, 16, 32, 16);
        }
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(context.getResources().getColor(R.color.black));
            negativeButton.setPadding(32, 16, 32, 16);
        }
    }
}
