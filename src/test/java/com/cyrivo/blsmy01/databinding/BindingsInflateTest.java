/*
 * Checks that every generated view-binding class in this package inflates on its layout under the
 * app theme. It collects class-file names from each classpath directory of the package. It then
 * loads those ending in Binding that implement ViewBinding and calls their static inflate
 * reflectively with no parent. Failures are gathered rather than thrown, so one run reports every
 * mismatch.
 */
package com.cyrivo.blsmy01.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every view-binding class in this package on its own layout, through the class's
 * inflate(LayoutInflater, ViewGroup, boolean). bind() throws when a view it reads is missing
 * (NullPointerException) or has another type (ClassCastException), so a layout that does not match
 * its binding fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesOnItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The app theme is set before any inflation so theme attributes used by layouts resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();

        Set<String> names = new TreeSet<>();
        // getResources yields each classpath root holding this package; new File(dir.toURI())
        // needs a directory root, not a jar. The TreeSet sorts the names and merges duplicates
        // across roots.
        for (URL dir : Collections.list(getClass().getClassLoader().getResources("com/cyrivo/blsmy01/databinding"))) {
            for (File file : new File(dir.toURI()).listFiles()) {
                names.add(file.getName());
            }
        }
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            // Nested classes such as FooBinding$1.class and other files do not end in
            // Binding.class and are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> cls = Class.forName("com.cyrivo.blsmy01.databinding." + name.replace(".class", ""));
            if (!ViewBinding.class.isAssignableFrom(cls)) {
                continue;
            }
            // A binding without this exact signature throws NoSuchMethodException here, which
            // fails the test directly instead of being collected.
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                // The method is static, so the receiver is null; a null parent with attach false
                // returns an unattached root.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, null, false);
                if (binding.getRoot() == null) {
                    failures.add(cls.getSimpleName() + ": no root");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the innermost cause and stops on a self-referencing cause, so the loop
                // always ends.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                // The message pairs the direct cause with the innermost one.
                failures.add(cls.getSimpleName() + ": " + e.getCause().getMessage() + " <- " + cause);
            }
        }
        assertTrue("bindings that do not match their layouts:\n" + String.join("\n", failures),
                failures.isEmpty());
        // This keeps the test from passing vacuously when the scan finds no class.
        assertTrue("no binding classes found", inflated > 0);
    }
}
