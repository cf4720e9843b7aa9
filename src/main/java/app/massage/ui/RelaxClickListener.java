/*
 * Stores mode 3 both on WaistMassageFragment and as the ViewModel target value, before any command
 * is sent.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * WaistMassageFragment 中“全身放松”按钮的点击处理器。
 * <p>
 * 点击后：
 * <ol>
 *   <li>视图高亮选中状态（模式→3）</li>
 *   <li>通知 ViewModel 目标值切换</li>
 *   <li>发送 0x8F 指令</li>
 * </ol>
 */
public final class RelaxClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        fragment.highlightSelection(v);
        fragment.selectedMode = 3;
        fragment.viewModel.setTargetValue(3);
        // getActivity() is null after detach, and instanceof is false for null, so in that case,
        // or under any other host, only the local state changes and command 0x8F is not sent.
        if (fragment.getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity) fragment.getActivity())
                    .sendKeyCommand((byte) 0x8F, (byte) 0x00, "全身放松", 2);
        }
    }

    public final WaistMassageFragment fragment;
    public RelaxClickListener(WaistMassageFragment fragment) {
        this.fragment = fragment;
    }
}
