/*
 * Lazily builds one shared holder around a private SharedPreferences file; getInstance is
 * synchronized so concurrent first calls create a single instance, and contexts passed on later
 * calls are ignored.
 */
package app.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static final String PREFS_NAME = "BelaHealthApp";
    
    public SharedPreferences prefs;
    public static AppPreferences instance;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

}
