/*
 * RxJava error callback for the splash screen. It ignores the error and calls navigateNext, so a
 * failed startup request does not hold the user on the splash.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

import io.reactivex.functions.Consumer;

public final class SplashErrorConsumer implements Consumer {
    public final SplashActivity activity;

    public SplashErrorConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SplashActivity splashActivity = this.activity;
        splashActivity.navigateNext();
    }
}
