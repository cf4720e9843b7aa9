/*
 * Home page fragment that inflates the home layout, resets seven menu tiles to the unselected look
 * and wires each tile to its own click listener that receives this fragment. It shares the
 * activity-scoped MassageChairViewModel and observes connection, power state and massage status
 * with observers that are also handed this fragment. ensureDeviceReady only reads deviceConnected
 * and powerOn and shows a toast for the first unmet condition. replaceFragment and
 * createPageFragment let listeners swap a page into the parent container with back-stack support.
 */
package app.massage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrivo.blsmy01.R;

import app.viewmodel.MassageChairViewModel;

/**
 * HomeFragment2 - 首页
 * 整合颈背按摩、腰部按摩、自动方案、手动方案、高级设置、气囊、位置调节等功能
 */
public class HomeFragment2 extends Fragment {

    /**
     * Always 0, assigned in the static block.
     */
    public static final int DEFAULT_INDEX;
    public MassageChairViewModel viewModel;
    public boolean pending = false;
    /**
     * Both flags start false, so ensureDeviceReady refuses until something sets them.
     */
    public boolean deviceConnected = false;
    public boolean powerOn = false;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_home_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so this page shares one view model instance with the activity's
        // other fragments.
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        View neckMassage = view.findViewById(R.id.neck_massage);
        View waistMassage = view.findViewById(R.id.waist_massage);
        View autoMode = view.findViewById(R.id.auto_mode);
        View manualMode = view.findViewById(R.id.manual_mode);
        View advancedSettings = view.findViewById(R.id.advanced_settings);
        View airBag = view.findViewById(R.id.air_bag);
        View positionAdjust = view.findViewById(R.id.position_adjust);

        // All tiles start unselected; nothing in this method selects one.
        setItemSelected(neckMassage, false);
        setItemSelected(waistMassage, false);
        setItemSelected(autoMode, false);
        setItemSelected(manualMode, false);
        setItemSelected(advancedSettings, false);
        setItemSelected(airBag, false);
        setItemSelected(positionAdjust, false);

        neckMassage.setOnClickListener(new NeckMassageClickListener(this));
        waistMassage.setOnClickListener(new WaistMassageClickListener(this));
        autoMode.setOnClickListener(new AutoModeClickListener(this));
        manualMode.setOnClickListener(new ManualModeClickListener(this));
        advancedSettings.setOnClickListener(new AdvancedSettingsClickListener(this));
        airBag.setOnClickListener(new AirBagOpenClickListener(this));
        positionAdjust.setOnClickListener(new PositionAdjustClickListener(this));

        // Observers bound to the view lifecycle stop when the view is destroyed, so a recreated
        // view does not stack duplicates.
        viewModel.connected.observe(getViewLifecycleOwner(), new BooleanFieldObserver(this));
        viewModel.stateLive.observe(getViewLifecycleOwner(), new PowerStateObserver(this));
        viewModel.massageStatus.observe(getViewLifecycleOwner(), new ModeHighlightObserver(this));
    }

    /**
     * Styles a tile. Selected gives the white rounded background and primary-coloured children;
     * unselected removes the background (resource 0) and makes text and icons white. Only direct
     * children are recoloured, so nested groups keep their colours. A null view is ignored.
     */
    public final void setItemSelected(View view, boolean selected) {
        if (view == null) return;

        view.setBackgroundResource(selected ? R.drawable.white_rounded_bg : 0);

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);

                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.white));
                } else if (child instanceof ImageView) {
                    ((ImageView) child).setColorFilter(getResources().getColor(selected ? R.color.colorPrimary : R.color.white));
                }
            }
        }
    }

    /**
     * 显示 Toast 消息
     */
    public final void showToast(String msg) {
        // Returns without showing anything when the fragment is detached, since the toast needs
        // the activity as context.
        if (getActivity() == null)
            return;
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public final void replaceFragment(Fragment fragment) {
        int containerId = R.id.fragment_container;
        getParentFragmentManager();
        FragmentManager manager = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(containerId, fragment, null);
        // The back-stack entry lets Back return to the home page.
        transaction.addToBackStack(null);
        transaction.commit();
    }
    
    /**
     * Maps a page key to a new fragment instance; any key not listed falls back to the neck page.
     */
    public final Fragment createPageFragment(String pageType) {
        // A null pageType throws NullPointerException from the string switch.
        switch(pageType){
            case "waist_massage":return new WaistMassageFragment();
            case "neck_massage":return new NeckMassageFragment();
            case "auto_mode":return new AutoModePagerFragment();
            case "manual_mode":return new ManualModeFragment();
            default:return new NeckMassageFragment();
        }
    }

    /**
     * 确保设备已就绪（已连接+已开机）
     */
    public final boolean ensureDeviceReady() {
        // Connection is checked before power, so a disconnected device shows only the connection
        // message.
        if (!deviceConnected) { 
            showToast("设备未连接，请先连接设备"); 
            return false; 
        }
        if (!powerOn) { 
            showToast("设备未开机，请先开机"); 
            return false; 
        }
        return true;
    }

}
