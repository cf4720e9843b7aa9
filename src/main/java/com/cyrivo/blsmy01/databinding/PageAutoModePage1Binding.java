/*
 * Binds the page_auto_mode_page1 layout, turning eight LinearLayouts under a LinearLayout root
 * into public final fields. inflate creates the hierarchy, optionally attaches it to a parent and
 * passes the root to bind. bind resolves all eight ids in a fixed order and returns a binding only
 * when each one is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PageAutoModePage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backRelief;

  @NonNull
  public final LinearLayout deepMassage;

  @NonNull
  public final LinearLayout dreamTime;

  @NonNull
  public final LinearLayout golf;

  @NonNull
  public final LinearLayout menFitness;

  @NonNull
  public final LinearLayout quickRelief;

  @NonNull
  public final LinearLayout rockingSleep;

  @NonNull
  public final LinearLayout thaiStretch;

  /**
   * Called only from bind after every lookup succeeded, so none of the eight fields is ever null.
   */
  private PageAutoModePage1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backRelief, @NonNull LinearLayout deepMassage,
      @NonNull LinearLayout dreamTime, @NonNull LinearLayout golf,
      @NonNull LinearLayout menFitness, @NonNull LinearLayout quickRelief,
      @NonNull LinearLayout rockingSleep, @NonNull LinearLayout thaiStretch) {
    this.rootView = rootView;
    this.backRelief = backRelief;
    this.deepMassage = deepMassage;
    this.dreamTime = dreamTime;
    this.golf = golf;
    this.menFitness = menFitness;
    this.quickRelief = quickRelief;
    this.rockingSleep = rockingSleep;
    this.thaiStretch = thaiStretch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater applies no parent-derived layout params to the root, so the
   * caller must set them when adding it to a container.
   */
  @NonNull
  public static PageAutoModePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAutoModePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflation returns the layout's own root, which is the view bind
    // expects to receive.
    View root = inflater.inflate(R.layout.page_auto_mode_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAutoModePage1Binding bind(@NonNull View rootView) {
    // Each required lookup first stores its id here. A failure at rocking_sleep, for example,
    // leaves R.id.rocking_sleep in id, and thai_stretch is never looked up.
    int id;
    missingId: {
      id = R.id.back_relief;
      LinearLayout backRelief = rootView.findViewById(id);
      if (backRelief == null) {
        break missingId;
      }

      id = R.id.deep_massage;
      LinearLayout deepMassage = rootView.findViewById(id);
      if (deepMassage == null) {
        break missingId;
      }

      id = R.id.dream_time;
      LinearLayout dreamTime = rootView.findViewById(id);
      if (dreamTime == null) {
        break missingId;
      }

      id = R.id.golf;
      LinearLayout golf = rootView.findViewById(id);
      if (golf == null) {
        break missingId;
      }

      id = R.id.men_fitness;
      LinearLayout menFitness = rootView.findViewById(id);
      if (menFitness == null) {
        break missingId;
      }

      id = R.id.quick_relief;
      LinearLayout quickRelief = rootView.findViewById(id);
      if (quickRelief == null) {
        break missingId;
      }

      id = R.id.rocking_sleep;
      LinearLayout rockingSleep = rootView.findViewById(id);
      if (rockingSleep == null) {
        break missingId;
      }

      id = R.id.thai_stretch;
      LinearLayout thaiStretch = rootView.findViewById(id);
      if (thaiStretch == null) {
        break missingId;
      }

      // Every field is a LinearLayout, so a view with one of these ids but another widget class
      // fails at its assignment with ClassCastException. This cast applies the same check to the
      // root.
      return new PageAutoModePage1Binding((LinearLayout) rootView, backRelief, deepMassage,
          dreamTime, golf, menFitness, quickRelief, rockingSleep, thaiStretch);
    }
    // Reached only through a break, so id always holds the id of the required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
