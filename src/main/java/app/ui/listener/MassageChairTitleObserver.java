/*
 * Observer that writes each new title value into the title text of the massage chair activity's
 * binding.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.databinding.ActivityMassageChairMvvmBinding;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;
import app.base.BaseBindingActivity;

/**
 * 标题变化时更新标题文字。
 */
public final class MassageChairTitleObserver implements androidx.lifecycle.Observer {
    public final MassageChairMVVMActivity activity;

    public MassageChairTitleObserver(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseBindingActivity base = activity;
        // With the raw Observer type the value arrives as Object; it must be a String, and the
        // activity's binding an ActivityMassageChairMvvmBinding, or these casts throw
        // ClassCastException.
        String title = (String) value;
        ActivityMassageChairMvvmBinding binding = (ActivityMassageChairMvvmBinding) base.binding;
        binding.titleText.setText(title);
    }
}
