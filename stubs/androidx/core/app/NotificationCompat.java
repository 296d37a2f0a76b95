// Stand-in for the AndroidX notification builder (NotificationCompat.Builder).
package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {

    /** Collects the fields the caller sets; {@link #build()} builds a real Notification from them. */
    public static class Builder {

        /** The caller writes defaults, flags, when, icon, tickerText and vibrate here. */
        public final Notification mNotification = new Notification();

        public CharSequence mContentTitle;

        public CharSequence mContentText;

        public String mChannelId;

        private final Context context;
        private boolean autoCancel;
        private Uri sound;

        public Builder(final Context context, final String channelId) {
            this.context = context;
            this.mChannelId = channelId;
        }

        public Builder setAutoCancel(final boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public static CharSequence limitCharSequenceLength(final CharSequence text) {
            // Returns the text whole, unlike the library, which cuts it to 5120 characters.
            return text;
        }

        public Builder setSound(final Uri sound) {
            this.sound = sound;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            final Notification built = new Notification.Builder(context, mChannelId)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setSmallIcon(mNotification.icon)
                    .setAutoCancel(autoCancel)
                    .setSound(sound)
                    .setWhen(mNotification.when)
                    .setTicker(mNotification.tickerText)
                    .setVibrate(mNotification.vibrate)
                    .setDefaults(mNotification.defaults)
                    .build();
            built.flags |= mNotification.flags;
            return built;
        }
    }
}
