package app.sleep.dialog;

import android.view.View;

public final /* synthetic */ class CloseButtonListener implements View.OnClickListener {
    public final /* synthetic */ ImagePreviewDialog owner;

    @Override
    public final void onClick(View view) {
        // Closes through dismiss() so that the slide-down window animation is applied.
        this.owner.dismiss();
    }

    public /* synthetic */ CloseButtonListener(ImagePreviewDialog owner) {
        this.owner = owner;
    }
}
