/*
 * Feeds a pager of post images, loading each PostImage's URL with Glide into one ImageView per
 * page. A relative image path is made into a full URL by combining it with RetrofitClient's base
 * URL. Pages with no usable path show plain black. The fitCenter flag, fixed at construction,
 * selects both the ImageView scale type and the matching Glide transformation. Tapping a page
 * hands its position and image to ImagePreviewClickListener.
 */
package app.shop.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.PostImage;
import com.cyrivo.blsmy01.network.RetrofitClient;

import app.util.TextHelper;

import java.util.List;
import java.util.Objects;

public class ImagePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PostImage> images;
    public ImagePagerListener listener;
    public boolean fitCenter; // 是否使用fitCenter缩放模式

    public interface ImagePagerListener {
        // 图片点击事件在fragment中处理
    }

    public static class ImagePagerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImagePagerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    public ImagePagerAdapter(List<PostImage> images) {
        this.images = images;
        this.fitCenter = false; // 默认使用centerCrop
    }

       public ImagePagerAdapter(List<PostImage> images, boolean fitCenter) {
               this.images = images;
               this.fitCenter = fitCenter;
           }

           @Override
           public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
               View view = TextHelper.inflate(parent, R.layout.item_image_pager, parent, false);
               return new ImagePagerViewHolder(view);
           }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
               ImagePagerViewHolder pagerHolder = (ImagePagerViewHolder) holder;
               PostImage image = images.get(position);

               Objects.requireNonNull(pagerHolder);

               // 获取图片URL
               String imageUrl = null;
               // A null image, a null URL or an empty URL leaves imageUrl null, which falls
               // through to the black fallback further down.
               if (image != null && image.getImageUrl() != null) {
                   String url = image.getImageUrl();
                   if (url != null && !url.isEmpty()) {
                       String baseUrl = RetrofitClient.getBaseUrl();
                       // A path that starts with "/" goes to concat as it is; otherwise an extra
                       // "/" argument is placed between base and path. Both "img/a.jpg" and
                       // "/img/a.jpg" therefore reach concat with one slash before the path.
                       if (url.startsWith("/")) {
                           imageUrl = TextHelper.concat(baseUrl, url);
                       } else {
                           imageUrl = TextHelper.concat(baseUrl, "/", url);
                       }
                   }
               }

               if (imageUrl != null && !imageUrl.isEmpty()) {
                   // 根据参数选择缩放模式
                if (fitCenter) {
                    pagerHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    pagerHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                // Black is shown while loading and again if the request fails, matching the no-URL
                // case.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = com.bumptech.glide.Glide.with(pagerHolder.itemView.getContext())
                        .load(imageUrl)
                        .placeholder(android.R.color.black)
                        .error(android.R.color.black);

                // 应用缩放变换后加载到图片视图
                Objects.requireNonNull(requestBuilder);
                // Picks the optional transformation that matches the scale type set above; Glide's
                // optional variants skip the transformation rather than fail when it does not
                // apply to the loaded resource type.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> transformed = fitCenter ? requestBuilder.optionalFitCenter() : requestBuilder.optionalCenterCrop();
                           transformed.into(pagerHolder.imageView);
                       } else {
                           // 如果没有图片URL，显示占位图
                           pagerHolder.imageView.setImageResource(android.R.color.black);
                       }

                       // 点击图片预览
                       pagerHolder.itemView.setOnClickListener(new ImagePreviewClickListener(this, position, image));
               }

               @Override
        public int getItemCount() {
            // A null list yields zero pages.
            return images != null ? images.size() : 0;
    }
}
