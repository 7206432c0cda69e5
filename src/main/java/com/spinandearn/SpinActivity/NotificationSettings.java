/*
 * Registers a notification channel through a fluent builder. builder() starts with the single type
 * and notifications off. setType and setEnabled adjust those values, and apply() creates the
 * channel.
 */
package com.spinandearn.SpinActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The app's notification settings: a channel of the chosen type, on or off. */
public final class NotificationSettings {
    public enum NotificationType {
        Notification
    }

    private NotificationSettings() {
    }

    public static NotificationBuilder builder(Context context) {
        return new NotificationBuilder(context);
    }

    public static final class NotificationBuilder {
        private final Context context;
        /**
         * Defaults to the only enum constant; its name() becomes both the channel id and its
         * visible name.
         */
        private NotificationType type = NotificationType.Notification;
        /**
         * Starts false, so apply() without setEnabled(true) creates a channel with
         * IMPORTANCE_NONE.
         */
        private boolean enabled;

        NotificationBuilder(Context context) {
            this.context = context;
        }

        public NotificationBuilder setType(NotificationType type) {
            this.type = type;
            return this;
        }

        public NotificationBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void apply() {
            // Notification channels exist only from Android O (API 26); on older versions apply()
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                int importance = enabled ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_NONE;
                // The id comes from the type's name, so calling apply again with the same type
                // targets the same channel id.
                manager.createNotificationChannel(new NotificationChannel(type.name(), type.name(), importance));
            }
        }
    }
}
