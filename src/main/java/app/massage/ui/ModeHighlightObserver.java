/*
 * Sets the selected look of the seven home menu buttons each time a MassageState arrives. At most
 * one of the four massage cards is marked, and the view model's retryCount picks which one. A card
 * is marked only while the view model reports isActive and the state carries a non-zero
 * programSequence, motorXYZProgram or segmentPosition. The advanced settings, air bag and position
 * adjust buttons are cleared on every update that gets past the null-button check.
 */
package app.massage.ui;

import android.view.View;

import app.bluetooth.MassageState;

import com.cyrivo.blsmy01.R;

// 根据设备状态设置主页各按钮的选中状态
public final class ModeHighlightObserver implements androidx.lifecycle.Observer {
    public final HomeFragment2 owner;

    public ModeHighlightObserver(HomeFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MassageState masterMassageState = (MassageState) value;
        View rootView = owner.getView();
        if (rootView != null) {
            // Stays null, so all four cards are cleared, when the state or view model is null,
            // isActive is false, all three fields are zero, or retryCount is outside 1 to 4.
            String activeModeTag = null;
            // 检测是否有模式激活：isActive() 为 true 且模式或等级不为 0
            if (masterMassageState != null && owner.viewModel != null) {
                if (owner.viewModel.isActive()) {
                    boolean isAnyActive = (masterMassageState.programSequence != 0) || (masterMassageState.motorXYZProgram != 0) || (masterMassageState.segmentPosition != 0);
                    if (isAnyActive) {
                        int rc = owner.viewModel.retryCount;
                        // Example: retryCount 3 with programSequence 5 yields "auto_mode", so only
                        // the auto mode card shows as selected.
                        if (rc == 1) activeModeTag = "neck_massage";
                        else if (rc == 2) activeModeTag = "waist_massage";
                        else if (rc == 3) activeModeTag = "auto_mode";
                        else if (rc == 4) activeModeTag = "manual_mode";
                    }
                }
            }
            
            // 获取所有的主菜单按钮
            View v01 = rootView.findViewById(R.id.neck_massage);
            if (v01 == null) return; // 容错：非主页场景无这些按钮
            View v02 = rootView.findViewById(R.id.waist_massage);
            View v03 = rootView.findViewById(R.id.auto_mode);
            View v04 = rootView.findViewById(R.id.manual_mode);
            View v05 = rootView.findViewById(R.id.advanced_settings);
            View v06 = rootView.findViewById(R.id.air_bag);
            View v07 = rootView.findViewById(R.id.position_adjust);

            // Each card is matched by string equality against the tag, so a null tag leaves every
            // card unselected.
            owner.setItemSelected(v01, "neck_massage".equals(activeModeTag));
            owner.setItemSelected(v02, "waist_massage".equals(activeModeTag));
            owner.setItemSelected(v03, "auto_mode".equals(activeModeTag));
            owner.setItemSelected(v04, "manual_mode".equals(activeModeTag));
            owner.setItemSelected(v05, false);
            owner.setItemSelected(v06, false);
            owner.setItemSelected(v07, false);
        }
    }
}
