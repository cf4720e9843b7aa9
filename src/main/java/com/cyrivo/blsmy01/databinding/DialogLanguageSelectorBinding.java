/*
 * Holds the language-selection dialog's views: two row containers, one radio button per language
 * and a cancel label. A holder comes from either inflate overload, which builds the layout and
 * delegates to bind, or from bind called directly on an existing tree. bind resolves the five ids
 * in declaration order and stops at the first one missing. It then turns that id into a readable
 * resource name for the exception.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class DialogLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as LinearLayout, so the layout must declare this id and ll_language_english on a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llLanguageChinese;

  @NonNull
  public final LinearLayout llLanguageEnglish;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final TextView tvCancel;

  private DialogLanguageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguageChinese, @NonNull LinearLayout llLanguageEnglish,
      @NonNull RadioButton rbChinese, @NonNull RadioButton rbEnglish, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llLanguageChinese = llLanguageChinese;
    this.llLanguageEnglish = llLanguageEnglish;
    this.rbChinese = rbChinese;
    this.rbEnglish = rbEnglish;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment happens below, and only when
    // asked for.
    View root = inflater.inflate(R.layout.dialog_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_language_chinese;
      LinearLayout llLanguageChinese = rootView.findViewById(id);
      if (llLanguageChinese == null) {
        break missingId;
      }

      id = R.id.ll_language_english;
      LinearLayout llLanguageEnglish = rootView.findViewById(id);
      if (llLanguageEnglish == null) {
        break missingId;
      }

      // The radio buttons are looked up after both rows, so if a row and a button are both absent,
      // the row's id is the one reported.
      id = R.id.rb_chinese;
      RadioButton rbChinese = rootView.findViewById(id);
      if (rbChinese == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast still requires the root itself to be a LinearLayout.
      return new DialogLanguageSelectorBinding((LinearLayout) rootView, llLanguageChinese,
          llLanguageEnglish, rbChinese, rbEnglish, tvCancel);
    }
    // For example, a tree with every id except tv_cancel passes the first four lookups and breaks
    // at the fifth, and the exception names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
