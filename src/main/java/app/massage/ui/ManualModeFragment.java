/*
 * Drives the manual massage page: four body-area tabs, each backed by a technique list, and six
 * reusable slots that show the current tab's list. onViewCreated fills the lists and looks up the
 * slot views before the first refreshTechniques, which dereferences both. Tab taps go through
 * selectTab, while PositionObserver writes selectedTab and selectedTechnique directly from device
 * state. Both paths end in updateTabBackgrounds and refreshTechniques, which read those two
 * fields.
 */
package app.massage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.R;

import java.util.ArrayList;
import java.util.List;

import app.util.TextHelper;
import app.viewmodel.MassageChairViewModel;

public class ManualModeFragment extends Fragment {
    /**
     * Indexes backgroundViews and getTabList; starting at 0 makes the first draw show the
     * neck-shoulder list.
     */
    public int selectedTab = 0;  // 0=颈肩, 1=上背, 2=下背, 3=全背
    /**
     * -1 means no slot is highlighted, and selectTab resets it to -1; refreshTechniques highlights
     * slot i only when this is non-negative and equals i.
     */
    public int selectedTechnique = -1;
    /**
     * Last motorXYZProgram seen by PositionObserver, paired with lastY for segmentPosition; at -1,
     * the first state is processed unless both of its values are also -1.
     */
    public int lastX = -1;
    public int lastY = -1;

    public boolean innerRubActive = false;
    public boolean outerRubActive = false;

    /**
     * One root per tab, indexed like selectedTab; updateTabBackgrounds recolors only their direct
     * TextView and ImageView children.
     */
    public View[] backgroundViews = new View[4];
    /**
     * Six slots cover the longest list (shoulder, six items), so every list fits;
     * refreshTechniques hides slots past a list's size.
     */
    public View[] techniqueViews = new View[6];
    public ImageView[] techniqueIcons = new ImageView[6];
    public TextView[] techniqueTexts = new TextView[6];

    /**
     * After onViewCreated the four lists hold 6, 4, 3 and 4 items.
     */
    public List<TechniqueItem> shoulderTechniques = new ArrayList<>();
    public List<TechniqueItem> upperBackTechniques = new ArrayList<>();
    public List<TechniqueItem> lowerBackTechniques = new ArrayList<>();
    public List<TechniqueItem> fullBackTechniques = new ArrayList<>();

    /**
     * Obtained with requireActivity() as the owner, so fragments of the same activity share this
     * instance and its LiveData.
     */
    public MassageChairViewModel viewModel;

