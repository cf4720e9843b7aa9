/*
 * Handles a tap on one technique of the manual mode page. It records the position and highlights
 * that technique among the current tab's items. When the host activity is a
 * MassageChairMVVMActivity, it also prepares the activity's view model, sends the technique's code
 * and value, and opens the detection page.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import java.util.List;

import app.viewmodel.MassageChairViewModel;

public final class ModeItemClickListener implements View.OnClickListener {
    public final ManualModeFragment host;
    public final int position;

    @Override
    public final void onClick(View view) {
        ManualModeFragment fragment = this.host;
        int i2 = this.position;
        // Stored before the bounds check, so an out-of-range position is still kept in
        // selectedTechnique.
        fragment.selectedTechnique = i2;
        List<ManualModeFragment.TechniqueItem> items = fragment.getTabList(fragment.selectedTab);
        if (i2 >= items.size()) {
            return;
        }
        ManualModeFragment.TechniqueItem item = items.get(i2);
        for (int i3 = 0; i3 < items.size(); i3++) {
            // techniqueViews needs at least as many entries as the current tab has items.
            fragment.setViewSelected(fragment.techniqueViews[i3], i3 == i2);
        }
        if (fragment.getActivity() instanceof MassageChairMVVMActivity) {
            MassageChairMVVMActivity massageChairMVVMActivity = (MassageChairMVVMActivity) fragment.getActivity();
            byte code = item.code;
            byte value = item.value;
            // Newlines in the label are dropped, so a label A\nB becomes the prefix followed by
            // AB.
            String label = new StringBuilder("手动模式-").append(item.label.replace("\n", "")).toString();
            MassageChairViewModel model = massageChairMVVMActivity.viewModel;
            if (model != null) {
                model.pendingCommand = -1;
                model.isLocked = true;
                model.lastCommand = label;
                model.retryCount = 4;
                model.selectedIndex = -1;
            }
            massageChairMVVMActivity.sendCommand(code, value);
            // 4 and -1 repeat the retryCount and selectedIndex values written to the view model
            // above.
            massageChairMVVMActivity.openDetectionPage(label, 4, -1);
        }
    }

    public ModeItemClickListener(ManualModeFragment host, int position) {
        this.host = host;
        this.position = position;
    }
}
