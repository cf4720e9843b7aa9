/*
 * Handles a tap anywhere on a user row the same way as the edit button: when the adapter has an
 * action listener, it is cast to UserEditDialogPresenter and asked to open the edit dialog for the
 * user and position captured at bind time.
 */
package app.admin.adapter;

import android.view.View;

import app.admin.sales.UserEditDialogPresenter;

import com.cyrivo.blsmy01.mvp.model.User;

public final class ItemClickListener implements View.OnClickListener {
    public final UserAdapter.UserViewHolder holder;
    public final User user;
    public final int position;

    public ItemClickListener(UserAdapter.UserViewHolder holder, User user, int position) {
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
