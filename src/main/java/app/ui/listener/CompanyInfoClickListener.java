/*
 * Switches the discover page to the "company" category when the company info entry is tapped.
 */
package app.ui.listener;

import android.view.View;

/**
 * 「公司信息」入口的点击监听：点击后切换到 "company" 分类。
 */
public final class CompanyInfoClickListener implements View.OnClickListener {

    public final DiscoverFragment owner;

    public CompanyInfoClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectCategory("company");
    }
}
