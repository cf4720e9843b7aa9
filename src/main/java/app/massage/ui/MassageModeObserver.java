/*
 * Keeps the four waist mode buttons highlighted to match the programSequence in each device
 * report. The fragment's lastMode drops repeated sequences, so highlighting runs only when the
 * sequence changes. Sequences 21 to 24 select buttons 0 to 3 of MODE_IDS; any other sequence turns
 * every button off.
 */
package app.massage.ui;

import android.view.View;

import app.bluetooth.MassageState;

// 【核心】监听设备模式状态，联动高亮
public final class MassageModeObserver implements androidx.lifecycle.Observer {
    public final WaistMassageFragment owner;

    public MassageModeObserver(WaistMassageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MassageState state = (MassageState) value;
        if (state != null) {
            int newMode = state.programSequence;
            
            // 如果就是当前的模式，不要重复刷新
            if (newMode == owner.lastMode) {
                return;
            }
            
            // Stored before the view is looked up, so lastMode follows the device even when the
            // fragment has no view.
            owner.lastMode = newMode;

            View rootView = owner.getView();
            if (rootView != null) {
                int activeModeIndex = -1;
                // Example: sequence 23 gives index 2, so the third ID in MODE_IDS is highlighted
                // and the other three are turned off.
                if (newMode == 21) activeModeIndex = 0;
                else if (newMode == 22) activeModeIndex = 1;
                else if (newMode == 23) activeModeIndex = 2;
                else if (newMode == 24) activeModeIndex = 3;

                if (activeModeIndex != -1) {
                    // The loop index is compared with the mapped index, so the order of MODE_IDS
                    // must match sequences 21 to 24.
                    for (int j = 0; j < WaistMassageFragment.MODE_IDS.length; j++) {
                        View btn = rootView.findViewById(WaistMassageFragment.MODE_IDS[j]);
                        owner.applyHighlight(btn, j == activeModeIndex);
                    }
                } else {
                    // 未知状态，都熄灭
                    for (int id : WaistMassageFragment.MODE_IDS) {
                        owner.applyHighlight(rootView.findViewById(id), false);
                    }
                }
            }
        }
    }
}
