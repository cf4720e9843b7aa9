/*
 * Controls one remote device, chosen by Bluetooth address, over a GATT connection and charts what
 * it reports. onCreate sets up the two charts, loads 30 saved heart-rate bytes from the HRrecord
 * preferences and opens the connection on a worker thread. GattCallback receives notification
 * frames, sorts them by length, header and checksum, stores the decoded values in the activity's
 * public fields, and redraws through updateDeviceView and updateHeartRateView. Buttons change
 * power, level and timing in those same fields and send them to the device as a 12-byte frame
 * built by sendCommand. Record navigation moves currentRecord, and onDestroy stops posted work,
 * closes the connection and writes the records back.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import androidx.appcompat.app.AppCompatActivity;

import app.data.dao.DataManager;
import app.data.dao.LoadValidRecordsTask;
import app.data.dao.SaveHeartRateTask;
import app.ui.listener.ChartConnectionStateTask;
import app.ui.listener.ChartFillFormatter;
import app.ui.listener.ChartLevelUpdateTask;
import app.ui.listener.ChartRefreshTask;
import app.ui.listener.ChartResultCallback;
import app.ui.listener.ServiceDiscoveryRunnable;
import app.ui.listener.ChartUpdateRunnable;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineRadarDataSet;
import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * 图表显示结果Activity，并可以控制设备
 */
public class ChartActivity extends AppCompatActivity {
    // 基本信息
    public String deviceAddress;
    public BluetoothGatt bluetoothGatt;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothDevice device;
    public boolean connected;
    public boolean active;
    /**
     * sendCommand and sendStatusQuery both replace this with a fresh lookup on the fff0 service
     * before each write, so its value before the first send depends on other code.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattService gattService;
    /**
     * Shared 12-byte outgoing frame; sendCommand rewrites all 12 bytes on every call, and
     * onCharacteristicWrite prints this buffer, not the characteristic's value.
     */
    public byte[] sendData = new byte[12];

    // 定时器
    public Handler statusHandler = new Handler();
    public boolean statusPolling = false;
    public Handler timerHandler = new Handler();
    /**
     * It does no work besides rescheduling itself once per second; each run first drops the
     * other pending posts of itself, so button presses do not pile up loops.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            timerHandler.removeCallbacks(this);
            timerHandler.postDelayed(this, 1000L);
        }
    };

    // UI控件
    public TextView tvDeviceInfo;
    public TextView tvPower;
    public TextView tvLevel;
    public TextView tvTiming;
    public TextView tvRemainTime;
    public TextView tvHeart;
    public TextView tvDate;
    public TextView tvHeartAverage;
    public TextView tvSleepResult;
    public ImageView ivPower;
    public ImageView ivLevel;
    public Button btnPower;
    public Button btnLevelPlus;
    public Button btnLevelMinus;
    public Button btnBack;
    public Button btnTiming;
    public Button btnSleepAnalyze;
    public Button btnHealthReport;
    public Button btnDateUp;
    public Button btnDateDown;
    public Button btnDataLast;
    public Button btnResultBack;
    public View controlPage;
    public View resultPage;

    // 数据相关
    public LineData ppgData;
    public LineDataSet ppgDataSet;
    public LineData heartRateData;
    public LineDataSet heartRateDataSet;
    public LineChart ppgChart;
    public LineChart heartRateChart;

    // 状态变量
    public int power = 1;
    /**
     * The level buttons keep this in 0 to 9, but a device frame may store any signed byte here;
     * updateDeviceView has images only for 0 to 9.
     */
    public int level = 1;
    /**
     * Taken from control-frame byte 3; updateDeviceView sets remainTime to timing minus this,
     * replacing the value the frame carried in byte 7.
     */
    public int elapsedTime = 0;
    public int remainTime = 15;
    public int timing = 15;
    /**
     * The three status bytes come from control-frame bytes 13 to 15 and go back unchanged as bytes
     * 7 to 9 of every frame sendCommand builds, so button commands carry the device's last
     * reported status.
     */
    public int statusA = 0;
    public int statusB = 0;
    public int statusC = 0;
    public int dataByte9 = 0;
    public int dataByte11 = 0;
    public int dataByte10 = 0;
    public int heartRate = 0;

    // 心率相关
    public int ppg1High = 0;
    public int ppg1Low = 0;
    public int ecgHigh = 0;
    public int ecgLow = 0;
    public int ppg2High = 0;
    public int ppg2Low = 0;
    public int moduleByte9 = 0;
    public int moduleByte10 = 0;
    public int ppg3High = 0;
    public int ppg3Low = 0;
    public int moduleByte13 = 0;
    public int moduleByte14 = 0;
    public int ppg4High = 0;
    public int ppg4Low = 0;
    public int ppg5High = 0;
    public int ppg5Low = 0;
    public int avgCount = 0;

    /**
     * 1-based position of the record shown by updateHeartRateView; the buttons keep it in 1 to
     * latestRecord, and it reads heartRateRecords at currentRecord - 1, so 30 shows the last slot.
     */
    public int currentRecord = 30;
    /**
     * Thirty average heart-rate bytes, oldest first, shown as unsigned 0 to 255 by masking with
     * 0xFF; new averages are appended at the end by shifting older ones left.
     */
    public byte[] heartRateRecords = new byte[30];
    /**
     * Assigned in onCreate before the connection is started, so it is set by the time the
     * average-frame handler or onDestroy uses it.
     */
    public static SharedPreferences hrPreferences;
    public int latestRecord = 30;

