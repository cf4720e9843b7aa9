/*
 * Shows eight mode buttons and keeps the chosen one highlighted, using state held in the
 * activity-scoped view model. onViewCreated restores selectedMode from viewModel.defaultValue only
 * when viewModel.level is 1, paints the highlight, and gives each button a listener that holds
 * this fragment and the root view. Listeners record a choice through setSelectedMode, which posts
 * to levelLive. ButtonStateObserver watches levelLive and PageSelectionObserver watches
 * massageStatus. Commands reach the device only through sendModeCommand, which forwards them to
 * the host activity.
 */
package app.massage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.MassageChairViewModel;

import com.cyrivo.blsmy01.R;

/**
 * 模式选择页面Fragment
 * 显示8个可选模式按钮
 */
public class ModeSelectionFragment extends Fragment {
    
    public MassageChairViewModel viewModel;
    /**
     * -1 means no mode is chosen. Values 0 to 7 index the buttons in the order of MODE_BUTTON_IDS.
     */
    public int selectedMode = -1;
    public int previousMode = -1;
    
    /**
     * The order here matches the button arrays in highlightMode and highlightSelectedMode, and the
     * switch indexes in the latter.
     */
    public static final int[] MODE_BUTTON_IDS = {
        R.id.men_fitness,
        R.id.quick_relief,
        R.id.rocking_sleep,
        R.id.thai_stretch,
        R.id.back_relief,
        R.id.deep_massage,
        R.id.dream_time,
        R.id.golf
    };

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);

        // 等级为1时恢复已保存的模式，否则清除选中
        Integer currentLevel = viewModel.level;
        // level is an Integer, so the null check comes before unboxing. For example, level 1 with
        // defaultValue 3 gives selectedMode 3 (thai_stretch). Level 2 or null gives -1. With level
        // 1 and a null defaultValue, selectedMode keeps its current field value.
        if (currentLevel != null && currentLevel == 1) {
            if (viewModel.defaultValue != null) {
                selectedMode = viewModel.defaultValue;
            }
        } else {
            selectedMode = -1;
        }

        View btnMaleHealth = root.findViewById(R.id.men_fitness);
        View btnKnead = root.findViewById(R.id.quick_relief);
        View btnSwingSleep = root.findViewById(R.id.rocking_sleep);
        View btnStretch = root.findViewById(R.id.thai_stretch);
        View btnWaistSoothe = root.findViewById(R.id.back_relief);
        View btnDeepMassage = root.findViewById(R.id.deep_massage);
        View btnDream = root.findViewById(R.id.dream_time);
        View btnGolf = root.findViewById(R.id.golf);

        // Runs after selectedMode is settled, so a restored mode is painted before any click or
        // observer can change it.
        highlightSelectedMode(root);

        btnMaleHealth.setOnClickListener(new MaleHealthModeClickListener(this, root));
        btnKnead.setOnClickListener(new KneadClickListener(this, root));
        btnSwingSleep.setOnClickListener(new SwingSleepClickListener(this, root));
        btnStretch.setOnClickListener(new StretchModeClickListener(this, root));
        btnWaistSoothe.setOnClickListener(new WaistSoothClickListener(this, root));
        btnDeepMassage.setOnClickListener(new DeepMassageModeClickListener(this, root));
        btnDream.setOnClickListener(new DreamModeClickListener(this, root));
        btnGolf.setOnClickListener(new GolfModeClickListener(this, root));

        // Both observers are bound to the view lifecycle and stop when this view is destroyed.
        viewModel.levelLive.observe(
                getViewLifecycleOwner(),
                new ButtonStateObserver(this, root)
        );

        viewModel.massageStatus.observe(
                getViewLifecycleOwner(),
                new PageSelectionObserver(this)
        );
    }
    
    /**
     * 发送控制命令（委托给 MassageChairMVVMActivity）
     */
    public final void sendModeCommand(byte command, byte value, String description, int duration) {
        // Returns silently when the fragment is detached or the host is another activity type, so
        // no command is sent.
        if (getActivity() == null || !(getActivity() instanceof com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity)) return;
        ((com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity) getActivity()).sendKeyCommand(command, value, description, duration);
    }
    
    /**
     * 设置选中模式并保存
     */
    public final void setSelectedMode(int mode, int State) {
        // level is set at once, but postValue delivers State to levelLive observers later on the
        // main thread. selectedMode and the highlights are not touched here.
        viewModel.defaultValue = mode;
        viewModel.level = State;
        viewModel.levelLive.postValue(State);
    }
    
    /**
     * 高亮/取消高亮被选中的模式
     */
    public final void highlightMode(@NonNull View clickedView, @NonNull View root) {
        // Clears all eight buttons, then highlights clickedView even if it is not one of them.
        View[] buttons = {
            root.findViewById(R.id.men_fitness),
            root.findViewById(R.id.quick_relief),
            root.findViewById(R.id.rocking_sleep),
            root.findViewById(R.id.thai_stretch),
            root.findViewById(R.id.back_relief),
            root.findViewById(R.id.deep_massage),
            root.findViewById(R.id.dream_time),
            root.findViewById(R.id.golf)
        };
        // 先取消所有按钮的高亮
        for (View button : buttons) {
            setItemHighlighted(button, false);
        }
        // 高亮当前选中的按钮
        setItemHighlighted(clickedView, true);
    }
    
    /**
     * 设置模式按钮高亮状态
     */
    public final void setItemHighlighted(View item, boolean highlighted) {
        // A button missing from the layout comes back null from findViewById and is skipped.
        if (item == null) return;
        // Resource 0 removes the background entirely when the item is not highlighted.
        item.setBackgroundResource(highlighted ? R.drawable.white_rounded_bg : 0);
        // Only direct TextView and ImageView children are recoloured. Views nested deeper keep
        // their colours.
        if (item instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) item;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof TextView) {
                    TextView tv = (TextView) child;
                    tv.setTextColor(getResources().getColor(highlighted ? R.color.colorPrimary : R.color.white));
                } else if (child instanceof ImageView) {
                    ImageView iv = (ImageView) child;
                    iv.setColorFilter(getResources().getColor(highlighted ? R.color.colorPrimary : R.color.white));
                }
            }
        }
    }
    
    /**
     * 根据当前模式更新 UI 高亮状态
     */
    public final void highlightSelectedMode(@NonNull View root) {
        View[] buttons = {
            root.findViewById(R.id.men_fitness),
            root.findViewById(R.id.quick_relief),
            root.findViewById(R.id.rocking_sleep),
            root.findViewById(R.id.thai_stretch),
            root.findViewById(R.id.back_relief),
            root.findViewById(R.id.deep_massage),
            root.findViewById(R.id.dream_time),
            root.findViewById(R.id.golf)
        };
        // 先取消所有按钮的高亮
        for (View button : buttons) {
            setItemHighlighted(button, false);
        }
        // 高亮当前选中的模式
        switch (selectedMode) {
            case 0: setItemHighlighted(buttons[0], true); break;
            case 1: setItemHighlighted(buttons[1], true); break;
            case 2: setItemHighlighted(buttons[2], true); break;
            case 3: setItemHighlighted(buttons[3], true); break;
            case 4: setItemHighlighted(buttons[4], true); break;
            case 5: setItemHighlighted(buttons[5], true); break;
            case 6: setItemHighlighted(buttons[6], true); break;
            case 7: setItemHighlighted(buttons[7], true); break;
            default: break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onViewCreated runs after this inflation, so all findViewById calls there search this
        // layout.
        return inflater.inflate(R.layout.page_auto_mode_page1, container, false);
    }
}
