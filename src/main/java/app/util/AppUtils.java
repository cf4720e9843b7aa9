/*
 * Static helpers shared across the app, most of them for a framed byte protocol whose frames share
 * one layout: a start byte, a command byte, a payload-length byte, the payload, and a one-byte
 * additive checksum. buildControlFrame writes that layout, and checksum() signs it. parseFrame
 * checks the start byte and routes by command byte to four parsers, each of which checks the
 * length byte and the checksum and returns null on any mismatch. The other helpers are separate
 * from each other: HTTP error text, URL resolution, connectivity, dialogs, RecyclerView scrollbar
 * math, Room cursor lookup, tracing, Glide header probing, and report text. The static app field
 * must be assigned before getAppContext is called, and the trace helper caches reflection results
 * in static fields.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.network.RetrofitClient;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.OrientationHelper;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import app.bluetooth.AckFrame;
import app.bluetooth.DeviceStatus;
import app.bluetooth.FaultFrame;
import app.bluetooth.MassageState;
import app.data.dao.DatabaseMigrations;
import app.manager.DialogButtonStyler;
import app.manager.HealthReportData;
import app.manager.Measurement;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public final class AppUtils {
    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection. It is filled in together with
     * isTagEnabledMethod and passed to it on every reflective call.
     */
    public static long traceTagApp;
    /**
     * Cached reflective handle to Trace.isTagEnabled(long). It stays null until Trace.isEnabled()
     * has failed to link and the reflective lookup has succeeded. Once it is set, isTraceEnabled
     * skips the direct call from then on.
     */
    public static Method isTagEnabledMethod;
    /**
     * Application instance returned by getAppContext. Nothing in this class assigns it, so it must
     * be set from outside before that method is used.
     */
    public static Application app;
    public static SharedPreferences prefs;

    /**
     * Builds the 7-byte control frame: start byte, command byte, length 3, gear byte, phase index,
     * a zero pad byte, and the checksum of bytes 0 to 5. For example, gear 2 and phase 1 give a
     * sum of 0x7B+0xA0+3+2+1+0 = 289, and its low byte is 0x21. The frame is logged as hex and
     * then returned for the caller to send.
     */
    public static byte[] buildControlFrame(byte gearByte, byte phaseIndex) {

        byte[] frame = new byte[7];
        frame[0] = (byte) 0x7B;                  // 起始符
        frame[1] = (byte) 0xA0;                  // 命令码
        frame[2] = 3;                            // 数据长度
        frame[3] = gearByte;
        frame[4] = phaseIndex;
        frame[5] = 0;
        frame[6] = checksum(frame, 0, 6);        // 校验和

        // Each byte is formatted as two uppercase hex digits followed by a space, and the trailing
        // space is trimmed before logging.
        StringBuilder hexBuilder = new StringBuilder();
        for (byte b : frame) {
            hexBuilder.append(String.format("%02X ", b));
        }
        Log.d("ProtocolParser", "构建按摩控制指令帧: 0x" + hexBuilder.toString().trim());
        return frame;
    }

    /**
     * Fails fast with a NullPointerException carrying this message if app has not been assigned
     * yet, rather than returning null to the caller.
     */
    public static Context getAppContext() {
        Objects.requireNonNull(app, "AppContext not initialized. Call init() first.");
        return app;
    }

    /**
     * Reports whether app-level tracing is on. It first tries the direct Trace.isEnabled() call,
     * which needs API 29. If that call is missing at link time, it falls back to reflection on
     * Trace.isTagEnabled with TRACE_TAG_APP and caches both the method and the tag in the static
     * fields.
     */
    @SuppressLint("NewApi")
    public static boolean isTraceEnabled() {
        try {
            // The direct call runs only while no reflective method is cached. If it throws a
            // linkage error, control falls through to the reflection block below.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // 不支持时改用反射
        }
        try {
            if (isTagEnabledMethod == null) {
                // 反射获取 TRACE_TAG_APP 字段值
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                // 反射获取 isTagEnabled 方法
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            // 反射调用 isTagEnabled(TRACE_TAG_APP)
            return (boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself is unwrapped: a RuntimeException
            // cause is rethrown as is, and any other cause is wrapped. Lookup failures such as a
            // missing field or method do not reach this branch; they take the log path below.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            // Any lookup or access failure is treated as tracing being off. The cache stays null,
            // so the next call tries again.
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }

    }

    /**
     * Builds, but does not show, a confirm dialog styled with the rounded theme. The caller must
     * call show(). The negative button has a null listener, so it only dismisses the dialog, and
     * the positive listener is run by the platform on confirm.
     */
    public static AlertDialog showConfirmDialog(
            Context context,
            CharSequence title,
            CharSequence message,
            CharSequence positiveButton,
            CharSequence negativeButton,
            DialogInterface.OnClickListener positiveListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RoundedDialog);
        AlertDialog.Builder p = builder;
        p.setTitle(title);
        p.setMessage(message);

        p.setPositiveButton(positiveButton, positiveListener);
        p.setNegativeButton(negativeButton, null);


        AlertDialog dialog = builder.create();
        // FLAG_DIM_BEHIND must be set for the dimAmount of 0.7 below to take effect. The
        // attributes are fetched, changed, and set back so that the window applies the new dim
        // level.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setEnterTransition(new Fade());
        dialog.getWindow().setExitTransition(new Fade());

        // Button styling is applied in the show listener because the dialog's buttons exist only
        // once the dialog is shown.
        dialog.setOnShowListener(new DialogButtonStyler(dialog, context));
        return dialog;
    }
    /**
     * Finds a column index in three stages. First it tries the exact name, then the name wrapped
     * in backticks. Then, only on API 25 and lower and for a non-empty name, it looks for a column
     * whose name ends with ".name" or, for a backtick-quoted name, ".name`". If all stages fail,
     * it throws an IllegalArgumentException that lists the available columns.
     */
    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        boolean found = false;
        if (index >= 0) {
            return index;
        }
        // A name such as id is retried as `id`, matching a column that was reported with its
        // quoting kept.
        int index2 = c.getColumnIndex("`" + name + "`");
        if (index2 >= 0) {
            return index2;
        }
        // 旧版本上按 ".列名" 后缀查找
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.length() != 0) {
            String[] columnNames = c.getColumnNames();
            String suffix_dot = "." + name;
            String suffix_dot_backtick = "." + name + "`";
            int i = 0;
            while (true) {
                if (i >= columnNames.length) {
                    break;
                }
                String el = columnNames[i];
                // Example: for name "id", the column "user.id" (length 7, which is at least 2+2)
                // ends with ".id" and matches, and its position i is returned. The length check
                // requires at least one character before the dot. The first match wins.
                if (el.length() >= name.length() + 2 && (el.endsWith(suffix_dot) || (el.charAt(0) == '`' && el.endsWith(suffix_dot_backtick)))) {
                    found = true;
                    break;
                }
                i++;
            }
            if (found) {
                return i;
            }
        }
        String availableColumns = "";
        try {
            availableColumns = Arrays.toString(c.getColumnNames());
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
        }
        // Column names are gathered only for the message. A failure while gathering them is
        // logged, and an empty list is reported instead.
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns);
    }
    /**
     * Turns a network failure into user-facing Chinese text. For an HttpException, a message found
     * in the JSON error body wins; otherwise the text comes from the HTTP status code. Timeout,
     * connect, and unknown-host exceptions map to fixed texts, and anything else gets a generic
     * network message.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            String serverMessage = null;
            try {
                // errorBody().string() consumes the body, so it can be read only once. A body that
                // cannot be read or is not JSON is logged, and the status-code text is used
                // instead.
                ResponseBody errorBody = httpException.response().errorBody();
                if (errorBody != null) {
                    String errorJson = errorBody.string();
                    JSONObject jsonObject = new JSONObject(errorJson);
                    String msg;
                    // Lookup order: a non-empty top-level "message", then a non-empty "msg", then
                    // "error", which is used either as a non-empty string or through the "message"
                    // field of an object. An empty error.message is caught by the empty check
                    // below, and the status-code text is used.
                    if (jsonObject.has("message") && (msg = jsonObject.getString("message")) != null && !msg.isEmpty()) {
                        serverMessage = msg;
                    } else if (jsonObject.has("msg") && (msg = jsonObject.getString("msg")) != null && !msg.isEmpty()) {
                        serverMessage = msg;
                    } else if (jsonObject.has("error")) {
                        Object errorObj = jsonObject.get("error");
                        if (errorObj instanceof String) {
                            String errorMsg = (String) errorObj;
                            if (!errorMsg.isEmpty()) {
                                serverMessage = errorMsg;
                            }
                        } else if (errorObj instanceof JSONObject) {
                            JSONObject errorJsonObj = (JSONObject) errorObj;
                            if (errorJsonObj.has("message")) {
                                serverMessage = errorJsonObj.getString("message");
                            }
                        }
                    }
                }
            } catch (IOException e) {
                Log.e("ErrorHandler", "Failed to read response body", e);
            } catch (JSONException e) {
                Log.e("ErrorHandler", "Failed to parse error response", e);
            }

            // 如果服务器返回了有效的错误消息，优先使用
            if (serverMessage != null && !serverMessage.isEmpty()) {
                return serverMessage;
            }

            // 否则根据HTTP状态码返回默认错误消息
            switch (code) {
                case 400:
                    return "请求参数错误，请稍后重试";
                case 401:
                    return "请检查账号或者密码是否正确";
                case 403:
                    return "访问被拒绝，请联系管理员";
                case 404:
                    return "服务暂时不可用，请稍后重试";
                case 405:
                    return "请求方法不被允许";
                case 408:
                    return "请求超时，请稍后重试";
                case 429:
                    return "请求过于频繁，请稍后重试";
                case 500:
                    return "服务器内部错误，请稍后重试";
                case 502:
                    return "网关错误，请稍后重试";
                case 503:
                    return "服务暂时不可用，请稍后重试";
                case 504:
                    return "网关超时，请稍后重试";
                // Codes that are not listed fall into ranges. For example, 418 gives the generic
                // client-error text, 507 gives the generic server-error text, and a code below
                // 400, such as 302, gives the network-failure text.
                default:
                    if (code >= 400 && code < 500) {
                        return "客户端错误，请检查请求参数";
                    }
                    if (code >= 500) {
                        return "服务器错误，请稍后重试";
                    }
                    return "网络请求失败，请检查网络设置";
            }
        }

        // A non-HTTP throwable is matched only by its exact type hierarchy, not by its cause. A
        // wrapped SocketTimeoutException, for example, gets the generic text at the end.
        if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时，请检查网络设置";
        }
        if (throwable instanceof ConnectException) {
            return "网络连接失败，请检查网络设置";
        }
        if (throwable instanceof UnknownHostException) {
            return "网络连接失败，请检查网络设置";
        }

        // 其他网络错误
        return "网络请求失败，请检查网络设置";
    }
    /**
     * Checks for an active network. It returns false if the connectivity service is unavailable.
     * On API 29 and later it requires an active network whose capabilities report a Wi-Fi,
     * cellular, or Ethernet transport. On older versions it relies on the deprecated
     * NetworkInfo.isConnected().
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr == null) {
            return false;
        }

        // Android 10+ 使用 NetworkCapabilities 判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Network network = connMgr.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(network);
            if (capabilities == null) {
                return false;
            }
            // Only the transport type is checked, not NET_CAPABILITY_VALIDATED. A connected Wi-Fi
            // network without internet access therefore still counts as available.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        } else {
            // Android 10 以下使用旧 API
            @SuppressWarnings("deprecation")
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            // On API 28 and earlier, a missing active NetworkInfo counts as offline.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }
    /**
     * Accepts a size only when neither side is Integer.MIN_VALUE, the width is at most 512, and
     * the height is at most 384. For example, 512x384 passes and 640x480 fails. Other negative
     * values are not rejected.
     */
    public static boolean isValidSize(int portraitWidth, int portraitHeight) {
        return (portraitWidth != Integer.MIN_VALUE
                && portraitHeight != Integer.MIN_VALUE
                && portraitWidth <= 512
                && portraitHeight <= 384);
    }
    /**
     * Tests for set membership. The code is compared as an int, so callers must pass the unsigned
     * value (byte & 0xFF): a signed byte of -47 never equals 0xD1, which is 209. The three group
     * checks below follow the same rule.
     */
    public static boolean isHighPriorityCode(int code) {
        return code == 0xD1 || code == 0xD2 || code == 0xD5 || code == 0xD8;
    }
    public static boolean isCodeGroupB(int code) {
        return code == 0xC1 || code == 0xC2 || code == 0xC5 || code == 0xC7;
    }

    public static boolean isCodeGroupC(int code) {
        return code == 0x11 || code == 0x12 || code == 0x21 || code == 0x28 || code == 0x29;
    }

    public static boolean isCodeGroupD(int code) {
        return code == 0xA1 || code == 0xA3 || code == 0xB1 || code == 0xB5;
    }

    /**
     * Passing a null TypeConverter to ObjectAnimator.ofObject makes the animator feed PointF
     * positions along the path straight into the property. The property therefore has to accept
     * PointF values.
     */
    public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
    /**
     * Parses a fault frame of at least 14 bytes. The length byte must be 10, payload bytes 3 to 12
     * form an 80-bit fault bitmap, and byte 13 is the checksum of bytes 0 to 12. Neither the start
     * byte nor the command byte is checked here; parseFrame does that. The method returns null on
     * a length or checksum mismatch.
     */
    public static FaultFrame parseFaultFrame(byte[] data) {
        if (data.length < 14) {
            Log.e("ProtocolParser", "故障帧数据长度不足，期望至少14字节，实际长度: " + data.length);
            return null;
        }

        FaultFrame frame = new FaultFrame();
        byte dataLength = data[2];

        if (dataLength != 10) {
            Log.w("ProtocolParser", "故障帧数据长度校验失败，期望: 10, 实际: " + dataLength);
            return null;
        }

        // 解析10字节故障字节F0-F9
        byte[] faultBytes = new byte[10];
        System.arraycopy(data, 3, faultBytes, 0, 10);
        frame.faultCodes.clear();
        // Bit j of fault byte i becomes fault number i*8 + j + 1, so the numbers run from 1 to 80.
        // For example, 0x05 in the first fault byte gives faults 1 and 3, and 0x80 in the second
        // gives fault 16. hasFault is true if any bit is set.
        for (int i = 0; i < 10; i++) {
            int groupFrontNumber =  i * 8;
            byte fb = faultBytes[i];
            int unsignedFB = fb & 0xFF;
            for (int j = 0; j < 8; j++) {
                int faultBit = 1 << j;
                int faultNumber = groupFrontNumber + j + 1;
                if ((faultBit & unsignedFB) != 0) {
                    frame.faultCodes.add(faultNumber);
                }
            }

        }
        frame.hasFault = !frame.faultCodes.isEmpty();
        // 校验和校验（Byte13）
        byte calculatedChecksum = checksum(data, 0, 13);
        // The checksum is checked only after decoding, so a frame with a bad checksum still
        // returns null even though its fault codes were already filled in.
        if (calculatedChecksum != data[13]) {
            Log.w("ProtocolParser", "故障帧校验和验证失败，期望: 0x" +
                    Integer.toHexString(calculatedChecksum & 0xFF) +
                    ", 实际: 0x" + Integer.toHexString(data[13] & 0xFF));
            return null;
        }

        Log.d("ProtocolParser", "故障帧解析成功: " + frame);
        return frame;
    }
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        // 纯数字不是有效地址，返回空串
        String trimmed = url.trim();
        if (trimmed.matches("\\d+")) {
            return "";
        }
        // Joining rules: "/a.png" becomes base + "/a.png". "static/x" and "uploads/x" get a single
        // "/" after the base. A bare file name such as "a.png" becomes base +
        // "/static/uploads/a.png".
        if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://")) {
            String base = RetrofitClient.getBaseUrl();
            if (trimmed.startsWith("/")) {
                return base + trimmed;
            }
            if (!trimmed.startsWith("static/") && !trimmed.startsWith("uploads/")) {
                return base + "/static/uploads/" + trimmed;
            }
            return base + "/" + trimmed;
        }
        return trimmed;
    }
    /**
     * Entry point for incoming frames. It needs at least 5 bytes and the start byte 0x7B, then
     * dispatches on byte 1 to the acknowledgement, status-1, fault, or status-2 parser. The result
     * type varies by command, so callers must check it with instanceof. null means the input was
     * rejected.
     */
    public static Object parseFrame(byte[] data) {
        if (data == null || data.length < 5) {
            Log.e("ProtocolParser", "数据帧长度不足，期望至少5字节，实际长度: " +
                    (data != null ? data.length : 0));
            return null;
        }

        try {
            // 检查起始符
            if (data[0] != (byte) 0x7B) {
                Log.w("ProtocolParser", "帧头校验失败，期望: 0x7B, 实际: 0x" +
                        Integer.toHexString(data[0] & 0xFF));
                return null;
            }

            // 检查命令码
            byte command = data[1];
            // The cases are cast to byte because data[1] is signed. Without the cast, 0xB0 is the
            // int 176 and could never equal the byte value -80.
            switch (command) {
                case (byte) 0xB0:
                    return parseResponseFrame(data);
                case (byte) 0xB1:
                    return parseStatusFrame1(data);
                case (byte) 0xB8:
                    return parseFaultFrame(data);
                case (byte) 0xB2:
                    return parseStatusFrame2(data);
                default:
                    Log.w("ProtocolParser", "未知命令码: 0x" +
                            Integer.toHexString(command & 0xFF));
                    return null;
            }
        } catch (Exception e) {
            // Any exception thrown by a sub-parser, such as an index past the end of a short
            // frame, is logged and turned into null rather than being propagated.
            Log.e("ProtocolParser", "帧解析异常: " + e.getMessage());
            return null;
        }
    }
    /**
     * Parses the 5-byte acknowledgement frame: length byte 1, one acknowledgement byte, and a
     * checksum over bytes 0 to 3. The length guard is repeated here so that the method is safe to
     * call directly, without going through parseFrame.
     */
    public static AckFrame parseResponseFrame(byte[] data) {
        if (data.length < 5) {
            Log.e("ProtocolParser", "响应帧数据长度不足，期望至少5字节，实际长度: " + data.length);
            return null;
        }

        AckFrame frame = new AckFrame();
        byte dataLength = data[2];

        if (dataLength != 1) {
            Log.w("ProtocolParser", "响应帧数据长度校验失败，期望: 1, 实际: " + dataLength);
            return null;
        }

        // Byte3: 确认位 (0xFF=拒绝，其余为接受)
        byte ackByte = data[3];
        // 0xFF lands only in errorCode; every other byte lands only in keyValue.
        if (ackByte == (byte) 0xFF) {
            frame.success = false;
            frame.errorCode = ackByte;
        } else {
            frame.success = true;
            frame.keyValue = ackByte;
        }

        // 校验和（Byte0~Byte3）
        byte calculatedChecksum = checksum(data, 0, 4);
        // Example: 7B B0 01 05 sums to 123+176+1+5 = 305 = 0x131, so byte 4 must be 0x31. Fields
        // set above are discarded when the check fails.
        if (calculatedChecksum != data[4]) {
            Log.w("ProtocolParser", "响应帧校验和验证失败，期望: 0x" +
                    Integer.toHexString(calculatedChecksum & 0xFF) +
                    ", 实际: 0x" + Integer.toHexString(data[4] & 0xFF));
            return null;
        }

        Log.d("ProtocolParser", "响应帧解析成功: " + frame);
        return frame;
    }

    // 状态帧1解析方法
    public static MassageState parseStatusFrame1(byte[] data) {
        // The frame is 19 bytes: 3 header bytes, a 15-byte payload at bytes 3 to 17, and a
        // checksum over bytes 0 to 17 at byte 18. Flags are read bit by bit, and some bytes are
        // split into nibbles.
        if (data.length < 19) {
            Log.e("ProtocolParser", "状态帧1数据长度不足，期望至少19字节，实际长度: " + data.length);
            return null;
        }

        MassageState frame = new MassageState();
        byte dataLength = data[2];  // Byte2

        if (dataLength != 15) {
            Log.w("ProtocolParser", "状态帧1数据长度校验失败，期望: 15, 实际: " + dataLength);
            return null;
        }

        // 解析数据区（Byte3-Byte17）
        byte[] dataBytes = new byte[15];
        // rawBytes receives this fresh copy of the payload, so later changes to the caller's array
        // do not affect it.
        System.arraycopy(data, 3, dataBytes, 0, 15);

        // 保存原始字节数据
        frame.rawBytes = dataBytes;

        // 解析F0: 第3字节（数据区的第0字节，Byte3）
        byte f0 = dataBytes[0];
        frame.powerOn = (f0 & 0x01) == 0x01;  // Bit 0
        frame.pauseStatus = (f0 & 0x02) == 0x02;  // Bit 1
        frame.sleepMode = (f0 & 0x20) == 0x20;  // Bit 5
        // This flag is inverted: it is true when bit 6 is clear.
        frame.safetyUnlocked = (f0 & 0x40) == 0x00;  // Bit 6，为0时为真
        frame.sleepModeOn = (f0 & 0x20) == 0x20;  // Bit 5
        frame.f0Bit7 = (f0 & 0x80) == 0x80;  // Bit 7

        // 解析F1: 第4字节（数据区的第1字节，Byte4）
        byte f1 = dataBytes[1];
        frame.timerActive = (f1 & 0x01) == 0x01;  // Bit 0
        frame.voiceControlOn = (f1 & 0x02) == 0x02;  // Bit 1
        frame.backHeating = (f1 & 0x04) == 0x04;  // Bit 2
        frame.seatHeating = (f1 & 0x08) == 0x08;  // Bit 3
        frame.waistHeating = (f1 & 0x10) == 0x10;  // Bit 4
        frame.legHeating = (f1 & 0x20) == 0x20;  // Bit 5
        frame.footHeating = (f1 & 0x40) == 0x40;  // Bit 6
        frame.hipHeating = (f1 & 0x80) == 0x80;  // Bit 7

        // 解析F2: 第5字节（数据区的第2字节，Byte5）
        byte f2 = dataBytes[2];
        frame.knead1 = (f2 & 0x01) == 0x01;  // Bit 0
        frame.knead2 = (f2 & 0x02) == 0x02;  // Bit 1
        frame.knead3 = (f2 & 0x04) == 0x04;  // Bit 2
        frame.beat1 = (f2 & 0x08) == 0x08;  // Bit 3
        frame.beat2 = (f2 & 0x10) == 0x10;  // Bit 4
        frame.tappingActive = (f2 & 0x20) == 0x20;  // Bit 5

        // 解析F3: 第6字节（数据区的第3字节，Byte6）
        byte f3 = dataBytes[3];
        frame.pinch = (f3 & 0x01) == 0x01;  // Bit 0
        frame.fingerKnead1 = (f3 & 0x02) == 0x02;  // Bit 1
        frame.fingerKnead2 = (f3 & 0x04) == 0x04;  // Bit 2
        frame.kneadingHeadActive = (f3 & 0x08) == 0x08;  // Bit 3
        frame.fingerKnead3 = (f3 & 0x10) == 0x10;  // Bit 4
        frame.pat1 = (f3 & 0x20) == 0x20;  // Bit 5
        frame.pat2 = (f3 & 0x40) == 0x40;  // Bit 6

        // 解析F4: 第7字节（数据区的第4字节，Byte7）
        byte f4 = dataBytes[4];
        frame.armRollerActive = (f4 & 0x01) == 0x01;  // Bit 0
        frame.autoModeOn = (f4 & 0x02) == 0x02;  // Bit 1
        frame.airPressureActive = (f4 & 0x04) == 0x04;  // Bit 2
        frame.calfRollerActive = (f4 & 0x08) == 0x08;  // Bit 3
        frame.lowerBackRollerActive = (f4 & 0x10) == 0x10;  // Bit 4
        frame.stretchActive = (f4 & 0x20) == 0x20;  // Bit 5
        frame.sidePressActive = (f4 & 0x40) == 0x40;  // Bit 6
        frame.footRollerActive = (f4 & 0x80) == 0x80;  // Bit 7

        // 解析F5: 第8字节（数据区的第5字节，Byte8）
        byte f5 = dataBytes[5];
        // The signed byte is sign-extended by >>, so the & 0x0F mask is what keeps the high nibble
        // within 0 to 15. For example, 0xA3 gives level4d 3 and strengthLevel 10. F6 below is
        // split the same way.
        frame.level4d = f5 & 0x0F;              // 低半字节
        frame.strengthLevel = (f5 >> 4) & 0x0F;      // 高半字节

        // 解析F6: 第9字节（数据区的第6字节，Byte9）
        byte f6 = dataBytes[6];
        frame.airIntensity = f6 & 0x0F;              // 低半字节
        frame.speedLevel = (f6 >> 4) & 0x0F;      // 高半字节

        // 解析F7: 第10字节（数据区的第7字节，Byte10）
        byte f7 = dataBytes[7];
        frame.humanDetecting = (f7 & 0x01) == 0x01;  // Bit 0
        frame.humanDetected = (f7 & 0x02) == 0x02;  // Bit 1
        frame.shoulderAdjust = (f7 & 0x04) == 0x04;  // Bit 2

        // 解析F8: 第11字节（数据区的第8字节，Byte11）
        byte f8 = dataBytes[8];
        frame.zeroGravityActive = (f8 & 0x01) == 0x01;  // Bit 0
        frame.backUpActive = (f8 & 0x04) == 0x04;  // Bit 2
        frame.backDownActive = (f8 & 0x08) == 0x08;  // Bit 3
        frame.legUpActive = (f8 & 0x10) == 0x10;  // Bit 4
        frame.legDownActive = (f8 & 0x20) == 0x20;  // Bit 5
        frame.footUpActive = (f8 & 0x40) == 0x40;  // Bit 6
        frame.footDownActive = (f8 & 0x80) == 0x80;  // Bit 7

        // 解析F9: 第12字节（数据区的第9字节，Byte12）
        frame.programSequence = dataBytes[9] & 0xFF;

        // 解析F10: 第13字节（数据区的第10字节，Byte13）
        frame.motorXYZProgram = dataBytes[10] & 0xFF;

        // 解析F11: 第14字节（数据区的第11字节，Byte14）
        frame.segmentPosition = dataBytes[11] & 0xFF;

        // 解析F12: 第15字节（数据区的第12字节，Byte15）
        byte f12 = dataBytes[12];
        frame.backHeatingOn = (f12 & 0x01) == 0x01;  // Bit 0
        frame.legKneadVisible = (f12 & 0x02) == 0x02;  // Bit 1
        frame.seatSensorOn = (f12 & 0x04) == 0x04;  // Bit 2
        frame.neckRollerActive = (f12 & 0x08) == 0x08;  // Bit 3

        // 解析F13: 第16字节（数据区的第13字节，Byte16）
        byte f13 = dataBytes[13];
        // Only the low nibble of F13 is read, giving 0 to 15; the high nibble is ignored.
        frame.knockingSpeed = f13 & 0x0F;            // 低半字节

        // 解析F14: 第17字节（数据区的第14字节，Byte17）
        byte f14 = dataBytes[14];
        frame.armsAirPush = (f14 & 0x01) == 0x01;  // Bit 0
        frame.buttAirPush = (f14 & 0x02) == 0x02;  // Bit 1
        frame.feetAirPush = (f14 & 0x04) == 0x04;  // Bit 2
        frame.leftHandAirActive = (f14 & 0x08) == 0x08;  // Bit 3
        frame.rightHandAirActive = (f14 & 0x10) == 0x10;  // Bit 4
        frame.buttAirActive = (f14 & 0x20) == 0x20;  // Bit 5
        frame.legAirActive = (f14 & 0x40) == 0x40;  // Bit 6
        frame.feetAirActive = (f14 & 0x80) == 0x80;  // Bit 7

        // 校验和校验（Byte18）
        byte calculatedChecksum = checksum(data, 0, 18);
        // The checksum covers the header as well as the payload, bytes 0 to 17. A mismatch
        // discards the whole decoded state and returns null.
        if (calculatedChecksum != data[18]) {
            Log.w("ProtocolParser", "状态帧1校验和验证失败，期望: 0x" +
                    Integer.toHexString(calculatedChecksum & 0xFF) +
                    ", 实际: 0x" + Integer.toHexString(data[18] & 0xFF));
            return null;
        }

        Log.d("ProtocolParser", "状态帧1解析成功: " + frame);
        return frame;
    }

    // 状态帧2解析方法
    public static DeviceStatus parseStatusFrame2(byte[] data) {
        // The frame is 17 bytes: 3 header bytes, a 13-byte payload at bytes 3 to 15, and a
        // checksum over bytes 0 to 15 at byte 16. The method mixes bit flags, unsigned counters,
        // and signed temperature bytes.
        if (data.length < 17) {
            Log.e("ProtocolParser", "状态帧2数据长度不足，期望至少17字节，实际长度: " + data.length);
            return null;
        }

        DeviceStatus frame = new DeviceStatus();
        byte dataLength = data[2];  // Byte2

        if (dataLength != 13) {
            Log.w("ProtocolParser", "状态帧2数据长度校验失败，期望: 13, 实际: " + dataLength);
            return null;
        }

        // 解析数据区（Byte3-Byte15）
        byte[] dataBytes = new byte[13];
        System.arraycopy(data, 3, dataBytes, 0, 13);

        // 保存原始字节数据
        frame.rawBytes = dataBytes;

        // 解析F0: 第3字节（数据区的第0字节，Byte3）
        byte f0 = dataBytes[0];
        frame.motorUp = (f0 & 0x01) == 0x01;  // Bit 0
        frame.motorDown = (f0 & 0x02) == 0x02;  // Bit 1
        frame.motorNarrow = (f0 & 0x04) == 0x04;  // Bit 2
        frame.motorWide = (f0 & 0x08) == 0x08;  // Bit 3
        frame.ledLightButton = (f0 & 0x40) == 0x40;  // Bit 6

        // 解析F1: 第4字节（数据区的第1字节，Byte4）
        frame.motorYCoordinate = dataBytes[1] & 0xFF;

        // 解析F2: 第5字节（数据区的第2字节，Byte5）
        frame.leftMassageHeadTemp = dataBytes[2];

        // 解析F3: 第6字节（数据区的第3字节，Byte6）
        frame.rightMassageHeadTemp = dataBytes[3];

        // 解析F4: 第7字节（数据区的第4字节，Byte7）
        frame.remainingMinutes = dataBytes[4] & 0xFF;

        // 解析F5: 第8字节（数据区的第5字节，Byte8）
        frame.remainingSeconds = dataBytes[5] & 0xFF;

        // 解析F6: 第9字节（数据区的第6字节，Byte9）
        byte f6 = dataBytes[6];
        // F6 packs two 2-bit values. For example, 0x0E gives vitalityIndex 2 (bits 0 and 1) and
        // painIndex 3 (bits 2 and 3). The temperature bytes F2 and F3 above are stored without &
        // 0xFF, so unlike the counters in F1, F4 and F5 they keep the signed range -128 to 127.
        frame.vitalityIndex = f6 & 0x03;              // 低2位
        frame.painIndex = (f6 >> 2) & 0x03;      // 随后的2位

        // 解析F7: 第10字节（数据区的第7字节，Byte10）
        byte f7 = dataBytes[7];
        frame.neckPain = (f7 & 0x10) == 0x10;  // Bit 4
        frame.innerShoulderPain = (f7 & 0x20) == 0x20;  // Bit 5
        frame.outerShoulderPain = (f7 & 0x40) == 0x40;  // Bit 6
        frame.scapulaPain = (f7 & 0x80) == 0x80;  // Bit 7

        // F8: 第11字节（数据区的第8字节，Byte11），未解析
        byte f8 = dataBytes[8];

        // 解析F9: 第12字节（数据区的第9字节，Byte12）
        byte f9 = dataBytes[9];
        frame.leftUp = (f9 & 0x01) == 0x01;  // Bit 0
        frame.leftDown = (f9 & 0x02) == 0x02;  // Bit 1
        frame.bothUp = (f9 & 0x04) == 0x04;  // Bit 2
        frame.bothDown = (f9 & 0x08) == 0x08;  // Bit 3
        frame.rightUp = (f9 & 0x10) == 0x10;  // Bit 4
        frame.rightDown = (f9 & 0x20) == 0x20;  // Bit 5
        frame.shoulderInnerRub1 = (f9 & 0x40) == 0x40;  // Bit 6
        frame.shoulderInnerRub2 = (f9 & 0x80) == 0x80;  // Bit 7

        // 解析F10: 第13字节（数据区的第10字节，Byte13）
        byte f10 = dataBytes[10];
        frame.shoulderOuterRub1 = (f10 & 0x01) == 0x01;  // Bit 0
        frame.shoulderOuterRub2 = (f10 & 0x02) == 0x02;  // Bit 1
        frame.negativeIon = (f10 & 0x04) == 0x04;  // Bit 2
        frame.standUpSensor = (f10 & 0x08) == 0x08;  // Bit 3
        frame.zeroGravityExtend = (f10 & 0x10) == 0x10;  // Bit 4

        // 校验和校验（Byte16）
        byte calculatedChecksum = checksum(data, 0, 16);
        // Payload bytes 11 and 12 and the low nibble of F7 are not decoded; they are available
        // only through rawBytes.
        if (calculatedChecksum != data[16]) {
            Log.w("ProtocolParser", "状态帧2校验和验证失败，期望: 0x" +
                    Integer.toHexString(calculatedChecksum & 0xFF) +
                    ", 实际: 0x" + Integer.toHexString(data[16] & 0xFF));
            return null;
        }

        return frame;
    }
    /**
     * Throws IllegalArgumentException with the given message when the condition is false;
     * otherwise it does nothing.
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    // 滚动条范围：平滑模式下按可见子项的像素跨度计算，否则按项数计算
    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild,
            RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        // Returns 0 when there are no children or no items, or when either edge view is null. The
        // same guard is used by computeScrollOffset and computeScrollRange.
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                // Without smooth scrolling, the extent counts visible items inclusively. For
                // example, positions 3 and 7 give 5.
                return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
            }
            int extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild);
            // With smooth scrolling, the extent is the pixel span from the start child's decorated
            // start to the end child's decorated end, capped at the helper's total space.
            return Math.min(orientation.getTotalSpace(), extent);
        }
        return 0;
    }

    // 滚动条偏移：反向布局时从末尾计数
    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild,
            RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        // Offset in the same units as extent and range: items when smooth scrolling is off,
        // estimated pixels when it is on. The three methods must be called with the same
        // smoothScrollbarEnabled value for the scrollbar to be consistent.
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            int minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
            int maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
            int itemsBefore;
            if (reverseLayout) {
                // In a reversed layout, items are counted from the end. For example, with 40 items
                // and visible positions 10 to 14, itemsBefore is 40 - 14 - 1 = 25.
                itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
            } else {
                itemsBefore = Math.max(0, minPosition);
            }
            if (!smoothScrollbarEnabled) {
                return itemsBefore;
            }
            // Pixel estimate: itemsBefore times the average visible item size, plus how far the
            // first child has moved past the start padding. For example, a span of 500 over 5
            // items gives 100 px per item; with itemsBefore 10, padding 0, and the start child at
            // -30, the result is 1000 + 30 = 1030.
            return Math.round(itemsBefore
                    * ((float) Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
                    / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))
                    + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(startChild)));
        }
        return 0;
    }

    // 滚动条总长度：平滑模式下按平均项高度乘以项数估算
    public static int computeScrollRange(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild,
            RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        // Total range in the same units as the offset and extent. With smooth scrolling, it scales
        // the average visible item size by the full item count.
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                // Without smooth scrolling, the range is simply the adapter item count.
                return state.getItemCount();
            }
            // Per-item size is the pixel span divided by (|position difference| + 1), then multiplied by
            // state.getItemCount(). For a span of 500 over 5 and an item count of 40, that is 100 × 40 = 4000. The cast
            // truncates.
            return (int) ((float) (orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
                    / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1) * state.getItemCount());
        }
        return 0;
    }

    /**
     * Returns the element at fraction p of the sorted values, or 0 for an empty list. The input is
     * copied before sorting, so the caller's list order is unchanged. The index is clamped to the
     * list bounds.
     */
    public static int percentile(List<Integer> data, float p) {
        if (data.isEmpty()) return 0;
        List<Integer> sorted = new ArrayList<>(data);
        Collections.sort(sorted);
        // The index is floor((n - 1) * p). For example, 25 samples with p = 0.10 give floor(2.4) =
        // 2, which is the third-smallest value.
        int index = (int) Math.floor((sorted.size() - 1) * p);
        if (index < 0) index = 0;
        if (index >= sorted.size()) index = sorted.size() - 1;
        return sorted.get(index);
    }

    /**
     * Sets m.value to the 10th percentile of the samples, not to their mean. For example, with 11
     * samples the index is floor(10 * 0.1) = 1, so the second-smallest value is stored. An empty
     * list leaves m.value at 0.
     */
    public static void updateAverage(Measurement m, List<Integer> samples) {
        int sum = 0;
        for (int s : samples) sum += s;
        int avg = Math.round((float) sum / samples.size());
        // 取10%分位数
        int denoised = percentile(samples, 0.10f);
        m.value = denoised;
    }

    /**
     * Returns the stepwise migrations for each consecutive version from 1 to 10, plus a single
     * direct migration from 1 to 10. Room selects among them by their start and end versions when
     * it opens an older database.
     */
    public static androidx.room.migration.Migration[] getMigrations() {
        return new androidx.room.migration.Migration[]{
                DatabaseMigrations.MIGRATION_1_2,
                DatabaseMigrations.MIGRATION_2_3,
                DatabaseMigrations.MIGRATION_3_4,
                DatabaseMigrations.MIGRATION_4_5,
                DatabaseMigrations.MIGRATION_5_6,
                DatabaseMigrations.MIGRATION_6_7,
                DatabaseMigrations.MIGRATION_7_8,
                DatabaseMigrations.MIGRATION_8_9,
                DatabaseMigrations.MIGRATION_9_10,
                DatabaseMigrations.MIGRATION_1_10
        };
    }
    /**
     * Gives a 50 ms one-shot vibration, using VibrationEffect on API 26 and later and the
     * deprecated duration call before that. A null context or a device without a vibrator makes
     * this a no-op. Vibrating requires the VIBRATE permission.
     */
    public static void vibrate(Context context) {
        if (context == null) return;

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50);
            }
        }
    }
    /**
     * Probes the EXIF orientation through Glide's header parsers. A null stream gives -1. A stream
     * that cannot mark is wrapped in Glide's pooled buffered stream so that the parsers can reset
     * it to the start after reading the header.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The mark limit is 5 * 1024 * 1024 bytes. The parsers can read up to that much and still
        // rewind.
        inputStream.mark(5242880);
        return ImageHeaderParserUtils.getOrientation(list, inputStream, arrayPool);
    }
    /**
     * Same stream preparation as getOrientation, but it returns the detected image type. A null
     * stream gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        return ImageHeaderParserUtils.getType(list, inputStream, arrayPool);
    }

    /**
     * Returns "" unless both readings are positive. The text starts with a space so that it can be
     * appended directly after other report text.
     */
    public static String buildBloodPressureNote(HealthReportData d) {
        StringBuilder note = new StringBuilder();
        if (d.systolic > 0 && d.diastolic > 0) {
            note.append(" 最近一次血压 ")
                    .append(d.systolic).append("/").append(d.diastolic)
                    .append(" mmHg（设备估算值，仅供参考）。");
            // Either threshold alone triggers the extra advice. For example, 135/92 is flagged
            // because the diastolic value is at least 90.
            if (d.systolic >= 140 || d.diastolic >= 90) {
                note.append("该读数偏高，建议使用医用血压计复测，如有不适请及时就医咨询。");
            }
        }
        return note.toString();
    }
    /**
     * Rounded mean of the values. For example, [1, 2] gives 1.5, which rounds to 2. An empty list
     * gives 0 / 0f = NaN, and Math.round turns NaN into 0.
     */
    public static int average(List<Integer> data) {
        int sum = 0;
        for (int v : data) sum += v;
        return Math.round((float) sum / data.size());
    }

    /**
     * Collects advice lines about the number of recorded days and the average session length. If
     * neither condition applies, it uses a single "all good" line, then numbers the lines and
     * joins them with newlines.
     */
    public static String buildAdvice(HealthReportData d) {
        List<String> advice = new ArrayList<>();
        if (d.coveredDays < 2) {
            advice.add("记录天数偏少（" + d.coveredDays + " 天），增加记录天数可提升结论可信度");
        }
        if (d.totalSessions > 0) {
            // Integer division truncates. For example, 40 minutes over 3 sessions averages 13,
            // which is below 15, so the short-session advice is added. The totalSessions check
            // above prevents division by zero.
            int avgMinutes = d.totalMinutes / d.totalSessions;
            if (avgMinutes < 15) {
                advice.add("单次使用时长偏短（平均约 " + avgMinutes + " 分钟），建议每次 15 分钟以上");
            }
        }
        if (advice.isEmpty()) {
            advice.add("当前记录情况良好，保持规律使用即可");
        }
        StringBuilder sb = new StringBuilder();
        // The output has the form "1. ...\n2. ...", with no trailing newline.
        for (int i = 0; i < advice.size(); i++) {
            if (i > 0) sb.append("\n");
            sb.append(i + 1).append(". ").append(advice.get(i));
        }
        return sb.toString();
    }
    /**
     * Reads the "language" key from the private "AppSettings" preferences and falls back to "zh"
     * when it is not set.
     */
    public static String getLanguage(Context ctx) {
        return ctx.getSharedPreferences("AppSettings", Context.MODE_PRIVATE)
                .getString("language", "zh");
    }

    /**
     * Adds length unsigned bytes starting at start and keeps the low 8 bits. For example, 0xFF +
     * 0x02 = 257 gives 0x01. A length of 0 gives 0. A range that runs past the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte checksum(byte[] data, int start, int length) {
        int sum = 0;
        for (int i = start; i < start + length; i++) {
            sum += (data[i] & 0xFF);
        }
        return (byte) (sum & 0xFF);
    }
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }
    /**
     * Reports whether the package manager can find the package. On Android 11 and later, a package
     * that is not visible to this app under package-visibility rules also gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
