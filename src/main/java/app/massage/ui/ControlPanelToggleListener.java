/*
 * Opens and closes MassageControlFragment's floating control panel with a 300 ms scale-and-fade
 * animation. Collapsing first calls stopCommand, then shrinks the panel horizontally toward its
 * right edge and runs HideViewRunnable at the end. Expanding measures the panel, places it beside
 * the shoulder adjust button inside the parent, then grows it from its right edge and runs
 * ResetFlagRunnable at the end. The fragment's controlPanelExpanded and controlPanelAnimating
 * fields are the shared state that picks the branch and drops clicks.
 */
package app.massage.ui;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * 切换控制面板的展开/收起动画
 */
public final class ControlPanelToggleListener implements View.OnClickListener {
    public final MassageControlFragment panel;

    @Override
    public final void onClick(View view) {
        // Clicks during an animation are dropped; both animations set controlPanelAnimating before
        // starting.
        if (panel.controlButtons != null && !panel.controlPanelAnimating) {
            Log.e("MassageControlFragment", "toggleControlPanel: 当前面板状态 isControlPanelExpanded=" + panel.controlPanelExpanded + ", isControlPanelAnimating=" + panel.controlPanelAnimating);
            if (panel.controlPanelExpanded) {
                Log.e("MassageControlFragment", "toggleControlPanel: 调用 collapseControlPanel");
                if (panel.controlButtons != null && !panel.controlPanelAnimating) {
                    Log.e("MassageControlFragment", "collapseControlPanel: 开始收起面板");
                    panel.stopCommand();
                    // measure(0, 0) passes UNSPECIFIED specs, which gives the panel's natural
                    // width so the pivot sits on its right edge before it shrinks.
                    panel.controlButtons.measure(0, 0);
                    panel.controlButtons.setPivotX(panel.controlButtons.getMeasuredWidth());
                    // Setting the flag before start() makes any click during the 300 ms fall
                    // through the outer check; controlPanelExpanded is not changed in this branch.
                    panel.controlPanelAnimating = true;
                    panel.controlButtons.animate().scaleX(0.0f).scaleY(1.0f).alpha(0.0f).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new HideViewRunnable(panel)).start();
                } else {
                    Log.e("MassageControlFragment", "collapseControlPanel: 面板为空或动画中，返回");
                    return;
                }
            } else {
                Log.e("MassageControlFragment", "toggleControlPanel: 调用 expandControlPanel");
                if (panel.controlButtons != null && panel.shoulderAdjustButton != null) {
                    // All positions below are relative to this parent: screen coordinates from
                    // getLocationOnScreen are converted by subtracting the parent's own screen
                    // position.
                    View parent = (View) panel.controlButtons.getParent();
                    int width = parent.getWidth();
                    int height = parent.getHeight();
                    // The panel stays INVISIBLE while it is measured and placed, so it is
                    // never drawn at its old position.
                    panel.controlButtons.setVisibility(View.INVISIBLE);
                    // AT_MOST caps the panel at the parent's size.
                    panel.controlButtons.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                    int measuredWidth = panel.controlButtons.getMeasuredWidth();
                    int measuredHeight = panel.controlButtons.getMeasuredHeight();
                    int[] parentLocation = new int[2];
                    parent.getLocationOnScreen(parentLocation);
                    int parentX = parentLocation[0];
                    int parentY = parentLocation[1];
                    // The gap is 12 dp converted to pixels, for example 24 px at density 2.
                    int gap = (int) (panel.getResources().getDisplayMetrics().density * 12.0f);
                    int[] buttonLocation = new int[2];
                    panel.shoulderAdjustButton.getLocationOnScreen(buttonLocation);
                    int buttonX = buttonLocation[0] - parentX;
                    int buttonY = buttonLocation[1] - parentY;
                    int buttonWidth = panel.shoulderAdjustButton.getWidth();
                    int buttonHeight = panel.shoulderAdjustButton.getHeight();
                    // First choice: left of the button with the gap between them, vertically
                    // centred on the button.
                    int x = (buttonX - measuredWidth) - gap;
                    int y = (buttonY + (buttonHeight / 2)) - (measuredHeight / 2);
                    // If that runs off the left edge, the panel goes below the button with its
                    // right edge lined up with the button's right edge, or above the button if
                    // below would pass the parent's bottom. Example: parent 1000x600, button at
                    // 100,200 sized 80x80, panel 300x200, gap 24 gives x = 100-300-24 = -224, so x
                    // becomes 180-300 = -120 and y = 200+80+24 = 304, which fits because 504 <=
                    // 600.
                    if (x < 0) {
                        x = (buttonWidth + buttonX) - measuredWidth;
                        y = buttonY + buttonHeight + gap;
                        if (y + measuredHeight > height) {
                            y = (buttonY - measuredHeight) - gap;
                        }
                    }
                    // Clamping keeps the panel inside the parent; in the example left = max(0,
                    // min(-120, 700)) = 0 and top = max(0, min(304, 400)) = 304. If the panel is
                    // larger than the parent, the max with 0 wins and the panel starts at the
                    // parent's edge.
                    int left = Math.max(0, Math.min(x, width - measuredWidth));
                    int top = Math.max(0, Math.min(y, height - measuredHeight));
                    ViewGroup.LayoutParams layoutParams = panel.controlButtons.getLayoutParams();
                    // Only FrameLayout parameters receive the new margins; with any other layout
                    // params the panel keeps its existing position.
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                        // The margins count from the top-left corner.
                        frameParams.gravity = Gravity.TOP | Gravity.START;
                        frameParams.leftMargin = left;
                        frameParams.topMargin = top;
                        panel.controlButtons.setLayoutParams(frameParams);
                    }
                    // Translations are cleared so the margins alone decide where the panel sits.
                    panel.controlButtons.setTranslationX(0.0f);
                    panel.controlButtons.setTranslationY(0.0f);
                    panel.controlButtons.setVisibility(View.VISIBLE);
                    // The panel starts at zero width and fully transparent, pivoting on its right
                    // edge, so it grows out toward the left.
                    panel.controlButtons.setPivotX(panel.controlButtons.getMeasuredWidth());
                    panel.controlButtons.setScaleX(0.0f);
                    panel.controlButtons.setScaleY(1.0f);
                    panel.controlButtons.setAlpha(0.0f);
                    // controlPanelExpanded turns true when the animation starts, not when it ends,
                    // and the animating flag holds off clicks until ResetFlagRunnable runs.
                    // OvershootInterpolator with tension 1 lets the width briefly pass full size
                    // before it settles.
                    panel.controlPanelExpanded = true;
                    panel.controlPanelAnimating = true;
                    panel.controlButtons.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300).setInterpolator(new OvershootInterpolator(1.0f)).withEndAction(new ResetFlagRunnable(panel)).start();
                } else {
                    // Without the shoulder adjust button there is nothing to place the panel
                    // against, so it is not opened.
                    return;
                }
            }
        } else {
            Log.e("MassageControlFragment", "toggleControlPanel: 面板为空或动画中，返回");
        }
    }

    public ControlPanelToggleListener(MassageControlFragment panel) {
        this.panel = panel;
    }
}
