/*
 * Keeps the post detail's image indicator dots in step with the image pager. On each page change
 * it marks the dot at the selected position as selected and resets all the others.
 */
package app.ui.listener;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityPostDetailBinding;
import com.cyrivo.blsmy01.mvp.ui.PostDetailActivity;

import app.base.BaseBindingActivity;

import java.util.List;

public class PostImagePageListener extends ViewPager2.OnPageChangeCallback {
    public final PostDetailActivity activity;
    public final List images;

    public PostImagePageListener(PostDetailActivity postDetailActivity, List list) {
        this.activity = postDetailActivity;
        this.images = list;
    }

    @Override
    public void onPageSelected(int position) {
        BaseBindingActivity activity = this.activity;
        // Loops over the image count, not the indicator's child count. A missing child is skipped
        // by the null check below. For example, with 3 images and position 1, dots 0 and 2 become
        // normal and dot 1 becomes selected.
        int size = this.images.size();
        // Highlight the indicator dot of the selected page
        for (int index = 0; index < size; index++) {
            View indicator = ((ActivityPostDetailBinding) activity.binding).detailImagesIndicator.getChildAt(index);
            if (indicator != null) {
                indicator.setBackgroundResource(index == position ? R.drawable.indicator_dot_selected
                        : R.drawable.indicator_dot_normal);
            }
        }
    }
}
