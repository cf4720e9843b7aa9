/*
 * Click handler for a user row's edit button. It forwards the user and adapter position captured
 * at bind time to the adapter's action listener, which must be a UserEditDialogPresenter or the
 * cast fails; with no action listener set the click is ignored.
 */
package app.admin.adapter;

import android.view.View;

import app.admin.sales.UserEditDialogPresenter;

import com.cyrivo.blsmy01.mvp.model.User;

public final class EditClickListener implements View.OnClickListener {
    public final UserAdapter.UserViewHolder holder;
    public final User user;
    public final int position;

    public EditClickListener(UserAdapter.UserViewHolder holder, User user, int position) {
        this.holder = holder;
        this.user = user;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        UserAdapter.UserViewHolder userViewHolder = this.holder;
        User user = this.user;
        int position = this.position;
        if (userViewHolder.adapter.actionListener != null) {
            ((UserEditDialogPresenter) userViewHolder.adapter.actionListener).onEditUser(user, position);
        }
    }
}
