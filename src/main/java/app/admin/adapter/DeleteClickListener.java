/*
 * Click handler for a user row's delete button. It reaches the fragment through the adapter's
 * event listener and opens a confirmation dialog naming the user. The dialog's confirm button
 * hands off to DeleteUserListener and its cancel button closes the dialog.
 */
package app.admin.adapter;

import android.app.AlertDialog;
import android.view.View;

import app.admin.sales.AdminPresenterHolder;
import app.admin.sales.DeleteUserListener;
import app.admin.sales.DialogDismissListener;
import app.admin.sales.UserManagementFragment;

import com.cyrivo.blsmy01.mvp.model.User;

public final class DeleteClickListener implements View.OnClickListener {
    public final UserAdapter.UserViewHolder holder;
    public final User user;
    public final int position;

    public DeleteClickListener(UserAdapter.UserViewHolder holder, User user, int position) {
        this.holder = holder;
        this.user = user;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        UserAdapter.UserViewHolder userViewHolder = this.holder;
        User user = this.user;
        UserAdapter.UserEventListener eventListener = userViewHolder.adapter.eventListener;
        // No dialog appears while the adapter has no event listener attached.
        if (eventListener != null) {
            // The listener must be an AdminPresenterHolder or this cast throws ClassCastException;
            // its presenter field supplies the fragment whose activity hosts the dialog.
            UserManagementFragment fragment = ((AdminPresenterHolder) eventListener).presenter;
            // Ask for confirmation before deleting the user
            new AlertDialog.Builder(fragment.getActivity()).setTitle("确认删除")
                    .setMessage(new StringBuilder("确定要删除用户\"").append(user.getUsername())
                    .append("\"吗？此操作不可恢复。").toString())
                    .setPositiveButton("删除", new DeleteUserListener(fragment, user))
                    .setNegativeButton("取消", DialogDismissListener.INSTANCE).show();
        }
    }
}
