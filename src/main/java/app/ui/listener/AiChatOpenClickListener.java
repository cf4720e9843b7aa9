/*
 * Click handler in the user center fragment that launches the chat screen.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * Opens AIChatActivity with an explicit intent, using the Context returned by fragment.requireContext().
 */
public final class AiChatOpenClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public AiChatOpenClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click arriving after detachment crashes rather than silently doing nothing.
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, AIChatActivity.class);
        context.startActivity(intent);
    }
}
