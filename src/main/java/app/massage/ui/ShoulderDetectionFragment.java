/*
 * Shoulder detection page that spins a scanning ring while waiting for a status with shoulder
 * adjustment or a detected person, then moves on to the position confirm page. It checks the
 * current status once at start, observes later changes only if that check does not navigate, and
 * also runs a 100 ms polling runnable. The start check and the poll both set navigated before
 * calling navigateToPositionConfirm, and the runnables stop once it is set. A one-second timeout
 * runnable ends the wait after 120 s. All of these tasks are posted to one main-looper handler,
 * and onDestroyView clears its queue.
 */
package app.massage.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.R;

import app.bluetooth.MassageState;
import app.viewmodel.MassageChairViewModel;

import java.util.Objects;

public class ShoulderDetectionFragment extends Fragment {
    public ImageView ringView; // 扫描环动画View
    public TextView statusText; // 状态文本
    public Handler handler; // 用于延时任务和UI消息
    /**
     * Wall-clock time in milliseconds taken in onViewCreated; the timeout runnable measures
     * elapsed time from it.
     */
    public long startTime; // 检测开始时间
    /**
     * The constructor starts this false and this class never resets it, so once set it stays set
     * for the fragment's lifetime.
     */
    public boolean navigated; // 是否已跳转
    public MassageChairViewModel viewModel;

    public ShoulderDetectionFragment() {
        this.navigated = false;
        this.startTime = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_shoulder_detection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A main-looper handler, so the runnables and the delayed navigation change views on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
        ringView = view.findViewById(R.id.scanning_ring);
        statusText = view.findViewById(R.id.detection_text);
        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_animation);
        ringView.startAnimation(animation);
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        startTime = System.currentTimeMillis();
        Log.d("DetectionFragment", "[检测] onViewCreated: startTime=" + this.startTime + ", threadId=" + Thread.currentThread().getId());
        
        // 检查初始状态，如果已允许肩部调整，立即跳转
        long observeStartTime = System.currentTimeMillis();
        MassageState initialState = viewModel.massageStatus.getValue();
        Log.d("DetectionFragment", "[检测] observeStatusFrame: 当前LiveData值=" + (initialState != null) + 
                ", humanDetected=" + (initialState != null && initialState.humanDetected) + ", observeStartTime=" + observeStartTime);
        // Only shoulderAdjust causes an immediate jump here, whereas polling also accepts
        // humanDetected. Otherwise the fragment observes later status changes.
        if (initialState != null && !navigated && initialState.shoulderAdjust) {
            long detectionTime = System.currentTimeMillis();
            Log.d("DetectionFragment", "[检测] 当前状态允许肩部调整，立即跳转！延迟=" + (detectionTime - observeStartTime) + "ms");
            navigated = true;
            Objects.requireNonNull(viewModel);
            navigateToPositionConfirm();
        } else {
            // 否则监听状态变化
            viewModel.massageStatus.observe(getViewLifecycleOwner(), new DetectionObserver(this));
        }
        
        // 超时检测
        DetectionTimeoutRunnable timeoutRunnable = new DetectionTimeoutRunnable(this);
        handler.postDelayed(timeoutRunnable, 1000L); // 1秒后开始检查超时
        
        // 主动轮询状态，并定期读取蓝牙特征值
        BlePollingRunnable pollingRunnable = new BlePollingRunnable(this);
        handler.postDelayed(pollingRunnable, 100L); // 100ms后开始轮询
    }

    /**
     * 导航到肩颈位置确认页面
     */
    public final void navigateToPositionConfirm() {
        // Stops the ring and shows the completion text at once, then posts the page change 800 ms
        // later along with this timestamp. It does not check navigated itself, so callers set it
        // first to keep to a single navigation.
        long l2 = System.currentTimeMillis();
        Log.d("DetectionFragment", "[检测] navigateToPositionConfirm开始: timestamp=" + l2);
        ringView.clearAnimation();
        statusText.setText("侦测完成");
        
        // 延迟跳转
        handler.postDelayed(new NavigateConfirmRunnable(this, l2), 800L);
    }

    /**
     * 视图销毁时清理资源
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler is null if onViewCreated never ran. Clearing it cancels the timeout loop,
        // the polling loop and any navigation still pending, so none of them touches views that
        // are gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 清空Handler任务
        }
        if (ringView != null) {
            ringView.clearAnimation(); // 停止动画
        }
        Log.d("DetectionFragment", "[检测] onDestroyView: 清理完成");
    }
}
