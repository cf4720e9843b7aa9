/*
 * Shows eight automatic massage programs and keeps one of them highlighted. onViewCreated takes
 * the activity-scoped MassageChairViewModel, restores the last selection from it and paints the
 * items through refreshModeButtons. It then gives each item its own click listener; the relax and
 * sleep listeners, for example, highlight the item, record the mode through saveMode and send the
 * program command through sendCommand. selectedMode is the shared state: numbers 0 to 7 map to the
 * items in MODE_VIEW_IDS order, and -1 means none. Two observers on the view model follow the view
 * lifecycle.
 */
package app.massage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import app.viewmodel.MassageChairViewModel;

public class AutoModeFragment extends Fragment {
    /**
     * Listed in the same order as the mode numbers refreshModeButtons tests, so index 0 is pilates
     * and index 7 is sleep.
     */
    public static final int[] MODE_VIEW_IDS = {R.id.pilates_mode, R.id.mobile_mode, R.id.relax_mode, R.id.release_mode, R.id.chinese_massage, R.id.sports_mode, R.id.wake_mode, R.id.sleep_mode};
    public MassageChairViewModel viewModel;
    /**
     * Index of the highlighted program, 0 to 7, or -1 for none; click listeners set it and
     * refreshModeButtons reads it.
     */
    public int selectedMode = -1;
    public int pendingMode = -1;

    /**
     * Stores the program in the shared view model so onViewCreated can restore it later. level
     * also marks which page saved the mode: the listeners shown here pass 2, and onViewCreated
     * restores only when level is 2. postValue hands levelLive to its observers on the main thread
     * later, not at once.
     */
    public final void saveMode(int mode, int level) {
        MassageChairViewModel model = this.viewModel;
        model.defaultValue = mode;
        model.level = level;
        model.levelLive.postValue(level);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Scoped to the activity, so the model and its saved defaultValue and level outlive this
        // fragment's view and are shared with other fragments of the same activity.
        MassageChairViewModel model = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        this.viewModel = model;
        Integer num = model.level;
        // restore the selection only when the last saved mode came from this page
        if (num != null && num.intValue() == 2) {
            Integer defaultValue = this.viewModel.defaultValue;
            // If level is 2 but defaultValue is null, selectedMode keeps whatever value it already
            // held.
            if (defaultValue != null) {
                this.selectedMode = defaultValue;
            }
        } else {
            this.selectedMode = -1;
        }
        View pilatesView = view.findViewById(R.id.pilates_mode);
        View mobileView = view.findViewById(R.id.mobile_mode);
        View relaxView = view.findViewById(R.id.relax_mode);
        View releaseView = view.findViewById(R.id.release_mode);
        View chineseMassageView = view.findViewById(R.id.chinese_massage);
        View sportsView = view.findViewById(R.id.sports_mode);
        View wakeView = view.findViewById(R.id.wake_mode);
        View sleepView = view.findViewById(R.id.sleep_mode);
        // Runs after selectedMode is restored so the restored item is painted highlighted; relax
        // saved as (2, 2), for example, comes back highlighted.
        refreshModeButtons(view);
        pilatesView.setOnClickListener(new PilatesModeClickListener(this, view));
        mobileView.setOnClickListener(new MobileModeClickListener(this, view));
        relaxView.setOnClickListener(new RelaxModeClickListener(this, view));
        releaseView.setOnClickListener(new ReleaseModeClickListener(this, view));
        chineseMassageView.setOnClickListener(new TcmTherapyClickListener(this, view));
        sportsView.setOnClickListener(new SportsModeClickListener(this, view));
        wakeView.setOnClickListener(new WakeModeClickListener(this, view));
        sleepView.setOnClickListener(new SleepModeClickListener(this, view));
        // Both observers bind to the view lifecycle owner, so they are dropped when the view is
        // destroyed and added again on the next onViewCreated.
        this.viewModel.levelLive.observe(getViewLifecycleOwner(), new PanelStateObserver(this, view));
        this.viewModel.massageStatus.observe(getViewLifecycleOwner(), new MassageModeObserver2(this));
    }

