/*
 * Error handler for a create-user request: it clears loading, shows a fixed prefix plus the
 * throwable's message, and reports createSucceeded as false so the screen can react to the
 * failure.
 */
package app.admin.users;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class UserCreateErrorConsumer implements Consumer {

    public UserCreateErrorConsumer(AdminUserManagerViewModel adminUserManagerViewModel) {
        this.viewModel = adminUserManagerViewModel;
    }
    public final AdminUserManagerViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        MutableLiveData<String> errorMessage = this.viewModel.errorMessage;
        StringBuilder message = new StringBuilder("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25: ");
        message.append(error.getMessage());
        // loading is cleared before the message is published, so an errorMessage observer already
        // sees loading as false.
        this.viewModel.loading.setValue(false);
        errorMessage.setValue(message.toString());
        this.viewModel.createSucceeded.setValue(false);
    }
}
