/*
 * Holds the five required views of the activity_qr_code_scanner layout, whose root is a
 * RelativeLayout: two ImageViews, a nested RelativeLayout frame, a plain View line and a
 * SurfaceView. inflate builds the tree without attaching it during inflation, optionally adds it
 * to a parent, and passes it to bind. bind resolves the ids in a fixed order and either constructs
 * the holder or throws, naming the first missing id.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final RelativeLayout scanFrame;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View scanLine;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ActivityQrCodeScannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlash, @NonNull RelativeLayout scanFrame, @NonNull View scanLine,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.scanFrame = scanFrame;
    this.scanLine = scanLine;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of parent is what lets bind cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    // addView is called on parent only here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // On a break, id keeps the failed lookup. If scan_frame is absent, iv_back and iv_flash are
    // found, the third check breaks, and scan_line and surface_view are not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.scan_frame;
      RelativeLayout scanFrame = rootView.findViewById(id);
      if (scanFrame == null) {
        break missingId;
      }

      id = R.id.scan_line;
      View scanLine = rootView.findViewById(id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root; scanFrame, though also
      // a RelativeLayout, is a separate view found by id below it.
      return new ActivityQrCodeScannerBinding((RelativeLayout) rootView, ivBack, ivFlash,
          scanFrame, scanLine, surfaceView);
    }
    // The message carries the full name, e.g. "com.cyrivo.blsmy01:id/surface_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