    public ArrayList<Entry> ppgEntries = new ArrayList<>();
    public ArrayList<Entry> heartRateEntries = new ArrayList<>();
    public ArrayList<ILineDataSet> ppgDataSets = new ArrayList<>();
    public ArrayList<ILineDataSet> heartRateDataSets = new ArrayList<>();

    /**
     * updateDeviceView writes and plots only slots 0 to 99; the other 150 stay zero.
     */
    public int[] ppgBuffer = new int[250];
    public int ppgIndex = 0;

    public DataManager dataManager;

    /**
     * 发送命令到设备
     */
    public void sendCommand(int power, int level, int timing, int statusA,
                            int statusB, int statusC) {
        // Frame layout: three fixed header bytes, a zero, power, level, timing, the three status
        // bytes, a zero, then the checksum. Each cast keeps only the low eight bits, so a value
        // above 127 is stored as a negative byte.
        sendData[0] = (byte) 0x55;
        sendData[1] = (byte) 0x01;
        sendData[2] = (byte) 0x05;
        sendData[3] = 0;
        sendData[4] = (byte) power;
        sendData[5] = (byte) level;
        sendData[6] = (byte) timing;
        sendData[7] = (byte) statusA;
        sendData[8] = (byte) statusB;
        sendData[9] = (byte) statusC;
        sendData[10] = 0;
        // Sums bytes 0 to 10 as signed values; the byte cast keeps the low eight bits, which equal
        // the unsigned sum mod 256. Example: power 1, level 1, timing 15 and status 0, 0, 0 give
        // 85 + 1 + 5 + 1 + 1 + 15 = 108, so byte 11 is 108.
        int j = 0;
        for (int index = 0; index < 11; index++) {
            j += sendData[index];
        }
        sendData[11] = (byte) j;
        System.out.println("j=" + j);
        System.out.println("senddatas[11]=" + sendData[11]);

        // Without a connection object the frame is built but not sent. The service is looked up by
        // UUID on every call, so a send made before discovery has produced it returns early after
        // logging an error.
        if (bluetoothGatt != null) {
            BluetoothGattService serialPortService = bluetoothGatt.getService(
                    UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
            if (serialPortService == null) {
                Log.e("ChartActivity", "蓝牙服务不可用，无法发送指令");
                return;
            }

            writeCharacteristic = serialPortService.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
            if (writeCharacteristic != null) {
                writeCharacteristic.setValue(sendData);
                // Queues one write; completion is reported to onCharacteristicWrite in
                // GattCallback.
                bluetoothGatt.writeCharacteristic(writeCharacteristic);
            } else {
                Log.e("ChartActivity", "蓝牙特征不可用，无法发送指令");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(128);
        setContentView(R.layout.activity_chart_base);
        Intent intent = getIntent();
        intent.getStringExtra("name");
        // getRemoteDevice below uses this address directly, and the platform throws on a string
        // that is not a valid Bluetooth address.
        deviceAddress = intent.getStringExtra("address");

        // 初始化DataManager
        dataManager = DataManager.getInstance(getApplicationContext());

        tvDeviceInfo = findViewById(R.id.deviceinfo);
        tvPower = findViewById(R.id.tv_power);
        tvLevel = findViewById(R.id.tv_level);
        tvTiming = findViewById(R.id.tv_timing);
        tvRemainTime = findViewById(R.id.tv_remaintime);
        tvHeart = findViewById(R.id.tv_heart);
        tvDate = findViewById(R.id.tv_date);
        tvHeartAverage = findViewById(R.id.tv_heartaverage);
        tvSleepResult = findViewById(R.id.tv_sleepresult);

        ivPower = findViewById(R.id.smy_power);
        ivLevel = findViewById(R.id.smy_level);

        btnPower = findViewById(R.id.bt_power);
        btnLevelPlus = findViewById(R.id.bt_levelplus);
        btnLevelMinus = findViewById(R.id.bt_levelminus);
        btnSleepAnalyze = findViewById(R.id.bt_sleepanalyze);
        btnBack = findViewById(R.id.bt_back);
        btnTiming = findViewById(R.id.bt_timing);
        btnDateUp = findViewById(R.id.bt_dateup);
        btnDateDown = findViewById(R.id.bt_datedown);
        btnDataLast = findViewById(R.id.bt_datalast);
        btnResultBack = findViewById(R.id.bt_resultback);
        btnHealthReport = findViewById(R.id.bt_health_report); // 初始化健康报告按钮

        // Each button gets its own ButtonClickListener. None keeps state of its own, so all of
        // them act on the activity's fields and choose what to do by view id.
        btnPower.setOnClickListener(new ButtonClickListener());
        btnLevelPlus.setOnClickListener(new ButtonClickListener());
        btnLevelMinus.setOnClickListener(new ButtonClickListener());
        btnSleepAnalyze.setOnClickListener(new ButtonClickListener());
        btnBack.setOnClickListener(new ButtonClickListener());
        btnTiming.setOnClickListener(new ButtonClickListener());
        btnDateUp.setOnClickListener(new ButtonClickListener());
        btnDateDown.setOnClickListener(new ButtonClickListener());
        btnDataLast.setOnClickListener(new ButtonClickListener());
        btnResultBack.setOnClickListener(new ButtonClickListener());
        btnHealthReport.setOnClickListener(new ButtonClickListener()); // 设置健康报告按钮点击事件

        controlPage = findViewById(R.id.chart_controlpage);
        resultPage = findViewById(R.id.chart_resultpage);

        ppgChart = findViewById(R.id.lineChart1);
        heartRateChart = findViewById(R.id.lineChart2);

        com.github.mikephil.charting.components.AxisBase ppgXAxis = ppgChart.getXAxis();
        com.github.mikephil.charting.components.AxisBase heartRateXAxis = heartRateChart.getXAxis();
        ppgXAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);
        heartRateXAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);

        com.github.mikephil.charting.components.AxisBase ppgAxisLeft = ppgChart.getAxisLeft();
        com.github.mikephil.charting.components.AxisBase heartRateAxisLeft = heartRateChart.getAxisLeft();
        ppgChart.getAxisRight().setEnabled(false);
        heartRateChart.getAxisRight().setEnabled(false);
        ppgAxisLeft.enableGridDashedLine(10.0F, 10.0F, 0.0F);
        heartRateAxisLeft.enableGridDashedLine(10.0F, 10.0F, 0.0F);

        // Starts the PPG curve with 250 flat points at y 10 and x from 0 to 4980 in steps of 20;
        // the first updateDeviceView replaces them with 100 points from ppgBuffer.
        for (int i = 0; i < 5000; i += 20) {
            ppgEntries.add(new Entry(i, 10.0F));
        }
        hrPreferences = getSharedPreferences("HRrecord", 0);
        // Reads HR_RECORD0 to HR_RECORD29, defaulting to 0. Values were stored as signed ints
        // taken from bytes, so the byte cast restores them and & 0xFF plots them as 0 to 255; a
        // stored -56 plots as 200.
        for (Byte i = (byte) 0; i < 30; i++) {
            heartRateRecords[i] = ((byte) hrPreferences.getInt("HR_RECORD" + i, 0));
            heartRateEntries.add(new Entry(i, heartRateRecords[i] & 0xFF));
        }

        ppgDataSet = new LineDataSet(ppgEntries, "PPG");
        heartRateDataSet = new LineDataSet(heartRateEntries, "平均心率");
        ppgDataSet.setDrawIcons(false);
        heartRateDataSet.setDrawIcons(false);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F);
        ppgDataSet.enableDashedLine(10.0F, 5.0F, 0.0F);
        heartRateDataSet.enableDashedLine(10.0F, 5.0F, 0.0F);
        ppgDataSet.setColor(Color.BLACK);
        ppgDataSet.setCircleColor(Color.BLACK);
        heartRateDataSet.setColor(Color.BLACK);
        heartRateDataSet.setCircleColor(Color.BLACK);
        ppgDataSet.setLineWidth(1.0F);
        ppgDataSet.setCircleRadius(1.0F);
        heartRateDataSet.setLineWidth(1.0F);
        heartRateDataSet.setCircleRadius(1.0F);
        ppgDataSet.setDrawCircleHole(false);
        heartRateDataSet.setDrawCircleHole(false);
        ppgDataSet.setFormLineWidth(1);
        ppgDataSet.setFormLineDashEffect(dashEffect);
        ppgDataSet.setFormSize(15);
        heartRateDataSet.setFormLineWidth(1);
        heartRateDataSet.setFormLineDashEffect(dashEffect);
        heartRateDataSet.setFormSize(15);
        LineRadarDataSet radarSet = (LineRadarDataSet) ppgDataSet;
        radarSet.setValueTextSize(9.0F);
        radarSet = (LineRadarDataSet) heartRateDataSet;
        radarSet.setValueTextSize(6.0F);
        heartRateDataSet.setHighlightEnabled(true);
        heartRateDataSet.setHighLightColor(Color.parseColor("#FF6B35"));
        LineScatterCandleRadarDataSet lineSet = (LineScatterCandleRadarDataSet) heartRateDataSet;
        lineSet.setHighlightLineWidth(2.0F);
        lineSet = (LineScatterCandleRadarDataSet) ppgDataSet;
        lineSet.enableDashedHighlightLine(10.0F, 5.0F, 0.0F);
        lineSet = (LineScatterCandleRadarDataSet) heartRateDataSet;
        lineSet.enableDashedHighlightLine(10.0F, 5.0F, 0.0F);
        ppgDataSet.setDrawFilled(true);
        ppgDataSet.setFillFormatter(new ChartFillFormatter(this));
        Drawable dr = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.fade_red);
        LineRadarDataSet fillSet = (LineRadarDataSet) ppgDataSet;
        fillSet.setFillDrawable(dr);
        fillSet = (LineRadarDataSet) heartRateDataSet;
        fillSet.setFillDrawable(dr);
        ppgDataSets.add(ppgDataSet);
        heartRateDataSets.add(heartRateDataSet);
        ppgData = new LineData(ppgDataSets);
        heartRateData = new LineData(heartRateDataSets);
        ppgChart.setData(ppgData);
        heartRateChart.setData(heartRateData);
        heartRateChart.setHighlightPerDragEnabled(false);
        heartRateChart.setHighlightPerTapEnabled(true);
        heartRateChart.setDrawMarkers(true);
        heartRateChart.getDescription().setEnabled(false);
        heartRateChart.setTouchEnabled(true);
        // Shows record 30 and highlights it at start; this needs the heart-rate data set that was
        // attached to the chart just above.
        updateHeartRateView();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // On API 23 and later this call replaces the flags set just above with the same flags plus
        // dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        BluetoothManager manager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager.getAdapter();
        device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        System.out.println(device.getName() + ":" + device.getAddress());

