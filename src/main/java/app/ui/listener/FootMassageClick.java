/*
 * Selects the foot_massage category on the home fragment, passing its earSpoonText field as the
 * second argument to selectCategory.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

public final class FootMassageClick implements View.OnClickListener {
        private final HomeFragment fragment;

        public FootMassageClick(HomeFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
                HomeFragment a = this.fragment;
                a.selectCategory("foot_massage", a.earSpoonText);
        }
}
