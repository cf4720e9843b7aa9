package com.cyrivo.blsmy01.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.manager.AppUpdateManager;
import app.network.TokenManager;
import standin.api.ApiStandIn;

/** Starts the API stand-in for each test and points the app at it; waits on the main looper. */
public abstract class StandInCase {
    protected ApiStandIn api;
    protected Application app;
    private String apiUrl;

    @Before
    public void startStandIn() throws Exception {
        api = ApiStandIn.start(0);
        apiUrl = System.getProperty("blsmy01.api.url");
        System.setProperty("blsmy01.api.url", api.baseUrl());
        app = RuntimeEnvironment.getApplication();
        TokenManager.instance = null;
        AppUpdateManager.instance = null;
        AppDatabase.instance = null;
    }

    @After
    public void stopStandIn() {
        api.stop();
        System.setProperty("blsmy01.api.url", apiUrl);
    }

    protected SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Runs the main looper (and its clock) while background calls go on, until the condition holds or 8 s pass. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The next activity the app starts, waiting for it. */
    protected Intent nextStarted() throws InterruptedException {
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Types the credentials into a new LoginActivity, taps login and waits for the answer. */
    protected static void logIn(String username, String password, boolean agree) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.username.setText(username);
        login.binding.password.setText(password);
        login.binding.cbAgreement.setChecked(agree);
        login.binding.btnLogin.performClick();
        until(() -> login.binding.progressBar.getVisibility() != View.VISIBLE);
    }

    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
