/*
 * Forwards each LiveData connection value to updateConnectionStatus; the Object is cast to Boolean
 * and unboxed, so a null value throws NullPointerException.
 */
package app.ui.listener;

/**
 * 连接状态的观察者：把新的连接状态交给 Activity 更新界面。
 */
public final class ConnectionStateObserver implements androidx.lifecycle.Observer {

    private final com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity activity;

    public ConnectionStateObserver(com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        boolean connected = (Boolean) value;
        activity.updateConnectionStatus(connected);
    }
}