        // connectGatt runs on a worker thread, and bluetoothGatt is filled in only when it
        // returns, so buttons and callbacks can run while the field is still null. With
        // autoConnect true the platform connects whenever the device becomes available instead of
        // making a single direct attempt.
        new Thread() {
            @Override
            public void run() {
                super.run();
                bluetoothGatt = device.connectGatt(ChartActivity.this, true, gattCallback);
            }
        }.start();
    }

    /**
     * 停止定时任务，断开蓝牙连接并保存心率记录
     */
    @Override
    public void onDestroy() {
        // Posted work is removed first, so no status or timer run is left to touch the connection
        // closed below.
        statusPolling = false;
        if (statusHandler != null) {
            statusHandler.removeCallbacksAndMessages(null);
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        // After close the field is set to null, so the null guards in sendCommand and
        // sendStatusQuery skip any later send.
        if (bluetoothGatt != null) {
            try {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
                bluetoothGatt = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hrPreferences != null) {
            SharedPreferences.Editor editor = hrPreferences.edit();
            // Writes keys 0 to currentRecord - 1 only; with currentRecord at its starting value of
            // 30 that covers all 30 records.
            for (int i = 0; i < currentRecord; i++) {
                editor.putInt("HR_RECORD" + i, heartRateRecords[i]);
            }
            editor.apply();
        }

        connected = false;
        active = false;
        super.onDestroy();
    }

    /**
     * Built during field initialisation, before onCreate runs, so it already exists when
     * connectGatt receives it.
     */
    public BluetoothGattCallback gattCallback = new GattCallback();

    /**
     * GATT callbacks arrive on a Binder thread, not the main thread, and these handlers write the
     * activity's fields directly from there.
     */
    public class GattCallback extends BluetoothGattCallback {
        /**
         * Public handle on the enclosing activity; the task objects below are given the callback
         * itself, not the activity.
         */
        public final ChartActivity activity = ChartActivity.this;
        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt,
                                            int status, int newState) {
            super.onConnectionStateChange(bluetoothGatt, status, newState);
            // Only newState is passed to ChartConnectionStateTask on the main thread; the status
            // code goes no further than the super call.
            runOnUiThread(new ChartConnectionStateTask(this, newState));
        }

        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            // A failed discovery is ignored.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Checks the activity's bluetoothGatt field, not the gatt argument, so nothing is
                // posted while the field is null, for example before the connect thread assigns it
                // or after onDestroy clears it.
                if (bluetoothGatt != null) {
                    bluetoothGatt.getServices();
                    runOnUiThread(new ServiceDiscoveryRunnable(this));
                }
            }
        }

        public void onCharacteristicRead(BluetoothGatt bluetoothGatt,
                                         final BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
            super.onCharacteristicRead(bluetoothGatt, bluetoothGattCharacteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] dataArr = bluetoothGattCharacteristic.getValue();
                Log.e("ChartActivity",
                        "强制读取接收到的数据：" + Arrays.toString(dataArr) + "\n");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt,
                                            BluetoothGattCharacteristic bluetoothGattCharacteristic) {
            super.onCharacteristicChanged(bluetoothGatt, bluetoothGattCharacteristic);
            byte[] data = bluetoothGattCharacteristic.getValue();
            // 打印原始数据
            System.out.println("远程回调接收到的数据：" + Arrays.toString(data) + "\n");
            Log.d("ChartActivity", "收到设备数据 [" + System.currentTimeMillis() + "]: " + Arrays.toString(data));

            // 记录当前状态，用于判断状态变化
            int currentLevel = level;
            int currentPower = power;

            if (data.length == 0) {
                Log.w("ChartActivity", "收到空数据");
                return;
            }

            // 1. 跳过睡眠仪响应帧（5字节）
            if (data.length == 5 && data[0] == (byte) 0x55 && data[1] == (byte) 0x01) {
                Log.d("ChartActivity", "收到睡眠仪响应帧，跳过解析");
                return;
            }

            // 2. 解析睡眠仪控制数据（fa 01 05开头，17字节及以上）
            if (data.length >= 17) {
                int checksum = 0;
                // 计算校验和
                for (int index = 0; index < 16; index++) {
                    checksum += data[index];
                }
                if (data[0] == (byte) 0xfa && data[1] == (byte) 0x01 && data[2] == (byte) 0x05 && data[16] == (byte) (checksum & 255)) {
                    System.out.println("收到正确睡眠仪控制数据");
                    // Power and level keep their sign, so a raw byte above 127 is stored as a
                    // negative value.
                    byte newPower = data[4];
                    byte newLevel = data[5];
                    if (newLevel != currentLevel) {
                        Log.d("ChartActivity", "档位状态变化: " + currentLevel + " -> " + newLevel);
                    }
                    if (newPower != currentPower) {
                        Log.d("ChartActivity", "电源状态变化: " + currentPower + " -> " + newPower);
                    }
                    power = newPower;
                    level = newLevel;
                    elapsedTime = data[3];
                    remainTime = data[7];
                    timing = data[6];
                    byte byte8 = data[8];
                    byte byte9 = data[9];
                    dataByte9 = byte9;
                    // Bytes 10, 11 and 12 are masked to 0 to 255, while bytes 3 to 7, 9 and 13 to
                    // 15 are stored as signed values.
                    dataByte10 = data[10] & 255;
                    dataByte11 = data[11] & 255;
                    heartRate = data[12] & 255;
                    statusA = data[13];
                    statusB = data[14];
                    statusC = data[15];
                    if (dataManager != null) {
                        // The save is handed to the DataManager executor and this callback does
                        // not wait for it; byte9 goes in signed, while the other three values are
                        // 0 to 255.
                        dataManager.executor.execute(new SaveHeartRateTask(dataManager, dataByte10, dataByte11, heartRate, byte9));
                    }
                    // 更新UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateDeviceView();
                        }
                    });
                } else {
                    System.out.println("收到蓝牙数据不正确...");
                }
            }

            // 3. 解析心率数据（20字节）
            if (data.length >= 20) {
                int checksum = 0;
                for (int index = 0; index < 19; index++) {
                    checksum += data[index];
                }
                byte checkCode = (byte) (checksum & 255);
                System.out.println("蓝牙数据校正中...");
                System.out.println("data[19] = " + data[19]);
                System.out.println("check_code2 = " + checkCode);

                // A (byte) -5 header is 0xFB. Bytes 3 to 18 are kept unsigned as high and low
                // bytes, which updateDeviceView later joins into 16-bit values.
                if (data[0] == (byte) -5 && data[1] == (byte) 0x01 && data[2] == (byte) 0x08 && data[19] == checkCode) {
                    System.out.println("收到正确心率模块数据");
                    ppg1High = data[3] & 0xFF;
                    ppg1Low = data[4] & 0xFF;
                    ecgHigh = data[5] & 0xFF;
                    ecgLow = data[6] & 0xFF;
                    ppg2High = data[7] & 0xFF;
                    ppg2Low = data[8] & 0xFF;
                    moduleByte9 = data[9] & 0xFF;
                    moduleByte10 = data[10] & 0xFF;
                    ppg3High = data[11] & 0xFF;
                    ppg3Low = data[12] & 0xFF;
                    moduleByte13 = data[13] & 0xFF;
                    moduleByte14 = data[14] & 0xFF;
                    ppg4High = data[15] & 0xFF;
                    ppg4Low = data[16] & 0xFF;
                    ppg5High = data[17] & 0xFF;
                    ppg5Low = data[18] & 0xFF;
                    updateDeviceView();
                } else if (data[0] == (byte) -4 && data[1] == (byte) 0x01 && data[2] == (byte) 0x08 && data[19] == checkCode) {
                    System.out.println("收到正确平均心率数据");
                    // Count of new averages, capped by the 30-slot array and by the bytes after
                    // the 4-byte header. A 20-byte frame with data[3] = 3 gives min(3, min(30,
                    // 16)) = 3; with data[3] = 40 it gives 16.
                    avgCount = Math.min(data[3] & 0xFF,
                            Math.min(heartRateRecords.length, data.length - 4));
                    // 旧记录前移，新数据写入末尾
                    for (int i = 0; i < 30 - avgCount; i++) {
                        heartRateRecords[i] = heartRateRecords[i + avgCount];
                    }
                    for (int i = 0; i < avgCount; i++) {
                        heartRateRecords[30 - avgCount + i] = data[i + 4];
                    }
                    // 保存到SharedPreferences
                    for (int i = 0; i < 30; i++) {
                        SharedPreferences.Editor editor = hrPreferences.edit();
                        editor.putInt("HR_RECORD" + i, heartRateRecords[i]);
                        editor.commit();
                    }
                    // 更新心率曲线
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    heartRateEntries.clear();
                    for (Byte index = (byte) 0; index < 30; index++) {
                        heartRateRecords[index] = (byte) hrPreferences.getInt("HR_RECORD" + index, 0);
                        heartRateEntries.add(new Entry(index, heartRateRecords[index] & 0xFF));
                    }
                    heartRateDataSet = (LineDataSet) heartRateChart.getData().getDataSetByIndex(0);
                    heartRateDataSet.setValues(heartRateEntries);
                    heartRateDataSet.notifyDataSetChanged();
                    heartRateDataSet.notifyDataSetChanged();
                    heartRateChart.getData().notifyDataChanged();
                    heartRateChart.notifyDataSetChanged();
                    heartRateChart.invalidate();
                    // 刷新心率读数UI
                    updateHeartRateView();
                        }
                    });
                    System.out.println("平均心率数据已更新！！！");
                } else {
                    System.out.println("收到蓝牙数据不正确...");
                }
            }

            // 4. 其余长度小于17的数据为未知格式
            if (data.length > 0 && data.length < 17 && !(data.length == 5 && data[0] == (byte) 0x55 && data[1] == (byte) 0x01)) {
                Log.w("ChartActivity", "收到未知格式数据，长度: " + data.length);
            }
        }

        public void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
                                          BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
            super.onCharacteristicWrite(bluetoothGatt, bluetoothGattCharacteristic, status);

            // Prints sendData, the buffer last filled by sendCommand; the 12-byte query from
            // sendStatusQuery is written from its own array, so its completion prints sendData as
            // well.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                System.out.println("发送的数据：" + Arrays.toString(sendData) + "\n");
            }
        }

        public void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status) {
            super.onMtuChanged(bluetoothGatt, mtu, status);

            System.out.println(status == BluetoothGatt.GATT_SUCCESS
                    ? "onMtuChanged 成功；mtu = " + mtu
                    : "onMtuChanged 失败；mtu = " + mtu);
        }

        public void onReliableWriteCompleted(BluetoothGatt bluetoothGatt, int status) {
            super.onReliableWriteCompleted(bluetoothGatt, status);
        }

        public void onReadRemoteRssi(BluetoothGatt bluetoothGatt, int rssi, int status) {
            super.onReadRemoteRssi(bluetoothGatt, rssi, status);
        }

        public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
            super.onDescriptorWrite(bluetoothGatt, bluetoothGattDescriptor, status);
        }

        public void onDescriptorRead(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
            super.onDescriptorRead(bluetoothGatt, bluetoothGattDescriptor, status);
        }
    }

    /**
     * 更新UI界面
     */
    public void updateDeviceView() {
        // Reads power, level, timing, elapsedTime, heartRate and the PPG byte pairs, and writes
        // remainTime and the PPG chart; it changes views, so it has to run on the main thread.
        int state = power;
        if (state == 0) {
            tvPower.setText("已  关  机");
            ivPower.setImageResource(R.mipmap.smy_poweroff);
        } else if (state == 1) {
            tvPower.setText("已  开  机");
            ivPower.setImageResource(R.mipmap.smy_poweron);
        } else {
            tvPower.setText("已  休  眠");
            ivPower.setImageResource(R.mipmap.smy_poweroff);
        }

        // Values outside 0 to 9 match no case and leave the previous level image on screen.
        switch (level) {
            case 0:
                ivLevel.setImageResource(R.mipmap.smy_level_0);
                break;
            case 1:
                ivLevel.setImageResource(R.mipmap.smy_level_1);
                break;
            case 2:
                ivLevel.setImageResource(R.mipmap.smy_level_2);
                break;
            case 3:
                ivLevel.setImageResource(R.mipmap.smy_level_3);
                break;
            case 4:
                ivLevel.setImageResource(R.mipmap.smy_level_4);
                break;
            case 5:
                ivLevel.setImageResource(R.mipmap.smy_level_5);
                break;
            case 6:
                ivLevel.setImageResource(R.mipmap.smy_level_6);
                break;
            case 7:
                ivLevel.setImageResource(R.mipmap.smy_level_7);
                break;
            case 8:
                ivLevel.setImageResource(R.mipmap.smy_level_8);
                break;
            case 9:
                ivLevel.setImageResource(R.mipmap.smy_level_9);
                break;
        }

        tvLevel.setText(level + "档");
        // Example: timing 15 and elapsedTime 4 show 11 minutes remaining, whatever byte 7 of the
        // frame carried.
        remainTime = timing - elapsedTime;
        tvTiming.setText(timing + " 分钟");
        tvRemainTime.setText(remainTime + " 分钟");
        // Only 31 to 179 bpm is shown as a number; 0 and every other value show dashes.
        if (heartRate > 30 && heartRate < 180) {
            tvHeart.setText(heartRate + " bpm");
        } else {
            tvHeart.setText("--   bpm");
        }

        System.out.println("*****UI数据已更新！！！");

        // PPG数据处理
        int ppg1 = (ppg1High << 8) + ppg1Low;
        int ppg2 = (ppg2High << 8) + ppg2Low;
        int ppg3 = (ppg3High << 8) + ppg3Low;
        int ppg4 = (ppg4High << 8) + ppg4Low;
        int ppg5 = (ppg5High << 8) + ppg5Low;

        System.out.println("PPG: " + ppg1);
        System.out.println("ECG: " + ((ecgHigh << 8) + ecgLow));
        // The index steps by 5 from 5 up to 95, then wraps to 0. Each call fills five consecutive
        // slots with the five PPG samples of one frame. Example: from 90 it moves to 95 and fills
        // 95 to 99, and the next call writes 0 to 4.
        if (ppgIndex < 95) {
            ppgIndex += 5;
        } else {
            ppgIndex = 0;
        }
        ppgBuffer[ppgIndex] = ppg1;
        ppgBuffer[ppgIndex + 1] = ppg2;
        ppgBuffer[ppgIndex + 2] = ppg3;
        ppgBuffer[ppgIndex + 3] = ppg4;
        ppgBuffer[ppgIndex + 4] = ppg5;

        // Replots 100 points, x 0 to 1980 in steps of 20, from buffer slots 0 to 99, replacing the
        // 250-point starting curve.
        ppgEntries.clear();
        int bufferIndex = 0;
        for (int x = 0; x < 2000; x += 20) {
            ppgEntries.add(new Entry(x, ppgBuffer[bufferIndex]));
            bufferIndex++;
        }
        // The data set is fetched from the chart rather than taken from the field. Then the data
        // set, the chart data and the chart are notified in that order, so ranges are recomputed
        // before invalidate redraws.
        ppgDataSet = (LineDataSet) ppgChart.getData().getDataSetByIndex(0);
        ppgDataSet.setValues(ppgEntries);
        ppgDataSet.notifyDataSetChanged();
        ppgDataSet.notifyDataSetChanged();
        ppgChart.getData().notifyDataChanged();
        ppgChart.notifyDataSetChanged();
        ppgChart.invalidate();
        System.out.println("PPG数据已更新！！！");
    }

    /**
     * Control ids act only while connected is true. The second switch then handles navigation ids
     * whether connected or not, and no id appears in both switches, so each click matches at most
     * one case.
     */
    public class ButtonClickListener implements View.OnClickListener {
        public final ChartActivity activity = ChartActivity.this;
        public ButtonClickListener() {
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (connected) {
                // 以下按键仅在设备已连接时响应
                switch (id) {
                    case R.id.bt_power:
                        System.out.println("操作按键power");
                        // timerRunnable reposts itself every 1000 ms until onDestroy removes it.
                        // Each button press schedules it again after 200 ms; that run folds the
                        // loops back into one.
                        timerHandler.postDelayed(timerRunnable, 200);
                        // Any value other than 1, for example a reported 2, becomes 1.
                        power = power == 1 ? 0 : 1;
                        System.out.println("操作按键power" + (power == 1 ? "开机" : "关机"));
                        sendCommand(power, level, timing, statusA, statusB, statusC);
                        break;
                    case R.id.bt_levelplus:
                        System.out.println("操作按键Level_plus");
                        timerHandler.postDelayed(timerRunnable, 200);
                        // Level changes only while power is 1 and stays in 0 to 9. The field
                        // changes before the device confirms it; the command carries the new
                        // level, one task updates the view now and another runs after 500 ms.
                        if (power == 1) {
                            int currentLevel = level;
                            if (currentLevel < 9) {
                                level = currentLevel + 1;
                                sendCommand(power, level, timing, statusA, statusB, statusC);
                                runOnUiThread(new ChartLevelUpdateTask(ChartActivity.this, level));
                                timerHandler.postDelayed(new ChartUpdateRunnable(this), 500);
                            }
                        }
                        break;
                    case R.id.bt_levelminus:
                        System.out.println("操作按键Level_minus");
                        timerHandler.postDelayed(timerRunnable, 200);
                        if (power == 1) {
                            int currentLevel = level;
                            if (currentLevel > 0) {
                                level = currentLevel - 1;
                                sendCommand(power, level, timing, statusA, statusB, statusC);
                                runOnUiThread(new ChartLevelUpdateTask(ChartActivity.this, level));
                                timerHandler.postDelayed(new ChartRefreshTask(this), 500);
                            }
                        }
                        break;
                    case R.id.bt_timing:
                        System.out.println("操作按键Timing");
                        timerHandler.postDelayed(timerRunnable, 200);
                        if (power == 1) {
                            // Steps 10 to 15 to 20 to 25 and then back to 10; 0 or any value of 25
                            // or more goes to 10. Example: 15 becomes 20.
                            timing = (char) ((timing >= 25 || timing == 0) ? 10 : timing + 5);
                            sendCommand(power, level, timing, statusA, statusB, statusC);
                        }
                        break;
                    default:
                        break;
                }
            }
            switch (id) {
                case R.id.bt_back:
                    System.out.println("操作按键Back");
                    active = false;
                    // After disconnect, if the connected flag is still true the click ends here
                    // without closing the connection or opening MainActivity; otherwise the
                    // connection is closed and MainActivity is started.
                    if (bluetoothGatt != null) {
                        bluetoothGatt.disconnect();
                        if (connected) {
                            break;
                        }
                        bluetoothGatt.close();
                    }
                    Intent backIntent = new Intent(ChartActivity.this, MainActivity.class);
                    startActivity(backIntent);
                    break;
                case R.id.bt_sleepanalyze:
                    System.out.println("操作睡眠分析键");
                    timerHandler.postDelayed(timerRunnable, 200);
                    // Shows the result page at once, while the valid records load on the
                    // DataManager executor and are passed to ChartResultCallback.
                    showControlPage(false);
                    if (dataManager != null) {
                        dataManager.executor.execute(new LoadValidRecordsTask(dataManager, new ChartResultCallback(ChartActivity.this)));
                    }
                    break;
                case R.id.bt_resultback:
                    System.out.println("操作睡眠分析返回键");
                    timerHandler.postDelayed(timerRunnable, 200);
                    showControlPage(true);
                    break;
                case R.id.bt_dateup:
                    System.out.println("操作上一次键");
                    timerHandler.postDelayed(timerRunnable, 200);
                    // Stops at 1, the oldest slot; each press refreshes the shown record even when
                    // the index did not move.
                    if (currentRecord > 1) {
                        currentRecord--;
                    }
                    updateHeartRateView();
                    break;
                case R.id.bt_datedown:
                    System.out.println("操作下一次键");
                    timerHandler.postDelayed(timerRunnable, 200);
                    // Stops at latestRecord, which is 30, the last slot in heartRateRecords.
                    if (currentRecord < latestRecord) {
                        currentRecord++;
                    }
                    updateHeartRateView();
                    break;
                case R.id.bt_datalast:
                    System.out.println("操作最近一次键");
                    timerHandler.postDelayed(timerRunnable, 200);
                    currentRecord = latestRecord;
                    updateHeartRateView();
                    break;
                case R.id.bt_health_report: // 健康报告按钮点击事件
                    System.out.println("操作健康报告键");
                    timerHandler.postDelayed(timerRunnable, 200);
                    Intent reportIntent = new Intent(ChartActivity.this, HealthReportActivity.class);
                    // 传递心率数据到健康报告页面
                    reportIntent.putExtra("heart_rate_data", heartRateRecords);
                    startActivity(reportIntent);
                    break;
                default:
                    break;
            }
            System.out.println("按键事件已触发");
        }

        /**
         * Hidden pages use INVISIBLE rather than GONE, so the hidden page keeps its layout space.
         */
        public final void showControlPage(boolean show) {
            controlPage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            resultPage.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 心率UI更新方法
     */
    public void updateHeartRateView() {
        // Needs currentRecord in 1 to 30: it reads slot currentRecord - 1 and, when above 1, the
        // slot before it.
        tvDate.setText(currentRecord + " ");
        tvHeartAverage.setText((heartRateRecords[currentRecord - 1] & 0xFF) + " ");
        String str = "持平"; // 心率比较说明
        // Lower by more than 2 reads 变好 and higher by more than 2 reads 变差, the second only when
        // the previous value is above 45. Previous 70 and current 66: 66 + 2 < 70 gives 变好.
        // Previous 60 and current 64: 64 > 62 and 60 > 45 gives 变差. The first record always reads
        // 持平.
        if (currentRecord > 1) {
            if ((heartRateRecords[currentRecord - 1] & 0xFF) + 2 < (heartRateRecords[currentRecord - 2] & 0xFF)) {
                str = "变好";
            } else if ((heartRateRecords[currentRecord - 1] & 0xFF) > (heartRateRecords[currentRecord - 2] & 0xFF) + 2 &&
                    (heartRateRecords[currentRecord - 2] & 0xFF) > 45) {
                str = "变差";
            }
        }
        tvSleepResult.setText(str);
        // 高亮当前选中的记录点
        com.github.mikephil.charting.charts.Chart chart = heartRateChart;
        // Heart-rate entries use x 0 to 29, so the shown record sits at currentRecord - 1. The
        // highlight gives y as NaN and data set 0, and passing true also calls the chart's
        // selection listener.
        float position = currentRecord - 1;
        if (chart.getData().getDataSetCount() <= 0) {
            chart.highlightValue(null, true);
        } else {
            chart.highlightValue(new com.github.mikephil.charting.highlight.Highlight(position, Float.NaN, 0), true);
        }
    }

    /**
     * 发送设备状态查询指令
     */
    public static void sendStatusQuery(ChartActivity activity) {
        // Returns without sending or logging when there is no connection object or the connected
        // flag is false.
        if (activity.bluetoothGatt == null || !activity.connected) {
            return;
        }

        BluetoothGattService serialPortService = activity.bluetoothGatt.getService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
        if (serialPortService == null) {
            Log.e("ChartActivity", "蓝牙服务不可用，无法发送状态查询指令");
            return;
        }

        activity.writeCharacteristic = serialPortService.getCharacteristic(
                UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
        if (activity.writeCharacteristic != null) {
            // Query frame: three fixed header bytes, eight zeros and a checksum slot, laid out
            // like the command frame in sendCommand.
            byte[] queryCommand = {
                    (byte) 0x55,
                    (byte) 0x02,
                    (byte) 0x01,
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 0x00
            };

            // 最后一个字节为前11个字节之和
            int checksum = 0;
            // Sums bytes 0 to 10 as signed values and keeps the low eight bits: 85 + 2 + 1 = 88,
            // so the last byte is 88.
            for (int i = 0; i < queryCommand.length - 1; i++) {
                checksum += queryCommand[i];
            }
            queryCommand[queryCommand.length - 1] = (byte) checksum;

            activity.writeCharacteristic.setValue(queryCommand);
            // Sends through the same characteristic and write path as sendCommand, so completion
            // also reaches onCharacteristicWrite.
            activity.bluetoothGatt.writeCharacteristic(activity.writeCharacteristic);
            Log.d("ChartActivity", "发送设备状态查询指令");
        } else {
            Log.e("ChartActivity", "蓝牙特征不可用，无法发送状态查询指令");
        }
    }
}
