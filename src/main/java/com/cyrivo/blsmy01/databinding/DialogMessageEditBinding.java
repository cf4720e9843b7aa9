/*
 * Binds the message-edit dialog layout to an EditText for the message and a TextView for its
 * character count, both required. inflate creates the tree, and bind checks et_message and then
 * tv_char_count under the root. It returns the holder or throws with the name of the first id not
 * found. The holder does not connect the two views, so keeping the count text in step with the
 * field is left to the code using them.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class DialogMessageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvCharCount;

  private DialogMessageEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull TextView tvCharCount) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.tvCharCount = tvCharCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; it is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = rootView.findViewById(id);
      if (tvCharCount == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; the root must be a LinearLayout for the cast.
      return new DialogMessageEditBinding((LinearLayout) rootView, etMessage, tvCharCount);
    }
    // If et_message is missing, tv_char_count is never looked up, and the message names
    // et_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
