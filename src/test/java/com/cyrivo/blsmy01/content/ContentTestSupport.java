package com.cyrivo.blsmy01.content;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.network.TokenManager;
import standin.api.ApiStandIn;

/** Starts the API stand-in for a test, logs a user in through LoginActivity and waits for answers. */
final class ContentTestSupport {
    ApiStandIn api;
    private String oldUrl;

    void start() throws Exception {
        api = ApiStandIn.start(0);
        oldUrl = System.getProperty("blsmy01.api.url");
        System.setProperty("blsmy01.api.url", api.baseUrl());
        TokenManager.instance = null;
    }

    void stop() {
        api.stop();
        System.setProperty("blsmy01.api.url", oldUrl);
    }

    void logIn(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.username.setText(username);
        activity.binding.password.setText(password);
        activity.binding.cbAgreement.setChecked(true);
        activity.binding.btnLogin.performClick();
        await(() -> activity.binding.progressBar.getVisibility() != View.VISIBLE);
    }

    /** Runs the main looper until the condition holds (or five seconds pass). */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        frame();
    }

    /** Lets the main looper's clock pass one frame, so views lay out what changed. */
    static void frame() {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
    }
}
