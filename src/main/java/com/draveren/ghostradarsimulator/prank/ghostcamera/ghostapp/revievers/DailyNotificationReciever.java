/*
 * Posts the daily notification when its alarm fires. It checks the switch in NotificationStore
 * first and returns early if it is off. Otherwise it makes sure the notification channel exists
 * and posts a notification whose tap opens Splash in a new task.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.revievers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.Splash;

import prefs.NotificationStore;

/**
 * Fired by MainActivity's daily 19:00 alarm: posts a notification that opens the app, while the
 * "weekly_notification_state" setting is on.
 */
public class DailyNotificationReciever extends BroadcastReceiver {

    public static final String CHANNEL_ID = "daily_notification";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The switch defaults to true, so the notification is posted when the setting has never
        // been written.
        if (!new NotificationStore(context).prefs.getBoolean("weekly_notification_state", true)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists does not add
        // a second one, so repeating this on every alarm is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.daily_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed because the activity is started from a receiver context rather than
        // from an activity.
        Intent open = new Intent(context, Splash.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with UPDATE_CURRENT reuses one pending intent across days. FLAG_IMMUTABLE
        // is required for pending intents from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id makes each day's notification replace the previous one, and auto-cancel
        // removes it once tapped.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.daily_notification_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
