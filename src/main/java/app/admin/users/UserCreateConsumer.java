/*
 * Success handler for a create-user request: it clears loading and sets createSucceeded, and on
 * success reloads the list from page 1 through refresh.
 */
package app.admin.users;

import com.cyrivo.blsmy01.network.ApiResponse;

import io.reactivex.functions.Consumer;

public final class UserCreateConsumer implements Consumer {

    public UserCreateConsumer(AdminUserManagerViewModel adminUserManagerViewModel) {
        this.viewModel = adminUserManagerViewModel;
    }
    public final AdminUserManagerViewModel viewModel;

    @Override
    public void accept(Object o) {
        ApiResponse response = (ApiResponse) o;
        this.viewModel.loading.setValue(false);
        // A null or unsuccessful response publishes the server message, or a fixed fallback, and
        // reports false without reloading.
        if (response == null || !response.isSuccess()) {
            this.viewModel.errorMessage.setValue(response != null ? response.getMessage() : "\u521b\u5efa\u7528\u6237\u5931\u8d25");
            this.viewModel.createSucceeded.setValue(false);
            return;
        }
        this.viewModel.createSucceeded.setValue(true);
        this.viewModel.refresh();
    }
}
