/*
 * Checks a remote endpoint for a newer app version, records a version the user chose to skip, and
 * queues APK downloads through the system DownloadManager. checkForUpdates runs the version
 * request on an IO thread and hands the result, on the main thread, to VersionResponseConsumer or
 * UpdateErrorConsumer. Both consumers report through the public listener field, so it has to be
 * set before the response arrives or the outcome is only logged. ignoreVersion writes the code
 * that VersionResponseConsumer later reads from the same preference file and key.
 */
package app.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AppUpdateManager {
    private static final String TAG = "UpdateManager";
    private static final String PREF_NAME = "update_prefs";
    private static final String KEY_IGNORED_VERSION = "ignored_version_code";
    
    /**
     * Holds the application context taken in the constructor, so the long-lived singleton does not
     * keep a caller's Activity alive.
     */
    public Context context;
    public ApiService apiService;
    /**
     * Tracks pending version requests; it is recreated when disposed, because RxJava disposes
     * anything added to an already disposed CompositeDisposable at once.
     */
    public CompositeDisposable disposables;
    /**
     * Read by both consumers when each callback fires rather than at subscribe time; while null,
     * results are only logged.
     */
    public UpdateListener listener;
    public static AppUpdateManager instance;
    
    // 更新监听接口
    public interface UpdateListener {
        /**
         * Called only when the server's version code is above the built-in current code and that
         * code is either forced or not the skipped one.
         */
        void onUpdateAvailable2(UpdateInfo info);
        void onNoUpdate2(String currentVersion);
        void onError(String error);

    }
    
    // 版本信息数据类
    public static class UpdateInfo {
        public String latestVersion;
        public int versionCode;
        public String updateUrl;
        public String changelog;
        public boolean forceUpdate;
        
        // 当前版本参数不会被保存
        public UpdateInfo(String currentVersion, String latestVersion, int versionCode, 
                         String updateUrl, String changelog, boolean forceUpdate) {
            this.latestVersion = latestVersion;
            this.versionCode = versionCode;
            this.updateUrl = updateUrl;
            this.changelog = changelog;
            this.forceUpdate = forceUpdate;
        }
    }
    
    public AppUpdateManager(Context context) {
        this.context = context.getApplicationContext();
        this.apiService = RetrofitClient.getInstance().getApiService();
        this.disposables = new CompositeDisposable();
    }
    
    /**
     * Only the first caller's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static synchronized AppUpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppUpdateManager(context);
        }
        return instance;
    }
    
    /**
     * 检查版本更新
     */
    public void checkForUpdates() {
        Log.d(TAG, "开始检查版本更新...");
        
        // 确保 CompositeDisposable 没有被 dispose
        if (disposables == null || disposables.isDisposed()) {
            Log.d(TAG, "CompositeDisposable已被dispose，重新创建");
            disposables = new CompositeDisposable();
        }
        
        Disposable disposable = apiService.getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersionResponseConsumer(this), new UpdateErrorConsumer(this));
        
        // Registered so the in-flight request can be disposed along with the others held by this
        // composite.
        disposables.add(disposable);
    }
    
    /**
     * 忽略指定版本
     */
    public void ignoreVersion(int versionCode) {
        // A single int key is overwritten each time, so only the most recently skipped version
        // code is remembered.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_IGNORED_VERSION, versionCode)
                .apply();
        Log.d(TAG, "已记录忽略版本: " + versionCode);
    }
    
    /**
     * 下载APK文件
     */
    public long downloadApk(String downloadUrl, String versionName) {
        // -1 is returned both for a null or empty URL and for any exception below; otherwise the
        // result is the DownloadManager id.
        if (TextUtils.isEmpty(downloadUrl)) {
            return -1;
        }
        try {
            android.app.DownloadManager downloadManager = 
                (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(downloadUrl);
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(uri);
            
            // 设置下载路径
            File downloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            // The file name appends versionName and the .apk extension to a fixed prefix, so
            // versionName 1.7.0 gives the prefix followed by 1.7.0.apk.
            String fileName = "Belove_" + versionName + ".apk";
            request.setDestinationUri(Uri.fromFile(new File(downloadDir, fileName)));
            
            // 显示通知
            request.setNotificationVisibility(
                    android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle("贝乐健康App 更新");
            request.setDescription("正在下载新版本 " + versionName);
            
            // 设置允许的网络类型
            request.setAllowedNetworkTypes(
                    android.app.DownloadManager.Request.NETWORK_WIFI
                    | android.app.DownloadManager.Request.NETWORK_MOBILE);
            
            // enqueue returns the id by which the system download can later be queried or
            // cancelled.
            return downloadManager.enqueue(request);
        }  catch (Exception e) {
            return -1;
        }
    }
    
}
