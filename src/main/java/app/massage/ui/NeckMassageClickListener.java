/*
 * Handles a click: once HomeFragment2 reports the device ready, it publishes the neck massage
 * title as the current page and swaps in the neck_massage page fragment.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.R;

/**
 * 颈部按摩点击监听器
 */
public final class NeckMassageClickListener implements View.OnClickListener {
    public final HomeFragment2 neckMassagePanel;
    
    public NeckMassageClickListener(HomeFragment2 panel) {
        this.neckMassagePanel = panel;
    }
    
    @Override
    public final void onClick(View v) {
        HomeFragment2 panel = neckMassagePanel;
        // 检查设备是否就绪
        if (panel.ensureDeviceReady()) {
            if (panel.viewModel != null && !"neck_massage".isEmpty()) {
                // "neck_massage".isEmpty() always false
            }
            // postValue delivers the title on the main thread later, so observers may see it after
            // the fragment replacement below.
            panel.viewModel.currentPage.postValue(panel.getString(R.string.neck_massage));
            panel.replaceFragment(panel.createPageFragment("neck_massage"));
        }
    }
}
