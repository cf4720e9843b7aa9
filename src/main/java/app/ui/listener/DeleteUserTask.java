/*
 * Dialog click handler that deletes the user account. It reads the session token and sends the
 * delete request for the stored user id on an IO thread. It then hands the result to a logout
 * consumer or to an error consumer on the main thread.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;
import com.cyrivo.blsmy01.network.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DeleteUserTask implements DialogInterface.OnClickListener {
    public final UserCenterFragment fragment;
    public final String userId;

    public DeleteUserTask(UserCenterFragment userCenterFragment, String userId) {
        this.fragment = userCenterFragment;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserCenterFragment userCenterFragment = this.fragment;
        String userId = this.userId;
        String token = userCenterFragment.sessionManager.getToken();
        // Without a token no request is sent, and the user only gets a short 'please log in first'
        // toast.
        if (token == null) {
            Toast.makeText(userCenterFragment.requireContext(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Disposable disposable = userCenterFragment.apiService.deleteUser("Bearer " + token, new ApiService.DeleteUserRequest(userId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogoutResponseConsumer(userCenterFragment), new DeleteAccountErrorConsumer(userCenterFragment));
        CompositeDisposable disposables = userCenterFragment.disposables;
        // Adding the subscription to the fragment's composite lets it be disposed along with the
        // fragment; if the composite is null the request still runs, but nothing tracks it.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }
}
