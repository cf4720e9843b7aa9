/*
 * Click listener that calls the home fragment's selectCategory with the key "massage_chair" and
 * the fragment's massageChairText field, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

/**
 * 按摩椅分类按钮点击监听器
 */
public final class HomeMassageChairListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeMassageChairListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        fragment.selectCategory("massage_chair", fragment.massageChairText);
    }
}
