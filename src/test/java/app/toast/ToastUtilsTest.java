/*
 * Checks that showing a toast while another is up cancels the earlier one, and that a null message
 * leaves the last real text as the latest toast.
 */
package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    @Test
    public void aNewToastReplacesTheShownOne() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showToast(context, "first");
        ShadowLooper.idleMainLooper();
        // Keeps the first Toast so its cancelled flag can be read after later calls replace it.
        Toast first = ToastUtils.currentToast;
        ToastUtils.showToast(context, "second");
        // A null message must not become the latest toast text.
        ToastUtils.showToast(context, null);
        ShadowLooper.idleMainLooper();
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(first).isCancelled());
    }

    private static org.robolectric.shadows.ShadowToast shadowOf(Toast toast) {
        return org.robolectric.Shadows.shadowOf(toast);
    }
}
