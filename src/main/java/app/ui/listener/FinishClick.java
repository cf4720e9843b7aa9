/*
 * Closes the order detail activity on click by calling finish, without setting any result.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.OrderDetailActivity;

/** 返回 */
public final class FinishClick implements View.OnClickListener {
        private final OrderDetailActivity activity;

        public FinishClick(OrderDetailActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
                this.activity.finish();
        }
}
