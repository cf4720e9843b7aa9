/*
 * Opens a fixed web page from the user center screen. A click builds a VIEW intent for an https
 * address and starts it from the owning fragment, so the system picks which app shows the page.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class AboutUsClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public AboutUsClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://app-info.example/AboutUs/index.html"));
        fragment.startActivity(intent);
    }
}
