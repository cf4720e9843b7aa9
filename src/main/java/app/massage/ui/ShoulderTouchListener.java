/*
 * Press-and-hold handler for the shoulder up arrow. Pressing swaps to the pushed icon, sends bytes
 * 0x31, 0x00, sets upHeld and posts upRepeater on the panel's handler. Releasing or cancelling
 * restores the icon, sends 0x00, 0x00, clears upHeld and removes upRepeater.
 */
package app.massage.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrivo.blsmy01.R;

/**
 * 肩部上按钮触摸监听器（实现按住持续发送功能）
 */
public final class ShoulderTouchListener implements View.OnTouchListener {
    public final MassageWheelFragment shoulderPanel;
    public final ImageView arrowImage;
    
    public ShoulderTouchListener(MassageWheelFragment panel, ImageView imageView) {
        this.shoulderPanel = panel;
        this.arrowImage = imageView;
    }
    
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        MassageWheelFragment panel = shoulderPanel;
        ImageView img = arrowImage;
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下：切换图标为按下状态，发送0x31指令，启动连续发送
                img.setImageResource(R.drawable.ic_shoulder_test_up_push);
                panel.viewModel.sendCommand((byte) 0x31, (byte) 0x00);
                panel.upHeld = true;
                panel.handler.post(panel.upRepeater);
                break;
                
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so the stop command and the repeater removal still happen
            // when a parent takes over the gesture.
            case MotionEvent.ACTION_CANCEL:
                // 抬起或取消：切换图标为默认状态，发送0x00指令，停止连续发送
                img.setImageResource(R.drawable.ic_shoulder_test_up);
                panel.viewModel.sendCommand((byte) 0x00, (byte) 0x00);
                panel.upHeld = false;
                panel.handler.removeCallbacks(panel.upRepeater);
                break;

            // Moves and other actions return true without resetting the idle timer, so only press
            // and release count as activity.
            default:
                // 其他动作：只消费事件，不重置计时
                return true;
        }
        
        // 消费触摸事件
        panel.resetIdleTimer();
        // Returning true for ACTION_DOWN is what makes Android keep sending the later UP or CANCEL
        // to this listener.
        return true;
    }
}
