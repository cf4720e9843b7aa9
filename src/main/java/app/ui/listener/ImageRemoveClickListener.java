/*
 * Removes one feedback image by list index, keeps the empty add slot at the end of imagePaths,
 * then refreshes the adapter.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity.FeedbackImageAdapter;

public final class ImageRemoveClickListener implements View.OnClickListener {
    public final FeedbackImageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        FeedbackImageAdapter adapter = this.adapter;
        int position = this.position;
        adapter.activity.imagePaths.remove(position);
        
        // 保证列表末尾始终留有一个空位用于添加图片
        if (adapter.activity.imagePaths.isEmpty() || !adapter.activity.imagePaths.get(adapter.activity.imagePaths.size() - 1).isEmpty()) {
            adapter.activity.imagePaths.add("");
        }
        adapter.notifyDataSetChanged();
    }

    public ImageRemoveClickListener(FeedbackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
