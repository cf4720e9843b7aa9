/*
 * Click listener that closes the QR scanner by calling finish on its activity; no result is set on
 * this path.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.QRCodeScannerActivity;

/**
 * 二维码扫描关闭按钮监听器
 * 
 * 负责处理关闭按钮的点击事件，退出二维码扫描界面
 * 
 * <p>功能：</p>
 * <ul>
 *   <li>点击后关闭当前Activity</li>
 * </ul>
 */
public final class QRScannerCloseListener implements View.OnClickListener {

    
    public final QRCodeScannerActivity activity;

    /**
     * 构造二维码扫描关闭按钮监听器
     *
     * @param activity 二维码扫描Activity实例
     */
    public QRScannerCloseListener(QRCodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
