/*
 * Runnable that calls filterProducts with the "new" key on the home fragment each time it runs.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

public final class HomeNewRefreshTask implements Runnable {
        private final HomeFragment fragment;

        public HomeNewRefreshTask(HomeFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public final void run() {
                HomeFragment a = this.fragment;
                a.filterProducts("new");
        }
}
