/*
 * Bottom dialog for picking a province, then a city, then a district from a Region tree. Each list
 * has an adapter built over one of the dialog's Region lists. The per-level click listeners store
 * the chosen Region, refill the child list in place from getChildren and notify its adapter. The
 * confirm and cancel listeners read this state or dismiss the dialog.
 */
package app.address.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;

import app.main.picker.AddressAdapter;
import app.model.region.Region;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerDialog extends Dialog {
    public Context context;
    public RecyclerView provinceList;
    public RecyclerView cityList;
    public RecyclerView districtList;
    public TextView provinceText;
    public TextView cityText;
    public TextView districtText;
    public Button confirmButton;
    public Button cancelButton;

    public AddressAdapter provinceAdapter;
    public AddressAdapter cityAdapter;
    public AddressAdapter districtAdapter;

    /**
     * Only provinces is replaced, by the constructor. cities and districts keep these instances
     * because the adapters created in onCreate hold them and the listeners refill them in place.
     */
    public List<Region> provinces = new ArrayList<>();
    public List<Region> cities = new ArrayList<>();
    public List<Region> districts = new ArrayList<>();

    /**
     * Each stays null until the user taps an entry at that level, and choosing a higher level
     * resets the lower ones to null.
     */
    public Region selectedProvince;
    public Region selectedCity;
    public Region selectedDistrict;
    public PickerListener listener;

    /**
     * Declares no methods; ConfirmClickListener casts the instance to EditAddressCallback.
     */
    public interface PickerListener {
    }
    
    public AddressPickerDialog(Context context, List<Region> provinces, PickerListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.provinces = provinces;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups, adapters and listeners below depend on this layout, and the click
        // listeners use these fields, so they only work after onCreate has run.
        setContentView(R.layout.dialog_address_picker);

        // 初始化视图
        provinceList = findViewById(R.id.rv_province);
        cityList = findViewById(R.id.rv_city);
        districtList = findViewById(R.id.rv_district);
        provinceText = findViewById(R.id.tv_province);
        cityText = findViewById(R.id.tv_city);
        districtText = findViewById(R.id.tv_district);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);

        // 设置布局管理器
        provinceList.setLayoutManager(new LinearLayoutManager(context));
        cityList.setLayoutManager(new LinearLayoutManager(context));
        districtList.setLayoutManager(new LinearLayoutManager(context));

        // 初始默认显示
        provinceList.setVisibility(View.VISIBLE);
        cityList.setVisibility(View.VISIBLE);
        districtList.setVisibility(View.VISIBLE);

        provinceAdapter = new AddressAdapter(provinces, new ProvinceAdapterListener(this));
        provinceList.setAdapter(provinceAdapter);


        // 初始化适配器
        cityAdapter = new AddressAdapter(cities, new CityAdapterListener(this));
        // The city and district adapters start with empty lists until a selection above fills
        // them.
        cityList.setAdapter(cityAdapter);

        districtAdapter = new AddressAdapter(districts, new DistrictAdapterListener(this));
        districtList.setAdapter(districtAdapter);


        // 设置按钮点击事件
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));

        // 设置对话框窗口属性
        Window window = getWindow();
        // A transparent background, bottom gravity, full width and zero decor padding keep the
        // dialog flush with the screen bottom. setAttributes applies the changed params.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
        }
    }
}
