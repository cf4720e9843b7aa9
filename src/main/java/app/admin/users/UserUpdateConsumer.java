/*
 * Success handler for an update-user request: it clears loading and sets updateSucceeded, and on
 * success reloads the list from page 1 through refresh.
 */
package app.admin.users;

import com.cyrivo.blsmy01.network.ApiResponse;

import io.reactivex.functions.Consumer;

public final class UserUpdateConsumer implements Consumer {

    public UserUpdateConsumer(AdminUserManagerViewModel adminUserManagerViewModel) {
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
            this.viewModel.errorMessage.setValue(response != null ? response.getMessage() : "\u66f4\u65b0\u7528\u6237\u5931\u8d25");
            this.viewModel.updateSucceeded.setValue(false);
            return;
        }
        this.viewModel.updateSucceeded.setValue(true);
        this.viewModel.refresh();
    }
}
