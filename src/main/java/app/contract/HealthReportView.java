/*
 * Declares the single fetch request that HealthReportPresenter implements.
 */
package app.contract;

/**
 * 体检报告视图接口
 */
public interface HealthReportView {
    void fetchHealthReport();
}
