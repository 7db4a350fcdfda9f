/*
 * Posts a tappable notification on the app's channel, plays the default notification sound, and
 * tells whether the app owns a foreground process. The instance methods use the constructor's
 * Context, while the static check takes its own. The channel is created on Android O and later
 * before each post, so no setup call has to come first.
 */
package com.garrotra.epos_2021.online.notification;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;

import java.util.List;

/** The push messages' sound and notification (MyOnlineFirebaseMessagingService). */
public class NotificationUtils {

    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    // a notification that opens the intent's screen (HomeActivity) when tapped
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        String channelId = MyApp.getInstance().CHANNEL_ID;
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the importance the user has set, so
            // repeating this on every message does not reset the channel.
            manager.createNotificationChannel(new NotificationChannel(channelId, "Order Service", NotificationManager.IMPORTANCE_HIGH));
        }
        // Request code 0 with FLAG_CANCEL_CURRENT replaces an earlier matching pending intent with
        // one carrying this intent's extras; Android 12 and later require a mutability flag such
        // as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(timeStamp)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The millisecond clock cast to int serves as the id, so messages posted in different
        // milliseconds stack instead of replacing each other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    public void playNotificationSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone may return null, and then nothing plays.
        if (ringtone != null) ringtone.play();
    }

    // true when none of the app's processes is in the foreground
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as background; only a foreground process whose package list
        // holds this app's package returns false below.
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String name : process.pkgList) {
                    if (name.equals(context.getPackageName())) return false;
                }
            }
        }
        return true;
    }
}
