/*
 * Observer that mirrors the device's reported program sequence onto the neck-massage page. It
 * redraws only when the sequence differs from the fragment's selectedPosition and then stores it,
 * so repeated identical status frames cause no UI work. Sequences 17 and 18 pick the comfort and
 * focus layouts with the shoulder buttons hidden. Sequences 19 and 20 both pick the concentrate
 * layout with the shoulder buttons shown, and differ only in which side is highlighted.
 */
package app.massage.ui;

import android.widget.LinearLayout;

import app.bluetooth.MassageState;

import java.util.Objects;

public final class DetectionStateObserver implements androidx.lifecycle.Observer {
    public final NeckMassageFragment fragment;

    public DetectionStateObserver(NeckMassageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NeckMassageFragment fragment = this.fragment;
        MassageState state = (MassageState) obj;
        Objects.requireNonNull(fragment);
        // A null status is ignored and leaves selectedPosition as it was.
        if (state != null) {
            int sequence = state.programSequence;
            if (sequence != fragment.selectedPosition) {
                fragment.selectedPosition = sequence;
                int sequence2 = state.programSequence;
                if (sequence2 == 17) {
                    fragment.highlightNeckLayout(fragment.neckComfortLayout);
                    fragment.hideShoulderButtons();
                } else if (sequence2 == 18) {
                    fragment.highlightNeckLayout(fragment.neckFocusLayout);
                    fragment.hideShoulderButtons();
                } else if (sequence2 == 19) {
                    fragment.highlightNeckLayout(fragment.neckConcentrateLayout);
                    fragment.showShoulderButtons();
                    fragment.setShoulderButtonHighlight(fragment.leftShoulderButton, true);
                    fragment.setShoulderButtonHighlight(fragment.rightShoulderButton, false);
                } else if (sequence2 == 20) {
                    fragment.highlightNeckLayout(fragment.neckConcentrateLayout);
                    fragment.showShoulderButtons();
                    fragment.setShoulderButtonHighlight(fragment.leftShoulderButton, false);
                    fragment.setShoulderButtonHighlight(fragment.rightShoulderButton, true);
                } else {
                    LinearLayout layout = null;
                    fragment.highlightNeckLayout(layout);
                    fragment.hideShoulderButtons();
                }
            }
        }
    }
}
