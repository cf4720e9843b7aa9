package app.presenter;

import app.contract.HealthReportContract;
import app.contract.HealthReportView;

import java.util.ArrayList;

/**
 * 体检报告模块的 Presenter 层实现
 */
public class HealthReportPresenter implements HealthReportView {
    
    /**
     * 构造方法
     * @param view 体检报告契约接口
     */
    public HealthReportPresenter(HealthReportContract view) {
        // This constructor keeps no state, and the passed contract is not retained.
        new ArrayList<>();
    }

    /**
     * The presenter keeps neither the contract nor a view, so there is nothing to load into.
     */
    @Override
    public void fetchHealthReport() {
    }

    /**
     * Holds no subscriptions or references, so there is nothing to release.
     */
    public void destroy() {
    }
}
