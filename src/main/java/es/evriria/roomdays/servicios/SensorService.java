/*
 * Runs a started service that polls Firestore for notifications addressed to an identifier given
 * in the start intent. onStartCommand stores the identifier and calls startTimer. startTimer
 * cancels any previous timer, builds the notification channel and template, and schedules a fresh
 * NotificationTask every 10 seconds. onDestroy broadcasts to BootDeviceReceiver, which starts the
 * service again, and then cancels the timer.
 */
package es.evriria.roomdays.servicios;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.google.firebase.firestore.FirebaseFirestore;

import es.evriria.roomdays.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * SensorService periodically checks the notifications addressed to the current identifier and shows a notification
 */

public class SensorService extends Service {
    private static final String NOTIFICACIONES = "Notificaciones" ;
    private Timer timer;
    private TimerTask timerTask;
    FirebaseFirestore db ;
    public String identifier = "";
    /**
     * Vibration timings in milliseconds, the first being a delay: wait 500, vibrate 500, pause
     * 500, vibrate 500, pause 500.
     */
    public final long[] pattern = new long[] {500, 500, 500, 500, 500};

    public SensorService() {
    }

    public SensorService(Context context) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent before the timer is cancelled; BootDeviceReceiver answers by starting SensorService
        // again.
        Intent broadcastIntent = new Intent(this, BootDeviceReceiver.class);
        sendBroadcast(broadcastIntent);
        stoptimertask();
    }
    public void initializeTimerTask() {
        db = FirebaseFirestore.getInstance();
        NotificationManager channelManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0. Creating an existing id again on later calls only
        // updates its name and description.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            //my_channel_01 id of the channel.
            int importance= NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel=new NotificationChannel("my_channel_01","my_channel_01",importance);
            notificationChannel.setDescription( "my_channel_01" );
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
            if (channelManager != null) {
                channelManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder's channel id matches the channel created above, which notifications need in
        // order to show on Android 8.0 and later.
        NotificationCompat.Builder getNotification = new NotificationCompat.Builder(getApplicationContext(), "my_channel_01");
        getNotification.setAutoCancel(true);
        getNotification.mNotification.defaults = Notification.DEFAULT_ALL;
        getNotification.mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        // Set only once here, so each notification this task posts shows the time the task was
        // built, not when documents arrived.
        getNotification.mNotification.when = System.currentTimeMillis();
        getNotification.mNotification.icon = R.drawable.heart16;
        getNotification.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength("Hearty365");
        getNotification.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength("Room Days");
        getNotification.mContentText = NotificationCompat.Builder.limitCharSequenceLength("Tiene cambios en uno de sus alquileres.");
        getNotification.mChannelId = "my_channel_01";
        getNotification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        getNotification.mNotification.vibrate = pattern;
        // A fresh task is built each time because a TimerTask cannot be scheduled twice.
        timerTask = new NotificationTask(this, notificationManager, getNotification);
    }

    public void startTimer() {
        //stop a running timer, then set a new one
        stoptimertask();
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        // The first poll runs 10000 ms after start and then every 10000 ms, on the Timer's own
        // thread.
        timer.schedule(timerTask, 10000, 10000);

    }

    /**
     * cancel drops scheduled runs but lets a run already in progress finish. Nulling the field
     * lets startTimer and onDestroy call this repeatedly.
     */
    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A START_STICKY restart may deliver a null intent, and BootDeviceReceiver sends no
        // extras; in both cases the timer is not started. With extras, identifier becomes the
        // 'identifier' string, or null if that key is absent, and polling restarts.
        if (intent != null && intent.getExtras() != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                identifier = extra.getString("identifier");
            }
            startTimer();
        }
        return START_STICKY;
    }

}
