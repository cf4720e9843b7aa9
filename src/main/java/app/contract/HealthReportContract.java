package app.contract;

import com.cyrivo.blsmy01.mvp.model.HealthReport;

/**
 * 体检报告模块的 MVP 契约接口
 */
public interface HealthReportContract {
    
    /**
     * 获取用户体检报告的回调接口
     */
    interface ReportCallback {
        /**
         * 报告加载成功时调用
         * @param report 加载到的体检报告对象
         */
        void onReportLoaded(HealthReport report);
        
        /**
         * 加载失败时调用
         * @param error 错误信息
         */
        void onError(String error);
    }
    
    /**
     * 提交体检报告的回调接口
     */
    interface SubmitCallback {
    }
    
    /**
     * 获取体检报告的回调接口
     */
    interface FetchCallback {
    }
    
    /**
     * 导出体检报告的回调接口
     */
    interface ExportCallback {
    }
}
