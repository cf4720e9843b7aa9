/*
 * Error handler for the dashboard statistics request: it clears the view model's loading flag and
 * publishes a fixed prefix followed by the throwable's message as errorMessage.
 */
package app.admin.users;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class DashboardErrorConsumer implements Consumer {

    public DashboardErrorConsumer(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }
    public final DashboardViewModel viewModel;

    @Override
    public void accept(Object o) {
        // The raw Consumer receives the Throwable as Object. An error with no message appends the
        // text null.
        Throwable error = (Throwable) o;
        MutableLiveData<String> errorMessage = this.viewModel.errorMessage;
        StringBuilder message = new StringBuilder("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25: ");
        message.append(error.getMessage());
        this.viewModel.loading.setValue(false);
        errorMessage.setValue(message.toString());
    }
}
