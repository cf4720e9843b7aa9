package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.HealthReport;

import java.util.List;

/**
 * 健康报告数据访问对象接口
 */
public interface HealthReportDao {
    
    /**
     * 插入健康报告记录
     */
    void insert(HealthReport healthReport);
    
    /**
     * 根据用户ID获取所有健康报告
     */
    List<HealthReport> getReportsByUserId(int userId);
    
    /**
     * 获取最新的健康报告
     */
    HealthReport getLatestReportByUserId(int userId);
    
    /**
     * 根据报告ID获取健康报告
     */
    HealthReport getReportById(int reportId);
    
    /**
     * 删除健康报告
     */
    void deleteReport(int reportId);
    
    /**
     * 删除用户的所有健康报告
     */
    void deleteReportsByUserId(int userId);
    
    /**
     * 获取指定时间范围内的健康报告
     */
    List<HealthReport> getReportsByTimeRange(long startTime, long endTime);
}
