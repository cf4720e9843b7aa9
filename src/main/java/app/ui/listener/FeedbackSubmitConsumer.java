/*
 * Handles the server's reply to a feedback submission: the submit button is re-enabled in every
 * case, then success resets the form and reloads the feedback list, while failure toasts the
 * server's message.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;
import com.cyrivo.blsmy01.network.ApiResponse;

import io.reactivex.functions.Consumer;

public final class FeedbackSubmitConsumer implements Consumer<ApiResponse> {
    public final FeedbackActivity activity;

    @Override
    public final void accept(ApiResponse response) {
        FeedbackActivity activity = this.activity;
        activity.binding.btnSubmit.setEnabled(true);
        if (response.isSuccess()) {
            activity.showToast(activity.getString(R.string.feedback_success));
            activity.binding.rbApp.setChecked(true);
            activity.binding.etTitle.setText("");
            activity.binding.etContent.setText("");
            activity.imagePaths.clear();
            // The lone empty path is the add-image slot that the image list keeps at its end.
            activity.imagePaths.add("");
            activity.imageAdapter.notifyDataSetChanged();
            activity.loadFeedbackList();
        } else {
            activity.showToast(response.getMessage());
        }
    }

    public FeedbackSubmitConsumer(FeedbackActivity activity) {
        this.activity = activity;
    }
}