    public ManualModeFragment() {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list order fixes each technique's index, which PositionObserver selects and
        // ModeItemClickListener receives.
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        // 颈肩
        TextHelper.addTechnique("肩部内揉\n(肩膀)", R.drawable.ic_4d_knead, (byte) 0x74, (byte) 0x07, shoulderTechniques);
        TextHelper.addTechnique("肩部外揉\n(肩膀)", R.drawable.ic_4d_knead, (byte) 0x74, (byte) 0x08, shoulderTechniques);
        // Values above 0x7F wrap negative when cast, e.g. (byte) 0xA1 is -95; PositionObserver
        // masks with 0xFF to get 161 back before comparing.
        TextHelper.addTechnique("4D推拿\n(颈部)", R.drawable.ic_4d_tuina, (byte) 0x44, (byte) 0xA1, shoulderTechniques);
        TextHelper.addTechnique("4D揉捏\n(颈部)", R.drawable.ic_4d_knead, (byte) 0x44, (byte) 0xA3, shoulderTechniques);
        TextHelper.addTechnique("4D推拿\n(肩膀)", R.drawable.ic_4d_tuina, (byte) 0x44, (byte) 0xB1, shoulderTechniques);
        TextHelper.addTechnique("4D指压\n(肩膀)", R.drawable.ic_4d_roll, (byte) 0x44, (byte) 0xB5, shoulderTechniques);
        
        // 上背
        TextHelper.addTechnique("4D推拿\n(向上)", R.drawable.ic_4d_tuina, (byte) 0x44, (byte) 0xC1, upperBackTechniques);
        TextHelper.addTechnique("4D推拿\n(向下)", R.drawable.ic_4d_tuina, (byte) 0x44, (byte) 0xC2, upperBackTechniques);
        TextHelper.addTechnique("4D揉捏", R.drawable.ic_4d_knead, (byte) 0x44, (byte) 0xC5, upperBackTechniques);
        TextHelper.addTechnique("4D指压", R.drawable.ic_4d_roll, (byte) 0x44, (byte) 0xC7, upperBackTechniques);
        
        // 下背
        TextHelper.addTechnique("4D推拿\n(向下)", R.drawable.ic_4d_tuina, (byte) 0x44, (byte) 0xD2, lowerBackTechniques);
        TextHelper.addTechnique("4D揉捏", R.drawable.ic_4d_knead, (byte) 0x44, (byte) 0xD5, lowerBackTechniques);
        TextHelper.addTechnique("4D指压", R.drawable.ic_4d_roll, (byte) 0x44, (byte) 0xD8, lowerBackTechniques);
        
        // 全背
        TextHelper.addTechnique("4D揉捏", R.drawable.ic_4d_knead, (byte) 0x3B, (byte) 0x00, fullBackTechniques);
        TextHelper.addTechnique("4D拍打\n(I,II)", R.drawable.ic_4d_tapping, (byte) 0x3C, (byte) 0x00, fullBackTechniques);
        TextHelper.addTechnique("4D指压\n(I,II)", R.drawable.ic_4d_roll, (byte) 0x3E, (byte) 0x00, fullBackTechniques);
        TextHelper.addTechnique("4D推拿", R.drawable.ic_4d_tuina, (byte) 0x3A, (byte) 0x00, fullBackTechniques);

        // Tab order here must match getTabList's switch and the listeners below: 0 neck-shoulder,
        // 1 upper back, 2 lower back, 3 full back.
        backgroundViews[0] = view.findViewById(R.id.neck_shoulder);
        backgroundViews[1] = view.findViewById(R.id.upper_back);
        backgroundViews[2] = view.findViewById(R.id.lower_back);
        backgroundViews[3] = view.findViewById(R.id.full_back);

        // Slot views are found by resource names built from the slot index through TextHelper,
        // resolved with getIdentifier in the app's own package.
        for (int i = 0; i < 6; i++) {
            techniqueViews[i] = view.findViewById(getResources().getIdentifier(TextHelper.concat("technique_", i), "id", getContext().getPackageName()));
            techniqueIcons[i] = view.findViewById(getResources().getIdentifier(TextHelper.concatWithSuffix("technique_", i, "_icon"), "id", getContext().getPackageName()));
            techniqueTexts[i] = view.findViewById(getResources().getIdentifier(TextHelper.concatWithSuffix("technique_", i, "_text"), "id", getContext().getPackageName()));
        }

        // Each tab root gets a listener bound to its index; ManualTabZeroListener and
        // ManualTabThreeListener call selectTab(0) and selectTab(3).
        backgroundViews[0].setOnClickListener(new ManualTabZeroListener(this));
        backgroundViews[1].setOnClickListener(new ModeOneClickListener(this));
        backgroundViews[2].setOnClickListener(new ModeTwoClickListener(this));
        backgroundViews[3].setOnClickListener(new ManualTabThreeListener(this));

        // Draws the list for selectedTab 0 with nothing highlighted; tab backgrounds are not
        // styled here, only when updateTabBackgrounds later runs.
        refreshTechniques(selectedTab);

        // Observers use the view lifecycle owner, so they detach when the view is destroyed rather
        // than when the fragment is.
        viewModel.stateLive.observe(getViewLifecycleOwner(), new MassageStateObserver(this));
        
        // 监听位置状态，反向高亮技师和分类
        viewModel.massageStatus.observe(getViewLifecycleOwner(), new PositionObserver(this));
        
        viewModel.motorStatus.observe(getViewLifecycleOwner(), new ModeStateObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_manual_mode, container, false);
    }

