/*
 * Shows one Device passed as a Parcelable "device" extra and offers connect, start and stop
 * buttons. onCreate binds the views and attaches listener objects that hold this activity. It then
 * calls updateButtons and updateDetails, both of which read the device's connected state, and
 * listeners can call them again after that state changes. A missing extra leaves device null, and
 * both update methods then do nothing, so the layout defaults remain.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.DeviceDetailStopListener;
import app.ui.listener.DeviceDetailToggleListener;
import app.ui.listener.MassageStartClickListener;

/**
 * 设备详情界面
 */

public class DeviceDetailActivity extends AppCompatActivity {


    /**
     * Null when the launching Intent has no "device" extra.
     */
    public Device device;
    public TextView nameView;
    public TextView typeView;
    public TextView statusView;
    public TextView firmwareView;
    public Button connectButton;
    public Button startButton;
    public Button stopButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);

        // 获取传递的设备对象
        device = getIntent().getParcelableExtra("device");

        // 初始化视图
        nameView = findViewById(R.id.tv_device_name);
        typeView = findViewById(R.id.tv_device_type);
        statusView = findViewById(R.id.tv_connection_status);
        firmwareView = findViewById(R.id.tv_firmware_version);
        connectButton = findViewById(R.id.btn_connect);
        startButton = findViewById(R.id.btn_start_massage);
        stopButton = findViewById(R.id.btn_stop_massage);

        // 设置按钮点击监听
        connectButton.setOnClickListener(new DeviceDetailToggleListener(this));

        startButton.setOnClickListener(new MassageStartClickListener(this));

        stopButton.setOnClickListener(new DeviceDetailStopListener(this));


        // Both refresh methods run only after every view field is assigned, since they write to
        // those fields.
        updateButtons();
        // 更新设备信息
        updateDetails();
    }

    public final void updateButtons() {
        if (device != null) {
            // The label switches between disconnect and connect, and start and stop are enabled
            // only while the device reports connected.
            connectButton.setText(getString(device.isConnected() ? R.string.disconnect_device : R.string.connect_device));
            startButton.setEnabled(device.isConnected());
            stopButton.setEnabled(device.isConnected());
        }
    }

    public final void updateDetails() {
        if (device != null) {
            nameView.setText(device.getDeviceName());
            typeView.setText(device.getDeviceType());
            statusView.setText(getString(device.isConnected() ? R.string.device_connected_status : R.string.device_disconnected_status));
            firmwareView.setText(device.getFirmwareVersion());
        }
    }
}
