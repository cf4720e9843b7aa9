package app.util;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small text, log, preference and layout shortcuts the screens share: reading an input field as
 * trimmed text, starting a log message, appending the last value and logging it under a tag,
 * storing an int setting, inflating a row layout.
 */
public final class TextHelper {
    private TextHelper() {
    }

    /**
     * The field's text with leading and trailing spaces removed.
     */
    public static String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    public static String getText(TextView view) {
        return getTrimmedText(view);
    }

    public static String readText(TextView view) {
        return getTrimmedText(view);
    }

    public static String textOf(TextView view) {
        return getTrimmedText(view);
    }

    /**
     * A message builder that starts with the given text.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startWith(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newMessage(String start) {
        return newBuilder(start);
    }

    public static StringBuilder logBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder logBuilderWithDetail(String start, String detail) {
        return newBuilder(start).append(detail);
    }

    /**
     * e.g. ("Could not compile shader ", 35633, ":") starts "Could not compile shader 35633:".
     */
    public static StringBuilder joinWithInt(String start, int value, String end) {
        return newBuilder(start).append(value).append(end);
    }

    /**
     * All parts joined in order, e.g. ("technique_", 3) gives "technique_3".
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatWithSuffix(String start, int value, String suffix) {
        return concat(start, value, suffix);
    }

    /**
     * Appends the last value to the message and logs it at debug level under the tag.
     */
    public static void appendAndLog(StringBuilder message, Object value, String tag) {
        Log.d(tag, message.append(value).toString());
    }

    public static void log(StringBuilder message, Object value, String tag) {
        appendAndLog(message, value, tag);
    }

    public static void logText(StringBuilder message, Object value, String tag) {
        appendAndLog(message, value, tag);
    }

    public static void logValue(StringBuilder message, Object value, String tag) {
        appendAndLog(message, value, tag);
    }

    public static void logBuilder(StringBuilder message, Object value, String tag) {
        appendAndLog(message, value, tag);
    }

    public static void logDebugWithValue(StringBuilder message, Object value, String tag) {
        appendAndLog(message, value, tag);
    }

    public static void logDebugWithResult(StringBuilder message, Object value, String tag) {
        appendAndLog(message, value, tag);
    }

    /**
     * Appends the exception's message and logs it as an error under the tag.
     */
    public static void logError(Throwable e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void saveInt(SharedPreferences prefs, String key, int value) {
        putInt(prefs, key, value);
    }

    /**
     * Inflates a layout with the parent's context, e.g. a RecyclerView row.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Appends one manual technique (label, icon, command key and value) to a tab's list.
     */
    public static void addTechnique(String label, int iconRes, byte code, byte value,
            java.util.List<app.massage.ui.ManualModeFragment.TechniqueItem> list) {
        list.add(new app.massage.ui.ManualModeFragment.TechniqueItem(label, iconRes, code, value));
    }
}
