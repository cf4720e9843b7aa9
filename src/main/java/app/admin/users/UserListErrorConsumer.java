/*
 * Error handler for the user list load: it stops both progress indicators, publishes a fixed
 * prefix plus the throwable's message and logs the failure.
 */
package app.admin.users;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class UserListErrorConsumer implements Consumer {

    public UserListErrorConsumer(AdminUserManagerViewModel adminUserManagerViewModel) {
        this.viewModel = adminUserManagerViewModel;
    }
    public final AdminUserManagerViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        MutableLiveData<String> errorMessage = this.viewModel.errorMessage;
        StringBuilder message = new StringBuilder("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25: ");
        message.append(error.getMessage());
        this.viewModel.loading.setValue(false);
        // refreshing is cleared here as well as loading, as in UserListConsumer, so the indicator
        // started by refresh also stops on a network failure.
        this.viewModel.refreshing.setValue(false);
        errorMessage.setValue(message.toString());
        Log.e("AdminUserManagerVM", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff1a" + error.getMessage());
    }
}
