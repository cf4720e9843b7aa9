package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.CheckInRecord;

import java.util.List;

/**
 * In CheckInRecordDaoImpl, every time range includes startTime and excludes endTime, so adjacent
 * ranges can share a boundary without counting a record twice. Counts and totals come back as 0
 * when nothing matches, and getLatestRecord returns null.
 */
public interface CheckInRecordDao {
    
    /**
     * 插入打卡记录
     */
    void insert(CheckInRecord record);
    
    /**
     * 获取用户的所有打卡记录
     * @param userId 用户ID
     * @return 打卡记录列表
     */
    List<CheckInRecord> getAllRecords(int userId);
    
    /**
     * 获取指定日期范围内的打卡记录
     * @param userId 用户ID
     * @param startTime 开始时间戳
     * @param endTime 结束时间戳
     * @return 打卡记录列表
     */
    List<CheckInRecord> getRecordsByDateRange(int userId, long startTime, long endTime);
    
    /**
     * 获取指定年份的打卡次数
     * @param userId 用户ID
     * @param startTime 年初时间戳
     * @param endTime 年末时间戳
     * @return 打卡次数
     */
    int getCheckInCountByYear(int userId, long startTime, long endTime);
    
    /**
     * 获取指定年份的总时长
     * @param userId 用户ID
     * @param startTime 年初时间戳
     * @param endTime 年末时间戳
     * @return 总时长
     */
    long getDurationByYear(int userId, long startTime, long endTime);
    
    /**
     * 获取最新的打卡记录
     * @param userId 用户ID
     * @return 最新打卡记录
     */
    CheckInRecord getLatestRecord(int userId);

    /**
     * 获取所有有记录的日期时间戳
     * @param userId 用户ID
     * @param startTime 开始时间戳
     * @param endTime 结束时间戳
     * @return 日期时间戳列表
     */
    List<Long> getCheckInDatesByYear(int userId, long startTime, long endTime);
    
    /**
     * 删除用户的所有打卡记录
     * @param userId 用户ID
     */
    void deleteAllRecords(int userId);
    
    /**
     * 获取用户总打卡次数
     */
    int getTotalCheckInCount(int userId);
    
    /**
     * 获取用户总时长
     */
    long getTotalDuration(int userId);
}
