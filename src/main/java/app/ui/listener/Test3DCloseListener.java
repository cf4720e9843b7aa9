/*
 * On click, finishes the 3D model activity.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.Test3DModelActivity;

public final class Test3DCloseListener implements View.OnClickListener {
    public final Test3DModelActivity activity;

    public Test3DCloseListener(Test3DModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
