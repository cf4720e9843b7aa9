package app.massage.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 切换控制面板的展开/收起动画
 */
public final class ControlPanelToggleListener implements View.OnClickListener {
    public final MassageControlFragment panel;

    @Override
    public final void onClick(View view) {
        MassageControlFragment panel2 = this.panel;
        // timerRunning serves as the in-animation flag. Clicks while it is set are dropped, and
        // both animations set it before starting.
        if (panel2.controlButtons != null && !panel2.timerRunning) {
            Log.e("MassageControlFragment", "toggleControlPanel: 当前面板状态 isControlPanelExpanded=" + panel2.shoulderAdjustActive + ", isControlPanelAnimating=" + panel2.timerRunning);
            // shoulderAdjustActive being true means the panel is expanded.
            if (panel2.shoulderAdjustActive) {
                Log.e("MassageControlFragment", "toggleControlPanel: 调用 collapseControlPanel");
                if (panel2.controlButtons != null && !panel2.timerRunning) {
                    Log.e("MassageControlFragment", "collapseControlPanel: 开始收起面板");
                    panel2.stopCommand();
                    // measure(0, 0) uses UNSPECIFIED specs to get a width for the pivot. A
                    // right-edge pivot makes the panel shrink toward its right side.
                    panel2.controlButtons.measure(0, 0);
                    LinearLayout linearLayout = panel2.controlButtons;
                    linearLayout.setPivotX((float) linearLayout.getMeasuredWidth());
                    panel2.timerRunning = true;
                    // Only X scales to 0, so the panel collapses horizontally while fading out
                    // over 300 ms.
                    panel2.controlButtons.animate().scaleX(0.0f).scaleY(1.0f).alpha(0.0f).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new HideViewRunnable(panel2)).start();
                } else {
                    Log.e("MassageControlFragment", "collapseControlPanel: 面板为空或动画中，返回");
                    return;
                }
            } else {
                Log.e("MassageControlFragment", "toggleControlPanel: 调用 expandControlPanel");
                LinearLayout linearLayout2 = panel2.controlButtons;
                if (linearLayout2 != null && panel2.shoulderAdjustButton != null) {
                    View view2 = (View) linearLayout2.getParent();
                    int width = view2.getWidth();
                    int height = view2.getHeight();
                    // The panel stays INVISIBLE (4) while it is measured and placed, so it is
                    // never drawn at its old position.
                    panel2.controlButtons.setVisibility(4);
                    // Integer.MIN_VALUE is the AT_MOST mode, which caps the panel at the parent's
                    // size.
                    panel2.controlButtons.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE));
                    int measuredWidth = panel2.controlButtons.getMeasuredWidth();
                    int measuredHeight = panel2.controlButtons.getMeasuredHeight();
                    int[] iArr = new int[2];
                    view2.getLocationOnScreen(iArr);
                    int i = iArr[0];
                    int i2 = iArr[1];
                    // This is a 12 dp gap in pixels, for example 36 px at density 3.0.
                    int i3 = (int) (panel2.getResources().getDisplayMetrics().density * 12.0f);
                    int[] iArr2 = new int[2];
                    panel2.shoulderAdjustButton.getLocationOnScreen(iArr2);
                    // The button's position relative to the parent is the difference of the two
                    // screen positions.
                    int i4 = iArr2[0] - i;
                    int i5 = iArr2[1] - i2;
                    int width2 = panel2.shoulderAdjustButton.getWidth();
                    int height2 = panel2.shoulderAdjustButton.getHeight();
                    // The preferred spot is left of the button with the gap, centred vertically on
                    // it. For example, a button at x=400, y=200, 80 high, with a 300×120 panel and
                    // a 36 px gap, gives x=64, y=180.
                    int i6 = (i4 - measuredWidth) - i3;
                    int i7 = (i5 + (height2 / 2)) - (measuredHeight / 2);
                    // If the panel would start left of the parent, it goes below the button with
                    // right edges aligned. If that overflows the bottom, it goes above the button
                    // instead.
                    if (i6 < 0) {
                        i6 = (width2 + i4) - measuredWidth;
                        i7 = i5 + height2 + i3;
                        if (i7 + measuredHeight > height) {
                            i7 = (i5 - measuredHeight) - i3;
                        }
                    }
                    // The final clamp keeps the panel inside the parent. A panel larger than the
                    // parent is pinned at 0.
                    int max = Math.max(0, Math.min(i6, width - measuredWidth));
                    int max2 = Math.max(0, Math.min(i7, height - measuredHeight));
                    ViewGroup.LayoutParams layoutParams = panel2.controlButtons.getLayoutParams();
                    // The margins are applied only for FrameLayout params; with any other params
                    // the computed position is not used.
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                        // 8388659 is Gravity.TOP | Gravity.START, so the margins count from the
                        // top-left corner.
                        layoutParams2.gravity = 8388659;
                        layoutParams2.leftMargin = max;
                        layoutParams2.topMargin = max2;
                        panel2.controlButtons.setLayoutParams(layoutParams2);
                    }
                    // Translations are zeroed so that the margins alone set the position.
                    panel2.controlButtons.setTranslationX(0.0f);
                    panel2.controlButtons.setTranslationY(0.0f);
                    panel2.controlButtons.setVisibility(0);
                    LinearLayout linearLayout3 = panel2.controlButtons;
                    linearLayout3.setPivotX((float) linearLayout3.getMeasuredWidth());
                    // The panel starts at zero width and fully transparent, pivoted on its right
                    // edge, so it grows out leftward.
                    panel2.controlButtons.setScaleX(0.0f);
                    panel2.controlButtons.setScaleY(1.0f);
                    panel2.controlButtons.setAlpha(0.0f);
                    // Both flags are set before the animation starts, so a click during it is
                    // rejected.
                    panel2.shoulderAdjustActive = true;
                    panel2.timerRunning = true;
                    panel2.controlButtons.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300).setInterpolator(new OvershootInterpolator(1.0f)).withEndAction(new ResetFlagRunnable(panel2)).start();
                } else {
                    return;
                }
            }
        } else {
            Log.e("MassageControlFragment", "toggleControlPanel: 面板为空或动画中，返回");
        }
    }

    public ControlPanelToggleListener(MassageControlFragment panel2) {
        this.panel = panel2;
    }
}
