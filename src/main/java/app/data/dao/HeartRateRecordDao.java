/*
 * Declares heart-rate record storage. Inserting returns a long, and queries return all records,
 * the latest one, or only valid ones, optionally after a timestamp. Pruning removes records before
 * a timestamp and returns an int.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;

import java.util.List;

public interface HeartRateRecordDao {

    /**
     * 插入心率记录
     */
    long insert(HeartRateRecord record);

    /**
     * 获取所有心率记录
     */
    List<HeartRateRecord> getAll();

    /**
     * 获取最新一条心率记录
     */
    HeartRateRecord getLatestRecord();

    /**
     * 获取所有有效的心率记录
     */
    List<HeartRateRecord> getValidRecords();

    /**
     * 获取指定时间戳之后的有效心率记录
     */
    List<HeartRateRecord> getValidRecordsSince(long timestamp);

    /**
     * 删除指定时间戳之前的所有记录
     */
    int deleteRecordsBefore(long timestamp);

    /**
     * 获取有效心率记录总数
     */
    int countValidRecords();
}
