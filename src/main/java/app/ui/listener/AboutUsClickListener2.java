/*
 * Opens an external web page about the app when a view is clicked. It sends a generic view intent
 * from the user-center fragment, so the system picks a browser or another handler for the address.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import java.util.Objects;

public final class AboutUsClickListener2 implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public AboutUsClickListener2(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // Fragment.startActivity throws IllegalStateException if the fragment is not attached to a
        // host, so this must run while it is shown.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://site.example/AboutUs/index.html"));
        fragment.startActivity(intent);
    }
}
