package app.massage.ui;

import java.util.Objects;

import app.bluetooth.DeviceStatus;

public final class ModeStateObserver implements androidx.lifecycle.Observer {
    public final ManualModeFragment host;

    @Override
    public final void onChanged(Object obj) {
        ManualModeFragment manualModeFragment = this.host;
        DeviceStatus deviceStatus = (DeviceStatus) obj;
        Objects.requireNonNull(manualModeFragment);
        if (deviceStatus != null) {
            boolean innerRub = deviceStatus.shoulderInnerRub1 || deviceStatus.shoulderInnerRub2;
            boolean outerRub = deviceStatus.shoulderOuterRub1 || deviceStatus.shoulderOuterRub2;
            // Acts only while some rubbing is active and the state differs from the last one
            // stored in innerRubActive and outerRubActive. With both off, the stored state is kept.
            if ((innerRub || outerRub) && (innerRub != manualModeFragment.innerRubActive || outerRub != manualModeFragment.outerRubActive)) {
                manualModeFragment.innerRubActive = innerRub;
                manualModeFragment.outerRubActive = outerRub;
                // inner rubbing selects the first technique, outer rubbing the second
                int technique = innerRub ? 0 : 1;
                // When both are active, inner wins. The refresh is skipped if tab 0 already shows
                // that technique.
                if (manualModeFragment.selectedTab == 0 && manualModeFragment.selectedTechnique == technique) {
                    return;
                }
                manualModeFragment.selectedTab = 0;
                manualModeFragment.selectedTechnique = technique;
                manualModeFragment.updateTabBackgrounds();
                manualModeFragment.refreshTechniques(0);
            }
        }
    }

    public ModeStateObserver(ManualModeFragment host) {
        this.host = host;
    }
}
