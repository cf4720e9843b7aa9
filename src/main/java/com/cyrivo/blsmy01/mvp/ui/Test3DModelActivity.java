/*
 * Test screen with two buttons: the test button gets a Test3DModelClickListener and the back
 * button a Test3DCloseListener, each given this activity.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.os.Bundle;
import android.widget.Button;

import com.cyrivo.blsmy01.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.Test3DCloseListener;
import app.ui.listener.Test3DModelClickListener;

/**
 * 3D模型测试页面
 */
public class Test3DModelActivity
    extends
        AppCompatActivity {

    @Override
    public void
    onCreate(
        Bundle savedInstanceState) {
        super.onCreate(
            savedInstanceState);
        // The layout must be set first, or the findViewById calls below return null.
        setContentView(
            R
                .layout
                .activity_test_3d_model);

        // 测试按钮
        Button
            btnTest3D =
            findViewById(
                R.id.btn_test_3d
            );
        btnTest3D.setOnClickListener(
            new Test3DModelClickListener(
                this
            )
        );

        // 返回按钮
        Button
            btnBack =
            findViewById(
                R.id.btn_back
            );
        btnBack.setOnClickListener(
            new Test3DCloseListener(
                this
            )
        );
    }
}
