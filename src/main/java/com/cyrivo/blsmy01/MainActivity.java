/*
 * Startup runs two separate paths from onCreate. One is a token check on an IO thread whose two
 * consumers run on the main thread. The other is a Bluetooth permission check that either posts
 * InitRunnable at once or waits for the 1001 result to post it. The permission banner is
 * recomputed in onResume and after each 1001 result, so it follows grants made in system settings.
 * Denials lead to showPermissionDeniedDialog, whose listeners take the next step, and the token
 * subscription is released in onDestroy.
 */
package com.cyrivo.blsmy01;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cyrivo.blsmy01.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseBindingActivity;
import app.main.BluetoothLimitedListener;
import app.main.DisableFlagListener;
import app.main.InitRunnable;
import app.main.NavItemSelectedListener;
import app.main.NotificationLaterListener;
import app.main.OpenAppSettingsListener;
import app.main.PageChangeListener;
import app.main.PostNotificationPermissionListener;
import app.main.RequestPermissionsListener;
import app.main.TokenRefreshErrorConsumer;
import app.main.TokenRefreshSuccessConsumer;
import app.main.picker.PickerPagerAdapter;
import app.network.TokenManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen: five pages in viewPager2 (home, shop, discover, device center, user center)
 * kept in step with the bottom navigation. On start it checks the token, asks for the Bluetooth
 * permissions (request 1001) and then for notifications (request 1002, Android 13 and later).
 */
public class MainActivity extends BaseBindingActivity<ActivityMainBinding> {

    /**
     * Owns the token-check subscription so onDestroy can dispose it and stop its consumers
     * reaching a finished activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs on Schedulers.io(); success or error is delivered on the main thread,
        // where the consumers can touch views.
        disposables.add(TokenManager.getInstance(this).checkTokenStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TokenRefreshSuccessConsumer(this), new TokenRefreshErrorConsumer(this)));
        String[] missing = missingBluetoothPermissions();
        if (missing.length > 0) {
            // InitRunnable is not posted on this path; onRequestPermissionsResult posts it once
            // the user answers.
            requestPermissions(missing, 1001);
        } else {
            // Posting to the root view queues the runnable on the main thread, so it runs after
            // onCreate returns rather than inside it.
            binding.getRoot().post(new InitRunnable(this));
        }
    }

    @Override
    public void initView() {
        binding.viewPager2.setAdapter(new PickerPagerAdapter(this));
        binding.permissionBanner.tvPermissionTitle.setText("蓝牙权限未开启");
        binding.permissionBanner.tvPermissionDesc.setText("连接按摩椅需要蓝牙权限");
        binding.permissionBanner.tvPermissionAction.setText("去开启");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.bottomNavigation.setOnItemSelectedListener(new NavItemSelectedListener(this));
        binding.viewPager2.registerOnPageChangeCallback(new PageChangeListener(this));
        // Re-requests whatever is still missing at click time, reusing code 1001 so the same
        // result handling applies.
        binding.permissionBanner.tvPermissionAction.setOnClickListener(
                v -> requestPermissions(missingBluetoothPermissions(), 1001));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner stays while a Bluetooth permission is missing.
        binding.permissionBanner.getRoot().setVisibility(
                missingBluetoothPermissions().length > 0 ? View.VISIBLE : View.GONE);
    }

    /** The Bluetooth permissions not yet granted: scan and connect from Android 12, else location. */
    public String[] missingBluetoothPermissions() {
        String[] needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Example: on API 31 with only BLUETOOTH_CONNECT granted this returns {BLUETOOTH_SCAN}; an
        // empty array means all are granted.
        return missing.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the Bluetooth request is handled here; other codes such as 1002 return untouched.
        if (requestCode != 1001) {
            return;
        }
        binding.permissionBanner.getRoot().setVisibility(
                missingBluetoothPermissions().length > 0 ? View.VISIBLE : View.GONE);
        // Init is posted whether or not the grant succeeded, so startup goes on with Bluetooth
        // limited when denied.
        binding.getRoot().post(new InitRunnable(this));
        // Stops at the first denied entry so at most one dialog appears; an empty grantResults
        // array, as when the request is interrupted, shows none.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // This is false once the user chose not to be asked again, or the system blocks
                // asking, which selects the settings form of the dialog.
                showPermissionDeniedDialog(shouldShowRequestPermissionRationale(permissions[i]));
                return;
            }
        }
    }

    /**
     * With canAskAgain the dialog offers to ask again, and cancelling shows the final form, which
     * offers the app's settings page or going on with Bluetooth control limited.
     */
    public void showPermissionDeniedDialog(boolean canAskAgain) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("需要蓝牙权限");
        if (canAskAgain) {
            builder.setMessage("连接和控制按摩椅需要蓝牙权限，是否重新授权？")
                    .setPositiveButton("重新授权", new RequestPermissionsListener(this, missingBluetoothPermissions()))
                    .setNegativeButton("取消", new DisableFlagListener(this));
        } else {
            builder.setMessage("蓝牙权限已被拒绝，可在应用设置中开启。")
                    .setPositiveButton("去设置", new OpenAppSettingsListener(this))
                    .setNegativeButton("暂不开启", new BluetoothLimitedListener(this));
        }
        builder.show();
    }

    /** From Android 13, explains and asks for the notification permission (request 1002). */
    public void requestNotificationPermission() {
        // Below API 33 notifications need no runtime grant, so nothing is shown; the same happens
        // when the permission is already granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("开启通知")
                .setMessage("开启通知后可以按时收到健康提醒。")
                .setPositiveButton("允许", new PostNotificationPermissionListener(this))
                .setNegativeButton("稍后", new NotificationLaterListener(this))
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels a token check still in flight.
        disposables.dispose();
    }
}
