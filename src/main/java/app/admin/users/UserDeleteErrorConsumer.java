/*
 * Error handler for a delete-user request: it clears loading, shows a fixed prefix plus the
 * throwable's message, logs the failure and reports deleteSucceeded as false.
 */
package app.admin.users;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class UserDeleteErrorConsumer implements Consumer {

    public UserDeleteErrorConsumer(AdminUserManagerViewModel adminUserManagerViewModel) {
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
        errorMessage.setValue(message.toString());
        // Logged under the AdminUserManagerVM tag, which the create and update error handlers do
        // not do.
        Log.e("AdminUserManagerVM", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" + error.getMessage());
        this.viewModel.deleteSucceeded.setValue(false);
    }
}
