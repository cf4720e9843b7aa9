/*
 * Declares the massage record operations that MassageDaoImpl implements over massage_records:
 * recent, per-device, per-body-part and time-range lists, range counts and duration totals, insert
 * and delete by id.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.MassageRecord;

import java.util.List;

public interface MassageDao {
    List<MassageRecord> getRecentRecords(int limit);

    List<MassageRecord> getRecordsByDeviceId(int deviceId);

    List<MassageRecord> getRecordsByBodyPart(String bodyPart);

    List<MassageRecord> getRecordsByTimeRange(long startTime, long endTime);

    int getSessionCountByTimeRange(long startTime, long endTime);

    int getTotalDurationByTimeRange(long startTime, long endTime);

    void insert(MassageRecord record);

    void deleteRecord(int id);
}
