/*
 * Opens the air-bag page from the home screen, but only when the fragment's ensureDeviceReady
 * check passes; otherwise the click does nothing here.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.R;

import app.viewmodel.MassageChairViewModel;

// 气囊按摩入口点击：设备就绪时打开气囊按摩页面
public final class AirBagOpenClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment2 fragment = this.fragment;
        if (fragment.ensureDeviceReady()) {
            if (fragment.viewModel != null) {
                "air_bag".isEmpty();
            }
            // postValue delivers the page title on the main thread later, so observers of
            // currentPage may see it after the fragment replacement has been requested. A new
            // AirBagFragment is created on every click.
            MassageChairViewModel viewModel2 = fragment.viewModel;
            String title = fragment.getString(R.string.air_bag);
            viewModel2.currentPage.postValue(title);
            fragment.replaceFragment(new AirBagFragment());
        }
    }

    public AirBagOpenClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
}
