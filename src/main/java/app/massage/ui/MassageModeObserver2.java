/*
 * Highlights the auto-mode item that matches the chair's reported programSequence on the
 * AutoModeFragment page.
 */
package app.massage.ui;

import android.view.View;

import java.util.Objects;

import app.bluetooth.MassageState;

public final class MassageModeObserver2 implements androidx.lifecycle.Observer {
    public final AutoModeFragment host;

    @Override
    public final void onChanged(Object obj) {
        AutoModeFragment fragment = this.host;
        MassageState massageState = (MassageState) obj;
        Objects.requireNonNull(fragment);
        if (massageState != null) {
            int i = massageState.programSequence;
            // pendingMode holds the last sequence seen, so repeated states cause no redraw. It is
            // updated before the view check, so a change that arrives while the fragment has no
            // view is recorded but not drawn by this observer.
            if (i != fragment.pendingMode) {
                fragment.pendingMode = i;
                View view = fragment.getView();
                if (view != null) {
                    // Sequences 9 to 16 map to MODE_VIEW_IDS indexes 0 to 7; for example, 11
                    // selects index 2 and deselects every other item. Any other value deselects
                    // all items.
                    if (i >= 9 && i <= 16) {
                        int i2 = 0;
                        while (true) {
                            int[] iArr = AutoModeFragment.MODE_VIEW_IDS;
                            if (i2 < iArr.length) {
                                fragment.setItemSelected(view.findViewById(iArr[i2]), i2 == i - 9);
                                i2++;
                            } else {
                                return;
                            }
                        }
                    } else {
                        for (int i3 : AutoModeFragment.MODE_VIEW_IDS) {
                            fragment.setItemSelected(view.findViewById(i3), false);
                        }
                    }
                }
            }
        }
    }

    public MassageModeObserver2(AutoModeFragment fragment) {
        this.host = fragment;
    }
}
