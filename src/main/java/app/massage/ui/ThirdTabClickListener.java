/*
 * Selects the concentrate neck option on screen only: highlights that layout, clears the other two
 * and shows the shoulder buttons. Unlike the comfort and focus handlers, it sends no device
 * command.
 */
package app.massage.ui;

import android.view.View;

/**
 * 选中第三项并显示肩部按钮
 */
public final class ThirdTabClickListener implements View.OnClickListener {
    public final NeckMassageFragment fragment;

    public ThirdTabClickListener(NeckMassageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.setLayoutHighlight(fragment.neckComfortLayout, false);
        fragment.setLayoutHighlight(fragment.neckFocusLayout, false);
        fragment.setLayoutHighlight(fragment.neckConcentrateLayout, true);
        fragment.showShoulderButtons();
    }
}
