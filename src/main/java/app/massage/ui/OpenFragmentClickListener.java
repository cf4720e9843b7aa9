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
        FragmentManager manager = owner.v();
        // A new request object is built from null, -1 and 0 on every tap; none is reused.
        FragmentManager.n popState = manager.new n(null, -1, 0);
        manager.A(popState, false);
    }
}
