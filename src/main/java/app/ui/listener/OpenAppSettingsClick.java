package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

/** 去设置（打开应用详情页） */
public final class OpenAppSettingsClick implements DialogInterface.OnClickListener {
        private final DeviceCenterFragment fragment;

        public OpenAppSettingsClick(DeviceCenterFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
                DeviceCenterFragment a = this.fragment;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The settings screen takes its target as a "package:" URI built from the package
                // name of requireContext().
                intent.setData(Uri.fromParts("package", a.requireContext().getPackageName(), null));
                a.startActivity(intent);
        }
}
