/*
 * Sets the check-in card to a known state. True delegates to showCheckedInState. False restores
 * the unchecked look: icon and action text in colorPrimary, the message in the secondary text
 * color, the success layout and badge hidden, and the button enabled.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.R;

public final class UpdateCheckInViewRunnable implements Runnable {
    public final CheckInFragment fragment;
    public final boolean checkedIn;

    public UpdateCheckInViewRunnable(CheckInFragment fragment, boolean checkedIn) {
        this.fragment = fragment;
        this.checkedIn = checkedIn;
    }

    @Override
    public void run() {
        CheckInFragment fragment = this.fragment;
        if (checkedIn) {
            fragment.showCheckedInState();
        } else {
            // Each view is set explicitly, so the result does not depend on what the views showed
            // before.
            fragment.checkInIcon.setImageResource(R.drawable.ic_check_circle);
            fragment.checkInIcon.setColorFilter(fragment.getResources().getColor(R.color.colorPrimary));
            fragment.checkInText.setText("\u7acb\u5373\u6253\u5361");
            fragment.checkInText.setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
            fragment.checkInMessageText.setText("\u4eca\u5929\u8fd8\u6ca1\u6709\u6253\u5361\u54e6~");
            fragment.checkInMessageText.setTextColor(fragment.getResources().getColor(R.color.colorTextSecondary));
            fragment.checkInSuccessLayout.setVisibility(View.GONE);
            fragment.checkInBadge.setVisibility(View.GONE);
            fragment.checkInButton.setEnabled(true);
        }
    }
}
