/*
 * On click, starts FeedbackActivity through the fragment's context. requireContext() throws
 * IllegalStateException if the fragment is not attached when the click arrives.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class UserCenterFeedbackListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterFeedbackListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }
}
