/*
 * On click, gets the register presenter's view. If one is attached, it posts
 * RegisterToLoginRunnable on that activity's UI thread. The cast assumes the view is a
 * RegisterActivity.
 */
package app.ui.listener;

import android.view.View;

import app.contract.RegisterView;

import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

public final class RegisterUiRunnerListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterUiRunnerListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterView view = activity.presenter.view;
        if (view != null) {
            ((RegisterActivity) view).runOnUiThread(new RegisterToLoginRunnable((RegisterActivity) view));
        }
    }
}
