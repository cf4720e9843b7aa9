/*
 * Shows the delete-account dialog from the user center. A click inflates a layout with a password
 * field and cancel and confirm buttons, wires cancel to dismiss the dialog and confirm to
 * DeleteAccountClickListener, then styles and shows the dialog. A new dialog is built on every
 * click.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class DeleteAccountClickListener2 implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public DeleteAccountClickListener2(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserCenterFragment userCenterFragment = this.fragment;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(userCenterFragment.requireContext(), R.style.RoundedDialog);
        View inflate = LayoutInflater.from(userCenterFragment.requireContext()).inflate(R.layout.dialog_delete_account, null);
        EditText editText = (EditText) inflate.findViewById(R.id.et_password);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_confirm);
        builder.setView(inflate);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        textView.setOnClickListener(new DialogDismissClickListener(dialog));
        // The confirm listener gets both the password field and the dialog, so it can read the
        // entry and close the dialog itself.
        textView2.setOnClickListener(new DeleteAccountClickListener(userCenterFragment, editText, dialog));
        dialog.getWindow().addFlags(2);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Dims the screen behind the dialog by 70%.
        attributes.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(attributes);
        // The width is 85% of the screen width, so a 1080 px screen gives 918 px. The -2 is
        // WRAP_CONTENT, so the height follows the content.
        dialog.getWindow().setLayout((int) (userCenterFragment.getResources().getDisplayMetrics().widthPixels * 0.85d), -2);
        dialog.show();
    }
}
