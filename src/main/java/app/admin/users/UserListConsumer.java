/*
 * Success handler for the user list load started by AdminUserManagerViewModel.loadUsers: it ends
 * both the loading and refreshing indicators, then publishes the page's users and pagination or an
 * error message.
 */
package app.admin.users;

import com.cyrivo.blsmy01.network.ApiResponse;
import com.cyrivo.blsmy01.network.ApiService;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class UserListConsumer implements Consumer {

    public UserListConsumer(AdminUserManagerViewModel adminUserManagerViewModel) {
        this.viewModel = adminUserManagerViewModel;
    }
    public final AdminUserManagerViewModel viewModel;

    @Override
    public void accept(Object o) {
        ApiResponse response = (ApiResponse) o;
        // Both indicators are cleared before the result is checked, so they stop on success and on
        // failure alike.
        this.viewModel.loading.setValue(false);
        this.viewModel.refreshing.setValue(false);
        // On failure, users and pagination keep their previous values, so the last loaded page
        // stays in place.
        if (response == null || !response.isSuccess() || response.getData() == null) {
            MutableLiveData<String> errorMessage = this.viewModel.errorMessage;
            String message = response != null ? response.getMessage() : "\u52a0\u8f7d\u7528\u6237\u5217\u8868\u5931\u8d25";
            errorMessage.setValue(message);
            return;
        }
        ApiService.UserListResponse data = (ApiService.UserListResponse) response.getData();
        // The list and pagination come from the same response and are set one after the other. A
        // null user list is passed on unchanged.
        this.viewModel.users.setValue(data.getUsers());
        MutableLiveData<ApiService.UserListResponse.Pagination> pagination = this.viewModel.pagination;
        pagination.setValue(data.getPagination());
    }
}
