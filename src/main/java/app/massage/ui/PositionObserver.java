/*
 * Maps each MassageState to a tab and technique on ManualModeFragment so the manual page
 * highlights what the chair reports. Work happens only when the X program code or Y segment
 * position changes. A Y of 3 to 6 picks the full-back tab directly; otherwise the code group picks
 * the tab and the code is matched within that tab's list. The selection fields are written
 * directly, with a redraw only when they change.
 */
package app.massage.ui;

import app.bluetooth.MassageState;
import app.util.AppUtils;

import java.util.List;
import java.util.Objects;

public final class PositionObserver implements androidx.lifecycle.Observer {
    public final ManualModeFragment fragment;

    public PositionObserver(ManualModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ManualModeFragment fragment = this.fragment;
        MassageState state = (MassageState) value;
        Objects.requireNonNull(fragment);
        // Null states are dropped before lastX and lastY are touched, so they don't disturb the
        // change check.
        if (state == null) return;
        int code = state.motorXYZProgram;
        int landmark = state.segmentPosition;
        // Repeated identical frames stop here, so a tab the user tapped stays until the device
        // reports a new position.
        if (code != fragment.lastX || landmark != fragment.lastY) {
            fragment.lastX = code;
            fragment.lastY = landmark;
            int tab = -1;
            int technique = -1;
            // Y 为 5/6 或 3/4 时固定为全背分类
            if (landmark == 5 || landmark == 6) { tab = 3; technique = 1; }
            else if (landmark == 3 || landmark == 4) { tab = 3; technique = 2; }
            // 其余情况按 X 所属的代码组确定分类
            if (tab < 0) {
                // Groups are tested in this order, so the first match wins; a code in no group
                // returns after lastX and lastY were updated, leaving the highlight as it was.
                if (AppUtils.isCodeGroupD(code)) tab = 0;
                else if (AppUtils.isCodeGroupB(code)) tab = 1;
                else if (AppUtils.isHighPriorityCode(code)) tab = 2;
                else if (AppUtils.isCodeGroupC(code)) tab = 3;
                else return;
            }
            // 在当前分类的列表中按 X 查找技法
            if (technique < 0) {
                List<ManualModeFragment.TechniqueItem> list = fragment.getTabList(tab);
                for (int i = 0; i < list.size(); i++) {
                    // Masking restores 0–255: (byte) 0xC5 is -59, and -59 & 0xFF is 197, equal to
                    // code 0xC5.
                    if ((list.get(i).value & 0xFF) == code) { technique = i; break; }
                }
            }
            // Full-back values are all 0, so the loop can only match code 0 there; codes 0x11 and
            // 0x21 are mapped by hand to entries 0 and 3.
            if (technique < 0 && tab == 3) {
                if (code == 0x11) technique = 0;
                else if (code == 0x21) technique = 3;
            }
            // Any unmatched code in a known group still highlights the first entry rather than
            // none.
            if (technique < 0) technique = 0;
            // Unchanged results skip the redraw; e.g. segment 5 gives tab 3, technique 1 each
            // time, drawn once.
            if (tab != fragment.selectedTab || technique != fragment.selectedTechnique) {
                fragment.selectedTab = tab;
                fragment.selectedTechnique = technique;
                fragment.updateTabBackgrounds();
                fragment.refreshTechniques(tab);
            }
        }
    }
}
