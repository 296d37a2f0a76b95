// Stand-in for the AndroidX notification builder (NotificationCompat.Builder).
package b0;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;

/** Collects the fields the caller sets; {@link #a()} builds a real Notification from them. */
public class q_2 {

    /** The caller writes defaults, flags, when, icon, tickerText and vibrate here. */
    public final Notification s = new Notification();

    /** Title. */
    public CharSequence e;

    /** Text. */
    public CharSequence f;

    /** Channel id. */
    public String q;

    private final Context context;
    private boolean autoCancel;
    private Uri sound;

    public q_2(final Context context, final String channelId) {
        this.context = context;
        this.q = channelId;
    }

    public q_2 c(final boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public static CharSequence b(final CharSequence text) {
        return text;
    }

    public q_2 e(final Uri sound) {
        this.sound = sound;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        final Notification built = new Notification.Builder(context, q)
                .setContentTitle(e)
                .setContentText(f)
                .setSmallIcon(s.icon)
                .setAutoCancel(autoCancel)
                .setSound(sound)
                .setWhen(s.when)
                .setTicker(s.tickerText)
                .setVibrate(s.vibrate)
                .setDefaults(s.defaults)
                .build();
        built.flags |= s.flags;
        return built;
    }
}
