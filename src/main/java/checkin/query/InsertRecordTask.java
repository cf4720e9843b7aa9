/*
 * Inserts one check-in record through the shared CheckInViewModel's DAO, then posts 0 to
 * countLiveData and false to savingLiveData; postValue works from any thread.
 */
package checkin.query;

import com.cyrivo.blsmy01.mvp.model.CheckInRecord;

/**
 * 插入签到记录任务
 */
public final class InsertRecordTask implements Runnable {
    public final CheckInViewModel repository;
    public final CheckInRecord record;

    public InsertRecordTask(CheckInViewModel repository, CheckInRecord record) {
        this.repository = repository;
        this.record = record;
    }

    @Override
    public void run() {
        repository.recordDao.insert(record);
        repository.countLiveData.postValue(0);
        repository.savingLiveData.postValue(false);
    }
}
