/*
 * Stores mode 2 both on WaistMassageFragment and as the ViewModel target value, before any command
 * is sent.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * WaistMassageFragment 中“背部重点”按钮的点击处理器。
 * <p>
 * 点击后：
 * <ol>
 *   <li>视图高亮选中状态（模式→2）</li>
 *   <li>通知 ViewModel 目标值切换</li>
 *   <li>发送 0x8E 指令</li>
 * </ol>
 */
public final class BackFocusClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        fragment.highlightSelection(v);
        fragment.selectedMode = 2;
        fragment.viewModel.setTargetValue(2);
        // getActivity() returns null once the fragment is detached, and instanceof is false for
        // null, so in that case, or under any other host, only the local state changes and no key
        // command is sent.
        if (fragment.getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity) fragment.getActivity())
                    .sendKeyCommand((byte) 0x8E, (byte) 0x00, "背部重点", 2);
        }
    }

    public final WaistMassageFragment fragment;
    public BackFocusClickListener(WaistMassageFragment fragment) {
        this.fragment = fragment;
    }
}
