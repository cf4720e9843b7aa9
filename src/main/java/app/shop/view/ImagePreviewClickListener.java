/*
 * On tap, opens an ImagePreviewDialog over the image list held by the adapter's listener, starting
 * at the tapped position. The listener must be a DeviceListHolder with a non-null target fragment,
 * because the listener is cast and the fragment is checked with requireNonNull. A null listener or
 * an empty list does nothing.
 */
package app.shop.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrivo.blsmy01.mvp.model.PostImage;

import app.ui.listener.DeviceListHolder;
import app.sleep.dialog.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final ImagePagerAdapter adapter;

    public final int position;

    public final PostImage image;

    public ImagePreviewClickListener(ImagePagerAdapter imagePagerAdapter, int i, PostImage postImage) {
        this.adapter = imagePagerAdapter;
        this.position = i;
        this.image = postImage;
    }

    @Override
    public final void onClick(View view) {
        ImagePagerAdapter.ImagePagerListener listener = this.adapter.listener;
        if (listener != null) {
            DeviceListHolder holder = (DeviceListHolder) listener;
            Fragment fragment = holder.target;
            List images = holder.items;
            Objects.requireNonNull(fragment);
            if (images != null && !images.isEmpty()) {
                ImagePreviewDialog dialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                // The list is copied into an ArrayList so it can be stored as a Serializable in
                // the dialog arguments, and "start_position" is this adapter position.
                bundle.putSerializable("images", new ArrayList<>(images));
                bundle.putInt("start_position", this.position);
                dialog.setArguments(bundle);
                fragment.getParentFragmentManager();
                FragmentManager manager = fragment.getParentFragmentManager();
                // 以对话框形式添加预览并提交事务
                dialog.show(manager, "ImagePreviewDialog");
            }
        }
    }
}
