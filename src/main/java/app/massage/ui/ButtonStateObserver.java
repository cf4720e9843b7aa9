/*
 * Watches an Integer state for the mode selection fragment. When the state equals 2, it clears the
 * selected mode to -1 and re-runs highlighting against the stored button view.
 */
package app.massage.ui;

import android.view.View;

public final class ButtonStateObserver implements androidx.lifecycle.Observer {
    public final ModeSelectionFragment owner;
    public final View view;

    public ButtonStateObserver(ModeSelectionFragment fragment, View buttonView) {
        this.owner = fragment;
        this.view = buttonView;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value or any value other than 2 leaves the selection untouched.
        Integer state = (Integer) value;
        // 状态为 2 时清除选中
        if (state != null && state.intValue() == 2) {
            owner.selectedMode = -1;
            owner.highlightSelectedMode(this.view);
        }
    }
}
