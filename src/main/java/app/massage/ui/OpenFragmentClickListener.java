/*
 * A tap pops the parent fragment manager's back stack, leaving the current screen; popBackStack is
 * asynchronous and does nothing when the stack is empty.
 */
package app.massage.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final MassageControlFragment owner;

    public OpenFragmentClickListener(MassageControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager manager = owner.getParentFragmentManager();
        manager.popBackStack();
    }
}
