package app.main;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

/**
 * 底部导航栏选择监听器
 */
public final class NavItemSelectedListener
        implements NavigationBarView.c_2 {
    
    @SuppressWarnings("unused")
    private final MainActivity activity;
    
    /**
     * Keeps the activity for as long as this listener lives.
     */
    public NavItemSelectedListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }
}
