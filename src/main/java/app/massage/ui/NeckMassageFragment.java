/*
 * Builds the neck massage page from page_neck_massage and takes the activity-scoped
 * MassageChairViewModel. It wires three option layouts and two shoulder buttons to their own
 * listener classes and observes massageStatus. The helpers recolor an option layout's direct
 * TextView and ImageView children between colorPrimary and white. The shoulder buttons start
 * hidden and show only through showShoulderButtons.
 */
package app.massage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyrivo.blsmy01.R;

import app.viewmodel.MassageChairViewModel;

public class NeckMassageFragment extends Fragment {
    public MassageChairViewModel viewModel;
    /**
     * Starts at -1; this class never changes it.
     */
    public int selectedPosition = -1;

    public LinearLayout neckComfortLayout;
    public LinearLayout neckFocusLayout;
    public LinearLayout neckConcentrateLayout;
    public AppCompatButton leftShoulderButton;
    public AppCompatButton rightShoulderButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_neck_massage, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoping to requireActivity returns the same view model instance that other fragments get
        // from that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);

        neckComfortLayout = view.findViewById(R.id.neck_comfort);
        neckFocusLayout = view.findViewById(R.id.neck_focus);
        neckConcentrateLayout = view.findViewById(R.id.neck_concentrate);
        leftShoulderButton = view.findViewById(R.id.left_shoulder);
        rightShoulderButton = view.findViewById(R.id.right_shoulder);

        // Each listener receives this fragment rather than a view, so it can reach the fields and
        // helpers below.
        neckComfortLayout.setOnClickListener(new ShoulderSoothingClickListener(this));
        neckFocusLayout.setOnClickListener(new WaistFocusClickListener(this));
        neckConcentrateLayout.setOnClickListener(new ThirdTabClickListener(this));
        leftShoulderButton.setOnClickListener(new LeftShoulderClickListener(this));
        rightShoulderButton.setOnClickListener(new ShoulderRightClickListener(this));
        // Hiding here runs on every view creation, so a recreated view starts without shoulder
        // buttons.
        hideShoulderButtons();

        // Bound to the view lifecycle owner, so the observer stops with the view and is not
        // doubled when the view is recreated.
        viewModel.massageStatus.observe(getViewLifecycleOwner(), new DetectionStateObserver(this));
    }

    /**
     * Compares by identity, so only the passed layout is highlighted; null or any other view
     * clears all three.
     */
    public final void highlightNeckLayout(LinearLayout selectedLayout) {
        setLayoutHighlight(neckComfortLayout, selectedLayout == neckComfortLayout);
        setLayoutHighlight(neckFocusLayout, selectedLayout == neckFocusLayout);
        setLayoutHighlight(neckConcentrateLayout, selectedLayout == neckConcentrateLayout);
    }

    /**
     * Null is ignored. Unhighlighting passes resource 0, which removes the background rather than
     * restoring one.
     */
    public final void setLayoutHighlight(View layout, boolean highlighted) {
        if (layout == null) return;

        // 设置背景
        layout.setBackgroundResource(highlighted ? R.drawable.white_rounded_bg : 0);

        // 同时设置所有子元素的颜色
        if (layout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) layout;
            // Only direct children are recolored; views nested inside a child ViewGroup keep their
            // colors.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);

                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(getResources().getColor(
                            highlighted ? R.color.colorPrimary : R.color.white));
                } else if (child instanceof ImageView) {
                    ((ImageView) child).setColorFilter(getResources().getColor(
                            highlighted ? R.color.colorPrimary : R.color.white));
                }
            }
        }
    }

    /**
     * Unlike the option layouts, an unselected shoulder button keeps a grey rounded background,
     * with white text.
     */
    public final void setShoulderButtonHighlight(AppCompatButton button, boolean highlighted) {
        if (button == null) return;

        button.setBackgroundResource(
                highlighted ? R.drawable.white_pill_bg : R.drawable.btn_grey_rounded);

        button.setTextColor(getResources().getColor(
                highlighted ? R.color.colorPrimary : R.color.white));
    }

    public final void showShoulderButtons() {
        leftShoulderButton.setVisibility(View.VISIBLE);
        rightShoulderButton.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden buttons take no layout space.
     */
    public final void hideShoulderButtons() {
        leftShoulderButton.setVisibility(View.GONE);
        rightShoulderButton.setVisibility(View.GONE);
    }
}
