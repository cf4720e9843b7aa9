/*
 * Fills PostDetailActivity from a loaded post: it hides the progress spinner, then either shows
 * the post's author, date, title, text and image pager, or passes an error message to showError.
 * Null text fields become empty strings. Images are sorted and paged, and for two or more a row of
 * dots is built, with PostImagePageListener registered to follow page changes.
 */
package app.ui.listener;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import app.shop.view.ImagePagerAdapter;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Post;
import com.cyrivo.blsmy01.mvp.model.PostImage;
import com.cyrivo.blsmy01.mvp.model.PostResponse;
import com.cyrivo.blsmy01.mvp.ui.PostDetailActivity;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PostLoadSuccessConsumer implements Consumer {
    public final PostDetailActivity activity;

    @Override
    public final void accept(Object obj) {
        String str;
        PostDetailActivity activity = this.activity;
        PostResponse res = (PostResponse) obj;
        // The spinner is hidden first so that it goes away on every path, the error paths
        // included.
        activity.binding.loadingProgress.setVisibility(View.GONE);

        if (res != null && res.isSuccess() && res.getData() != null) {
            Post post = res.getData().getPost();

            if (post != null) {
                activity.binding.contentContainer.setVisibility(View.VISIBLE);

                str = post.getAuthorName() != null ? post.getAuthorName() : "";
                activity.binding.detailAuthor.setText(str);

                Date createdAt = post.getCreatedAt();
                if (createdAt != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    str = dateFormat.format(createdAt);
                } else {
                    str = "";
                }
                activity.binding.detailDate.setText(str);

                str = post.getTitle() != null ? post.getTitle() : "";
                activity.binding.detailTitle.setText(str);

                str = post.getContent() != null ? post.getContent() : "";
                activity.binding.detailContent.setText(str);

                List<PostImage> images = post.getImages();
                if (images != null && !images.isEmpty()) {
                    activity.binding.detailImagesPager.setVisibility(View.VISIBLE);

                    // Sorting happens in place on the list that getImages returns, so the adapter
                    // and the page listener below both see the sorted order.
                    Collections.sort(images, PostImageOrderComparator.INSTANCE);

                    ImagePagerAdapter adapter = new ImagePagerAdapter(images);
                    activity.binding.detailImagesPager.setAdapter(adapter);

                    // With one image no dots are built, and control falls through to hide the
                    // indicator; with two or more, the return skips that hide.
                    if (images.size() > 1) {
                        activity.binding.detailImagesIndicator.setVisibility(View.VISIBLE);
                        int count = images.size();
                        activity.binding.detailImagesIndicator.removeAllViews();

                        for (int i = 0; i < count; i++) {
                            View dot = new View(activity);
                            // Sizes convert dp to pixels: at a density of 2.0, each dot is 16 px
                            // square with 8 px of margin on each side.
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, activity.getResources().getDisplayMetrics());
                            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                            params.setMargins(margin, 0, margin, 0);
                            dot.setLayoutParams(params);
                            // The first dot starts selected, matching the pager's starting page.
                            dot.setBackgroundResource(i == 0 ? R.drawable.indicator_dot_selected : R.drawable.indicator_dot_normal);

                            activity.binding.detailImagesIndicator.addView(dot);
                        }

                        PostImagePageListener listener = new PostImagePageListener(activity, images);
                        activity.binding.detailImagesPager.registerOnPageChangeCallback(listener);
                        return;
                    }
                } else {
                    activity.binding.detailImagesPager.setVisibility(View.GONE);
                }

                activity.binding.detailImagesIndicator.setVisibility(View.GONE);
            } else {
                // A successful response without a post is reported as an error too, and the
                // content container is never made visible on this path.
                str = "帖子数据为空";
                activity.showError(str);
            }
        } else {
            // A null response gets a fixed fallback text; a failed response, or one with no data,
            // shows the server's own message.
            str = res != null ? res.getMessage() : "获取帖子详情失败";
            activity.showError(str);
        }
    }

    public PostLoadSuccessConsumer(PostDetailActivity activity) {
        this.activity = activity;
    }
}
