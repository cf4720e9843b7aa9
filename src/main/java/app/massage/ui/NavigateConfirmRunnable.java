/*
 * Opens a new MassageWheelFragment in place of the container's content, using
 * ShoulderDetectionFragment's parent FragmentManager, and adds it to the back stack. It then logs
 * the time since the startTime given at construction. Because the elapsed time is measured in run,
 * it includes any delay before the runnable was executed.
 */
package app.massage.ui;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.cyrivo.blsmy01.R;

/**
 * 跳转到位置确认页面并记录耗时
 */
public final class NavigateConfirmRunnable implements Runnable {
    @Override
    public final void run() {
        MassageWheelFragment confirmFragment = new MassageWheelFragment();
        fragment.getParentFragmentManager();
        FragmentManager manager = fragment.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, confirmFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
        // commit() only schedules the transaction, so the logged total ends before the new
        // fragment is actually attached.
        long afterNav = System.currentTimeMillis();
        Log.d("DetectionFragment", "[检测] navigateToPositionConfirm完成: 总耗时=" + (afterNav - startTime) + "ms");
    }

    public final ShoulderDetectionFragment fragment;
    /** 开始时间戳 */
    public final long startTime;

    public NavigateConfirmRunnable(ShoulderDetectionFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }
}
