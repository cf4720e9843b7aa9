/*
 * RxJava success callback for the splash screen. It ignores the emitted value and calls
 * navigateNext, so both outcomes of the request continue the same way.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

import io.reactivex.functions.Consumer;

public final class SplashSuccessConsumer implements Consumer {
    public final SplashActivity activity;

    public SplashSuccessConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SplashActivity splashActivity = this.activity;
        splashActivity.navigateNext();
    }
}
