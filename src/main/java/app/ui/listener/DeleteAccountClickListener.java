/*
 * Handles the confirm button of the password prompt for deleting the account. An empty password
 * only shows a toast and leaves the prompt open. Otherwise the prompt closes and a second dialog
 * warns that the action cannot be undone. That dialog's confirm button runs DeleteUserTask with
 * the entered password.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * 注销账号密码输入框「确定」按钮的点击监听：密码为空时提示；否则关闭输入框，
 * 再弹出二次确认对话框，确认后携带输入的密码执行注销。
 */
public final class DeleteAccountClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;
    public final EditText passwordInput;
    public final AlertDialog dialog;

    public DeleteAccountClickListener(UserCenterFragment fragment, EditText passwordInput,
                                      AlertDialog dialog) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UserCenterFragment owner = fragment;
        // Because the input is trimmed, a password made only of spaces counts as empty.
        String password = passwordInput.getText().toString().trim();
        if (password.isEmpty()) {
            Toast.makeText(owner.getContext(), "请输入密码以确认注销", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();

            // 显示确认对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
            builder.setTitle("确认注销")
                    .setMessage("确定要注销账号吗？此操作不可撤销！")
                    .setPositiveButton("确定注销", new DeleteUserTask(owner, password))
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }
}
