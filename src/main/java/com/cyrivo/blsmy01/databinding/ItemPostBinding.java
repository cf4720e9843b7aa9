/*
 * Binds the post item layout, R.layout.item_post, exposing the author avatar, title, content,
 * author and date texts, a FrameLayout image container, a ViewPager2, a page indicator text, a
 * more-menu icon and a view-more LinearLayout. inflate builds the tree and delegates to bind, so
 * both entry points share one validation path. bind checks ten ids in a fixed order, throws on the
 * first one absent, and builds the binding only when every field can be filled.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView postAuthor;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final FrameLayout postImagesContainer;

  @NonNull
  public final ViewPager2 postImagesPager;

  @NonNull
  public final ImageView postMoreMenu;

  @NonNull
  public final TextView postPageIndicator;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final LinearLayout postViewMore;

  private ItemPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView authorAvatar,
      @NonNull TextView postAuthor, @NonNull TextView postContent, @NonNull TextView postDate,
      @NonNull FrameLayout postImagesContainer, @NonNull ViewPager2 postImagesPager,
      @NonNull ImageView postMoreMenu, @NonNull TextView postPageIndicator,
      @NonNull TextView postTitle, @NonNull LinearLayout postViewMore) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.postAuthor = postAuthor;
    this.postContent = postContent;
    this.postDate = postDate;
    this.postImagesContainer = postImagesContainer;
    this.postImagesPager = postImagesPager;
    this.postMoreMenu = postMoreMenu;
    this.postPageIndicator = postPageIndicator;
    this.postTitle = postTitle;
    this.postViewMore = postViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes go unapplied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the return value the post's own root; a null
      // parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.author_avatar;
      ImageView authorAvatar = rootView.findViewById(id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.post_author;
      TextView postAuthor = rootView.findViewById(id);
      if (postAuthor == null) {
        break missingId;
      }

      id = R.id.post_content;
      TextView postContent = rootView.findViewById(id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.post_date;
      TextView postDate = rootView.findViewById(id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.post_images_container;
      FrameLayout postImagesContainer = rootView.findViewById(id);
      if (postImagesContainer == null) {
        break missingId;
      }

      id = R.id.post_images_pager;
      // findViewById searches the whole subtree from the root, so the pager is found at any
      // nesting depth.
      ViewPager2 postImagesPager = rootView.findViewById(id);
      if (postImagesPager == null) {
        break missingId;
      }

      id = R.id.post_more_menu;
      ImageView postMoreMenu = rootView.findViewById(id);
      if (postMoreMenu == null) {
        break missingId;
      }

      id = R.id.post_page_indicator;
      TextView postPageIndicator = rootView.findViewById(id);
      if (postPageIndicator == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.post_view_more;
      // The generic findViewById result is cast to LinearLayout on this assignment, so a view with
      // this id of another type throws ClassCastException here rather than breaking out.
      LinearLayout postViewMore = rootView.findViewById(id);
      if (postViewMore == null) {
        break missingId;
      }

      // Every local is non-null by this point, and the root cast is the only step left that can
      // fail.
      return new ItemPostBinding((LinearLayout) rootView, authorAvatar, postAuthor, postContent,
          postDate, postImagesContainer, postImagesPager, postMoreMenu, postPageIndicator,
          postTitle, postViewMore);
    }
    // If post_title were the first id absent, the thrown message would end with id/post_title, the
    // name getResourceName gives for R.id.post_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
