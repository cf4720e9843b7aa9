/*
 * Confirm-button handler of the delete dialog. It checks the view model's session, then sends the
 * delete request for the user's id with a bearer token, running the call on the IO scheduler and
 * delivering its result on the main thread.
 */
package app.admin.sales;

import android.content.DialogInterface;

import app.admin.users.AdminUserManagerViewModel;
import app.admin.users.UserDeleteConsumer;
import app.admin.users.UserDeleteErrorConsumer;

import com.cyrivo.blsmy01.mvp.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DeleteUserListener implements DialogInterface.OnClickListener {
    public final UserManagementFragment fragment;
    public final User user;

    public DeleteUserListener(UserManagementFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        User user = this.user;
        AdminUserManagerViewModel viewModel = this.fragment.viewModel;
        int userId = user.getId();
        // Without a logged-in session that holds an access token, only an error message is posted;
        // no request is sent and the loading flag is not set.
        if (viewModel.session == null || !viewModel.session.isLoggedIn() || viewModel.session.getAccessToken() == null) {
            viewModel.errorMessage.setValue("请先登录");
            return;
        }
        viewModel.loading.setValue(Boolean.TRUE);
        String bearerToken = "Bearer " + viewModel.session.getAccessToken();
        Disposable disposable = viewModel.apiService.deleteAdminUser(bearerToken, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDeleteConsumer(viewModel), new UserDeleteErrorConsumer(viewModel));
        // The subscription is added to the view model's disposables, alongside the others the view
        // model holds.
        viewModel.disposables.add(disposable);
    }
}
