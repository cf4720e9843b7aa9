/*
 * On click, passes the adapter's host and the bound post to DiscoverFragment.openPostDetail, the
 * same call the favorite listener makes; nothing is shared from here.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Post;

public final class PostShareClickListener implements View.OnClickListener {

    public final DiscoverFragment.PostAdapter holder;
    public final Post post;

    public PostShareClickListener(DiscoverFragment.PostAdapter holder, Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        DiscoverFragment.openPostDetail(holder.host, post);
    }
}