    /**
     * Out-of-range tabs fall back to the shoulder list, so any caller still gets a list that is
     * filled after onViewCreated.
     */
    public final List<TechniqueItem> getTabList(int tab) {
        switch (tab) {
            case 0: return shoulderTechniques;
            case 1: return upperBackTechniques;
            case 2: return lowerBackTechniques;
            case 3: return fullBackTechniques;
            default: return shoulderTechniques;
        }
    }

    /**
     * Sets selectedTab and clears selectedTechnique before redrawing, since both redraw methods
     * read those fields; e.g. selectTab(2) shows three slots, hides three and highlights none.
     */
    public final void selectTab(int tab) {
        selectedTab = tab;
        selectedTechnique = -1;
        updateTabBackgrounds();
        refreshTechniques(tab);
    }

    /**
     * The selected tab gets the white rounded background and primary-colored children; the others
     * get background resource 0, which removes it, and white children.
     */
    public final void updateTabBackgrounds() {
        for (int i = 0; i < 4; i++) {
            boolean selected = (i == selectedTab);
            View bg = backgroundViews[i];
            if (bg != null) {
                bg.setBackgroundResource(selected ? R.drawable.white_rounded_bg : 0);
                if (bg instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) bg;
                    for (int j = 0; j < group.getChildCount(); j++) {
                        View child = group.getChildAt(j);
                        if (child instanceof TextView) {
                            ((TextView) child).setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.white));
                        } else if (child instanceof ImageView) {
                            ((ImageView) child).setColorFilter(getResources().getColor(selected ? R.color.colorPrimary : R.color.white));
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds slot i to list item i, attaching a fresh ModeItemClickListener that carries i, and
     * hides surplus slots. With tab 2 (three items), slots 0–2 show and 3–5 become GONE.
     */
    public final void refreshTechniques(int tab) {
        List<TechniqueItem> list = getTabList(tab);
        for (int i = 0; i < 6; i++) {
            if (i < list.size()) {
                TechniqueItem item = list.get(i);
                techniqueViews[i].setVisibility(View.VISIBLE);
                techniqueIcons[i].setImageResource(item.iconRes);
                techniqueTexts[i].setText(item.label);
                techniqueViews[i].setOnClickListener(new ModeItemClickListener(this, i));
                // For tab 3 with selectedTechnique 1, only slot 1 gets the selected look and slots
                // 0, 2 and 3 are reset to the plain look.
                setViewSelected(techniqueViews[i], selectedTechnique >= 0 && i == selectedTechnique);
            } else {
                techniqueViews[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same recoloring as updateTabBackgrounds, but for slots: green background and white children
     * when selected, no background and white_60 otherwise. A null view is ignored.
     */
    public final void setViewSelected(View view, boolean selected) {
        if (view == null) return;
        view.setBackgroundResource(selected ? R.drawable.green_rounded_bg : 0);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int j = 0; j < group.getChildCount(); j++) {
                View child = group.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(getResources().getColor(selected ? R.color.white : R.color.white_60));
                } else if (child instanceof ImageView) {
                    ((ImageView) child).setColorFilter(selected ? getResources().getColor(R.color.white) : getResources().getColor(R.color.white_60));
                }
            }
        }
    }

    public final void reset() {}

    /**
     * One technique entry: label text, drawable id, and the two bytes given to addTechnique, code
     * first and value second; PositionObserver matches device codes against value.
     */
    public static class TechniqueItem {
        public String label;
        public int iconRes;
        public byte code;
        public byte value;

        public TechniqueItem(String label, int iconRes, byte code, byte value) {
            this.label = label;
            this.iconRes = iconRes;
            this.code = code;
            this.value = value;
        }
    }
}