    public final void sendCommand(byte key, byte value, String programName, int currentCounter) {
        // Commands are dropped without notice when getActivity() returns null or anything other than a
        // MassageChairMVVMActivity.
        if (getActivity() != null && (getActivity() instanceof MassageChairMVVMActivity)) {
            ((MassageChairMVVMActivity) getActivity()).sendKeyCommand(key, value, programName, currentCounter);
        }
    }

    /**
     * Clears all eight items, then highlights the one matching selectedMode; -1 or any value
     * outside 0 to 7 leaves every item cleared.
     */
    public final void refreshModeButtons(View view) {
        View pilatesView = view.findViewById(R.id.pilates_mode);
        View mobileView = view.findViewById(R.id.mobile_mode);
        View relaxView = view.findViewById(R.id.relax_mode);
        View releaseView = view.findViewById(R.id.release_mode);
        View chineseMassageView = view.findViewById(R.id.chinese_massage);
        View sportsView = view.findViewById(R.id.sports_mode);
        View wakeView = view.findViewById(R.id.wake_mode);
        View sleepView = view.findViewById(R.id.sleep_mode);
        setItemSelected(pilatesView, false);
        setItemSelected(mobileView, false);
        setItemSelected(relaxView, false);
        setItemSelected(releaseView, false);
        setItemSelected(chineseMassageView, false);
        setItemSelected(sportsView, false);
        setItemSelected(wakeView, false);
        setItemSelected(sleepView, false);
        int mode = this.selectedMode;
        if (mode == 0) {
            setItemSelected(pilatesView, true);
            return;
        }
        if (mode == 1) {
            setItemSelected(mobileView, true);
            return;
        }
        if (mode == 2) {
            setItemSelected(relaxView, true);
            return;
        }
        if (mode == 3) {
            setItemSelected(releaseView, true);
            return;
        }
        if (mode == 4) {
            setItemSelected(chineseMassageView, true);
            return;
        }
        if (mode == 5) {
            setItemSelected(sportsView, true);
        } else if (mode == 6) {
            setItemSelected(wakeView, true);
        } else if (mode == 7) {
            setItemSelected(sleepView, true);
        }
    }

    /**
     * Null views are skipped, and resource 0 removes the background. Only direct children are
     * tinted, text views by text color and image views by color filter, so deeper nested views
     * keep their colors.
     */
    public final void setItemSelected(View view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(selected ? R.drawable.white_rounded_bg : 0);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.white));
                } else if (childAt instanceof ImageView) {
                    ((ImageView) childAt).setColorFilter(getResources().getColor(selected ? R.color.colorPrimary : R.color.white));
                }
            }
        }
    }

    /**
     * root is the page searched for items, and item is the one to highlight. selectedMode
     * is neither read nor changed here, so callers set it themselves.
     */
    public final void highlightSelected(View item, View root) {
        View pilatesView = root.findViewById(R.id.pilates_mode);
        View mobileView = root.findViewById(R.id.mobile_mode);
        View relaxView = root.findViewById(R.id.relax_mode);
        View releaseView = root.findViewById(R.id.release_mode);
        View chineseMassageView = root.findViewById(R.id.chinese_massage);
        View sportsView = root.findViewById(R.id.sports_mode);
        View wakeView = root.findViewById(R.id.wake_mode);
        View sleepView = root.findViewById(R.id.sleep_mode);
        setItemSelected(pilatesView, false);
        setItemSelected(mobileView, false);
        setItemSelected(relaxView, false);
        setItemSelected(releaseView, false);
        setItemSelected(chineseMassageView, false);
        setItemSelected(sportsView, false);
        setItemSelected(wakeView, false);
        setItemSelected(sleepView, false);
        setItemSelected(item, true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.page_auto_mode_page2, viewGroup, false);
    }
}
