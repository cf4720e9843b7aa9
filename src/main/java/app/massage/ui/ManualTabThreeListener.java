/*
 * A tap switches ManualModeFragment to tab 3 through selectTab, which clears the technique
 * highlight and redraws.
 */
package app.massage.ui;

import android.view.View;

public final class ManualTabThreeListener implements View.OnClickListener {
    public final ManualModeFragment owner;

    public ManualTabThreeListener(ManualModeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.selectTab(3);
    }
}
