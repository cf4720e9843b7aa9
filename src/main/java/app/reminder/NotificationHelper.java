/*
 * Registers three notification channels on Android O and later, and posts a single reminder
 * notification that opens the app's main screen. The constructor must run before showNotification,
 * because on O and later the notification is posted to the health reminder channel created there.
 * showNotification first fills a plain Notification with defaults and copies those fields into a
 * platform Notification.Builder. It then adds version-specific settings step by step and posts the
 * result under one fixed id, so each call replaces the notification shown before.
 */
package app.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationHelper {
    public final Context context;
    /**
     * Obtained once from the context and used both to register the channels and to post
     * notifications.
     */
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        // 创建通知频道（Android O及以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 健康提醒频道
            NotificationChannel healthChannel = new NotificationChannel(
                "channel_health_reminder",
                "健康提醒",
                NotificationManager.IMPORTANCE_DEFAULT
            );
            healthChannel.setDescription("定期健康提醒和按摩建议");
            healthChannel.enableVibration(true);
            // The pattern gives off and on times in milliseconds: start at once, vibrate 250,
            // pause 250, vibrate 250.
            healthChannel.setVibrationPattern(new long[]{0, 250, 250, 250});
            
            // 设备连接频道
            NotificationChannel deviceChannel = new NotificationChannel(
                "channel_device_connection",
                "设备连接",
                NotificationManager.IMPORTANCE_DEFAULT
            );
            deviceChannel.setDescription("按摩设备连接状态通知");
            deviceChannel.enableVibration(false);
            
            // 应用更新频道
            NotificationChannel updateChannel = new NotificationChannel(
                "channel_app_update",
                "应用更新",
                NotificationManager.IMPORTANCE_HIGH
            );
            updateChannel.setDescription("应用更新和重要通知");
            updateChannel.enableVibration(true);
            // A single 500 ms vibration with no delay before it.
            updateChannel.setVibrationPattern(new long[]{0, 500});
            
            // Once a channel id exists, creating it again on a later construction only updates its
            // name and description; importance and vibration keep the values set by the first
            // creation or by the user.
            notificationManager.createNotificationChannel(healthChannel);
            notificationManager.createNotificationChannel(deviceChannel);
            notificationManager.createNotificationChannel(updateChannel);
        }
    }

    public void showNotification(String title, String content) {
        CharSequence contentTitle = title;
        CharSequence contentText = content;
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK makes a tap on the notification start MainActivity in a fresh
        // task, dropping any activities already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent,
        // refreshed in place. FLAG_IMMUTABLE is available from API 23 and states the mutability
        // that Android 12 and later require of every PendingIntent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        // 按兼容方式组装通知：先填充Notification默认值，再逐项写入Builder
        ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
        ArrayList<androidx.core.app.Person> people = new ArrayList<>();
        ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
        Notification notification = new Notification();
        // The when timestamp is copied into the builder below and is displayed because
        // setShowWhen(true) is set later.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        List<String> personUris = new ArrayList<>();
        notification.icon = R.drawable.ic_logo;
        // 标题和内容最多保留5120个字符
        if (title != null && title.length() > 5120) {
            contentTitle = title.subSequence(0, 5120);
        }
        if (content != null && content.length() > 5120) {
            contentText = content.subSequence(0, 5120);
        }
        // The compound assignment first sets FLAG_AUTO_CANCEL on the notification, and
        // FLAG_SHOW_LIGHTS is added on top of it next, so the builder below reads both bits;
        // DEFAULT_ALL asks for the default sound, vibration and lights.
        int notificationFlags = notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags = notificationFlags | Notification.FLAG_SHOW_LIGHTS;
        new ArrayList<>();
        Bundle extras = new Bundle();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, "channel_health_reminder");
        } else {
            builder = new Notification.Builder(context);
        }
        // Each setter takes its value from the prepared Notification, so only the time, icon,
        // flags and defaults set above carry real values, while the other fields hold a fresh
        // Notification's empty defaults.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView).setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(null)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        // Each action becomes a platform action with compatibility extras, and each feature is set
        // only from the API level that offers it: 23 for the icon-based constructor, 24 for
        // generated replies, 28 for semantic actions and 29 for the contextual flag.
        for (NotificationCompat.Action action : actions) {
            int actionSdkInt = Build.VERSION.SDK_INT;
            Objects.requireNonNull(action);
            Notification.Action.Builder actionBuilder;
            if (actionSdkInt >= 23) {
                actionBuilder = new Notification.Action.Builder(null, null, null);
            } else {
                actionBuilder = new Notification.Action.Builder(0, null, null);
            }
            Bundle actionExtras = new Bundle();
            actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
            if (actionSdkInt >= 24) {
                actionBuilder.setAllowGeneratedReplies(false);
            }
            actionExtras.putInt("android.support.action.semanticAction", 0);
            if (actionSdkInt >= 28) {
                actionBuilder.setSemanticAction(0);
            }
            if (actionSdkInt >= 29) {
                actionBuilder.setContextual(false);
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", false);
            actionBuilder.addExtras(actionExtras);
            builder.addAction(actionBuilder.build());
        }
        int sdkInt = Build.VERSION.SDK_INT;
        builder.setShowWhen(true);
        builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
        builder.setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null)
                .setSound(notification.sound, notification.audioAttributes);
        if (sdkInt < 28) {
            // Before API 28 people are attached as URI strings; inserting each one at index 0
            // reverses their order.
            for (androidx.core.app.Person person : people) personUris.add(0, person.resolveToLegacyUri());
        }
        if (personUris != null && !personUris.isEmpty()) {
            for (String personUri : personUris) {
                builder.addPerson(personUri);
            }
        }
        Bundle carExtras;
        if (invisibleActions.size() > 0) {
            carExtras = new Bundle();
            // carExtras was just created, so this lookup finds nothing and an empty extensions
            // bundle is started.
            Bundle carExtensions = carExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            // The copy goes into extras, so carExtras and extras each hold their own extensions
            // bundle with the same invisible actions, keyed by list position as strings.
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActionsBundle = new Bundle();
            for (int index = 0; index < invisibleActions.size(); index++) {
                String key = Integer.toString(index);
                NotificationCompat.Action action = invisibleActions.get(index);
                Bundle actionBundle = new Bundle();
                Objects.requireNonNull(action);
                actionBundle.putInt("icon", 0);
                actionBundle.putCharSequence("title", null);
                actionBundle.putParcelable("actionIntent", null);
                Bundle actionExtras = new Bundle();
                actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
                actionBundle.putBundle("extras", actionExtras);
                actionBundle.putParcelableArray("remoteInputs", (android.os.Parcelable[]) null);
                actionBundle.putBoolean("showsUserInterface", false);
                actionBundle.putInt("semanticAction", 0);
                invisibleActionsBundle.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
            carExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        } else {
            carExtras = null;
        }
        int extrasSdkInt = Build.VERSION.SDK_INT;
        if (extrasSdkInt >= 24) {
            // From API 24 the builder's extras are set from carExtras here; the extras bundle
            // itself is applied only on older versions, further down.
            builder.setExtras(carExtras).setRemoteInputHistory((CharSequence[]) null);
        }
        if (extrasSdkInt >= 26) {
            builder.setBadgeIconType(0).setSettingsText(null).setShortcutId(null).setTimeoutAfter(0L)
                    .setGroupAlertBehavior(0);
            // On O and later the channel decides sound, lights and vibration, so these builder
            // settings are reset; the channel id is a non-empty literal, so the reset runs at
            // every such level.
            if (!TextUtils.isEmpty("channel_health_reminder")) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (extrasSdkInt >= 28) {
            // From API 28 people are added as platform Person objects instead of URI strings.
            for (androidx.core.app.Person person : people) {
                Objects.requireNonNull(person);
                builder.addPerson(new Person.Builder().setName(null).setIcon(null).setUri(null).setKey(null)
                        .setBot(false).setImportant(false).build());
            }
        }
        int finalSdkInt = Build.VERSION.SDK_INT;
        if (finalSdkInt >= 29) {
            // From API 29 the system may add its own suggested actions and replies to the
            // notification.
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }
        // The condition holds only below API 24, where setExtras has not been called earlier.
        if (finalSdkInt < 26 && finalSdkInt < 24) {
            builder.setExtras(extras);
        }
        Notification builtNotification = builder.build();

        // The fixed id 1001 with no tag makes each new reminder replace the previous one instead
        // of stacking.
        notificationManager.notify(1001, builtNotification);
    }
}
