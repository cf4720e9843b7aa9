/*
 * Dialog that offers an app update. It shows a fixed current version, plus the latest version and
 * changelog from the supplied update info. The user's choice goes to an optional listener and the
 * dialog then closes. For a forced update the cancel button is hidden, so only the update button
 * remains.
 */
package app.sleep.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;

import app.manager.AppUpdateManager.UpdateInfo;

public class UpdateDialog extends Dialog {
    
    /**
     * Read without a null check in onCreate, so it must be non-null by then.
     */
    public UpdateInfo updateInfo;
    public UpdateListener listener;
    
    public interface UpdateListener {
        void onUpdate();
        void onCancel();
    }
    
    public UpdateDialog(Context context, UpdateInfo info) {
        super(context, R.style.RoundedDialog);
        this.updateInfo = info;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        
        if (getWindow() != null) {
            // Widens the window to full screen width, with height fitted to the content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        
        TextView currentVersion = findViewById(R.id.tv_current_version);
        TextView latestVersion = findViewById(R.id.tv_latest_version);
        TextView changelog = findViewById(R.id.tv_changelog);
        Button btnUpdate = findViewById(R.id.btn_update);
        Button btnCancel = findViewById(R.id.btn_cancel);
        
        // The current version is a fixed string in code, not read from the installed package.
        currentVersion.setText(String.format("当前版本: %s", "1.6.0"));
        latestVersion.setText(String.format("最新版本: %s", updateInfo.latestVersion));
        
        String changelogText = updateInfo.changelog;
        // A null or empty changelog falls back to a default message so the field is never blank.
        if (changelogText == null || changelogText.isEmpty()) {
            changelogText = "优化用户体验，修复已知问题";
        }
        changelog.setText(changelogText);
        
        if (updateInfo.forceUpdate) {
            btnCancel.setVisibility(View.GONE);
        }
        
        // The listener runs before dismiss, and the dialog closes even when no listener is set.
        btnUpdate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdate();
            }
            dismiss();
        });
        
        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
    }
}
