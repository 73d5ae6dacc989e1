package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The daily notification's switch ("weekly_notification_state") and its set-up flag.
 */
public class NotificationStore {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public NotificationStore(Context context) {
        prefs = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
