/*
 * Click handler in the user center that opens OrderListActivity from the fragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import java.util.Objects;

public final class UserCenterOrderClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment frag = this.fragment;
        // null 检查
        Objects.requireNonNull(frag);

        // 获取上下文并跳转
        Intent intent = new Intent(frag.getActivity(), OrderListActivity.class);
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached to
        // an activity.
        frag.startActivity(intent);
    }

    public UserCenterOrderClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }
}
