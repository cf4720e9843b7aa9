package com.cyrivo.blsmy01;

import android.app.Application;

import app.util.AppUtils;

/**
 * The app's Application: it sets the process-wide context and the token preferences that
 * AppUtils hands to the rest of the code.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.app = this;
        AppUtils.prefs = getSharedPreferences("auth_prefs", MODE_PRIVATE);
    }
}
