/*
 * Displays a health report screen. It sets a fixed disclaimer, then hands a LoadValidRecordsTask
 * to the DataManager singleton's executor, together with a HealthReportBuilder bound to this
 * activity. The back button closes the screen.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.os.Bundle;

import com.cyrivo.blsmy01.databinding.ActivityHealthReportBinding;
import com.cyrivo.blsmy01.mvp.model.HealthReport;

import app.base.BaseBindingActivity;
import app.data.dao.DataManager;
import app.data.dao.LoadValidRecordsTask;
import app.ui.listener.FinishClickListener;
import app.ui.listener.HealthReportBuilder;

public class HealthReportActivity extends BaseBindingActivity<ActivityHealthReportBinding> {
    public HealthReport report;
    public int retryCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        
        binding.tvDisclaimer.setText("本报告基于设备采集的心率与血压估算值生成，仅用于日常健康趋势参考，不构成医疗建议或诊断。如有不适请及时就医。");
        
        DataManager dataManager = DataManager.getInstance(getApplicationContext());
        HealthReportBuilder builder = new HealthReportBuilder(this);
        // The records are loaded through the shared executor rather than directly inside initData.
        dataManager.executor.execute(new LoadValidRecordsTask(dataManager, builder));
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new FinishClickListener(this));
    }

}
