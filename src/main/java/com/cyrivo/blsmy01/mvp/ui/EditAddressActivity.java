/*
 * Add-or-edit form for a delivery address. initData fills the fields from an Address passed as
 * "extra_address", or sets the add title when none is given. showAddressPicker reads a region list
 * from a bundled JSON asset and opens AddressPickerDialog with EditAddressCallback. The back
 * button, the save button and the region row each get a listener holding this activity.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Context;
import android.util.Log;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.databinding.ActivityEditAddressBinding;
import com.cyrivo.blsmy01.mvp.model.Address;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.address.picker.AddressPickerDialog;
import app.base.BaseBindingActivity;
import app.model.region.Region;
import app.ui.listener.EditAddressBackListener;
import app.ui.listener.EditAddressCallback;
import app.ui.listener.EditAddressSaveClick;
import app.ui.listener.AddressSaveClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑地址Activity
 */
public class EditAddressActivity extends BaseBindingActivity<ActivityEditAddressBinding> {

    /**
     * Null when no "extra_address" was passed, which means a new address is being added.
     */
    public Address address; // 如果是编辑模式，这里有值
    public AppDatabase database;
    public Gson gson;

    @Override
    public void initData() {
        database = AppDatabase.getInstance(this);
        getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit();

        // 获取传递的地址数据（编辑模式）
        address = getIntent().getParcelableExtra("extra_address");
        gson = new Gson();
        // 初始化状态：此时不打开地址选择器
        showAddressPicker(false);
        //数据回显
        if (address != null) {
            binding.tvTitle.setText(R.string.edit_address);
            binding.etReceiverName.setText(address.getReceiverName());
            binding.etPhoneNumber.setText(address.getPhoneNumber());
            binding.tvProvince.setText(address.getProvince());
            binding.tvCity.setText(address.getCity());
            binding.tvDistrict.setText(address.getDistrict());
            binding.etDetailAddress.setText(address.getDetailAddress());
            binding.swDefault.setChecked(address.isDefault());
        } else {
            binding.tvTitle.setText(R.string.add_address);
        }
    }
    /**
     * 显示地址选择器
     */
    public final void showAddressPicker(boolean isEditMode) {
        //从assets目录加载本地文件
        List<Region> localData = new ArrayList<>();
        // Despite its name, the flag only decides whether the picker opens; when it is true, the
        // asset is read and the dialog is shown.
        if (!isEditMode) {
            return;
        }

        try {
            InputStream is = getApplicationContext().getAssets().open("China_address.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");

            // 使用Gson解析 JSON 字符串
            Type listType = new TypeToken<List<Region>>() {
            }.getType();
            // Relies on gson having been created in initData before any call with true.
            localData = gson.fromJson(json, listType);

            // 测试日志：输出本地数据的数量
            Log.i("EditAddressActivity", "Local data loaded successfully, count: " + localData.size());

        } catch (IOException e) {
            // On a read failure the dialog still opens, with an empty region list.
            Log.e("EditAddressActivity", "Failed to load local address data: " + e.getMessage());
        }

        new AddressPickerDialog(this, localData, new EditAddressCallback(this)).show();
    }


    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // 返回按钮
        binding.ivBack.setOnClickListener(new EditAddressBackListener(this));

        // 保存按钮
        binding.btnSave.setOnClickListener(new AddressSaveClickListener(this));

        // 地址选择器
        binding.llAddressPicker.setOnClickListener(new EditAddressSaveClick(this));
    }
}
