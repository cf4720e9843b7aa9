/*
 * Collects the eleven required views of the activity_post_detail layout, under a LinearLayout
 * root, into one immutable object. The views include text fields, an avatar ImageView, a
 * ViewPager2 with an indicator row, a ProgressBar, an error TextView and an AppCompat Toolbar. The
 * inflate overloads build the tree and hand it to bind. bind checks each id in order and either
 * calls the private constructor or throws with the first missing id's resource name.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;

public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView detailAuthor;

  @NonNull
  public final ImageView detailAuthorAvatar;

  @NonNull
  public final TextView detailContent;

  @NonNull
  public final TextView detailDate;

  @NonNull
  public final LinearLayout detailImagesIndicator;

  @NonNull
  public final ViewPager2 detailImagesPager;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Typed as the AppCompat Toolbar, so the view with this id in the layout must be assignable to
   * that class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive already non-null from bind; the constructor only assigns them.
   */
  private ActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView detailAuthor,
      @NonNull ImageView detailAuthorAvatar, @NonNull TextView detailContent,
      @NonNull TextView detailDate, @NonNull LinearLayout detailImagesIndicator,
      @NonNull ViewPager2 detailImagesPager, @NonNull TextView detailTitle,
      @NonNull TextView errorText, @NonNull ProgressBar loadingProgress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.detailAuthor = detailAuthor;
    this.detailAuthorAvatar = detailAuthorAvatar;
    this.detailContent = detailContent;
    this.detailDate = detailDate;
    this.detailImagesIndicator = detailImagesIndicator;
    this.detailImagesPager = detailImagesPager;
    this.detailTitle = detailTitle;
    this.errorText = errorText;
    this.loadingProgress = loadingProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the view originally passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than parent, which
    // keeps bind's root cast valid; a non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // parent.addView runs only on this branch, so a null parent is acceptable only while
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out keeps id on the failed lookup. With error_text absent, the eight earlier
    // lookups succeed, the ninth breaks, and loading_progress and toolbar are skipped.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.detail_author;
      TextView detailAuthor = rootView.findViewById(id);
      if (detailAuthor == null) {
        break missingId;
      }

      id = R.id.detail_author_avatar;
      ImageView detailAuthorAvatar = rootView.findViewById(id);
      if (detailAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.detail_content;
      TextView detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detail_date;
      TextView detailDate = rootView.findViewById(id);
      if (detailDate == null) {
        break missingId;
      }

      id = R.id.detail_images_indicator;
      LinearLayout detailImagesIndicator = rootView.findViewById(id);
      if (detailImagesIndicator == null) {
        break missingId;
      }

      id = R.id.detail_images_pager;
      // findViewById is generic, so a view with this id but an incompatible class fails with
      // ClassCastException at this assignment instead of yielding null.
      ViewPager2 detailImagesPager = rootView.findViewById(id);
      if (detailImagesPager == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs rootView to be the layout's LinearLayout; a different root class throws here after
      // all lookups pass.
      return new ActivityPostDetailBinding((LinearLayout) rootView, contentContainer, detailAuthor,
          detailAuthorAvatar, detailContent, detailDate, detailImagesIndicator, detailImagesPager,
          detailTitle, errorText, loadingProgress, toolbar);
    }
    // The full resource name, e.g. "com.cyrivo.blsmy01:id/error_text", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
