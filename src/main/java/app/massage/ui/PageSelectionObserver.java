package app.massage.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.bluetooth.MassageState;

public final class PageSelectionObserver implements Observer {
    public final ModeSelectionFragment fragment;

    public PageSelectionObserver(ModeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ModeSelectionFragment fragment = this.fragment;
        MassageState state = (MassageState) o;
        if (state != null) {
            int mode = state.programSequence;
            // Only a changed mode is handled; previousMode is stored even when the view is gone, so
            // that change is not replayed later.
            if (mode != fragment.previousMode) {
                fragment.previousMode = mode;
                View view = fragment.getView();
                if (view != null) {
                    // Modes 1..8 map onto the mode buttons; anything else clears the highlight
                    if (mode >= 1 && mode <= 8) {
                        int index = 0;
                        while (true) {
                            int[] ids = ModeSelectionFragment.MODE_BUTTON_IDS;
                            if (index >= ids.length) {
                                return;
                            }
                            // Only the button at index mode - 1 is highlighted; the return skips
                            // the clearing loop below.
                            fragment.setItemHighlighted(view.findViewById(ids[index]), index == mode - 1);
                            index++;
                        }
                    }
                    int[] ids = ModeSelectionFragment.MODE_BUTTON_IDS;
                    for (int id : ids) {
                        fragment.setItemHighlighted(view.findViewById(id), false);
                    }
                }
            }
        }
    }
}
