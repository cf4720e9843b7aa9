/*
 * A tap switches ManualModeFragment to tab 0 through selectTab, which clears the technique
 * highlight and redraws.
 */
package app.massage.ui;

import android.view.View;

public final class ManualTabZeroListener implements View.OnClickListener {
    public final ManualModeFragment owner;

    public ManualTabZeroListener(ManualModeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.selectTab(0);
    }
}
