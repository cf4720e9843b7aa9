/*
 * Keeps the preview's position label and dots in step with the pager by redrawing them for each
 * newly selected page.
 */
package app.sleep.dialog;

import androidx.viewpager2.widget.ViewPager2;

public /* synthetic */ class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final /* synthetic */ ImagePreviewDialog owner;

    @Override
    public void onPageSelected(int position) {
        this.owner.updateIndicator(position);
    }

    public /* synthetic */ PageChangeListener(ImagePreviewDialog owner) {
        this.owner = owner;
    }
}
