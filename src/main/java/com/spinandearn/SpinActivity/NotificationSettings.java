package com.spinandearn.SpinActivity;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's notification settings: which kind is on, stored in the "notification" preferences. */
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
        private NotificationType type = NotificationType.Notification;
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
            SharedPreferences prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
            prefs.edit().putBoolean(type.name(), enabled).apply();
        }
    }
}
