/*
 * Timer job that SensorService schedules every 10 seconds. Each run starts an asynchronous
 * Firestore query and hands the result to a new NotificationListener, together with the
 * notification objects this task carries.
 */
package es.evriria.roomdays.servicios;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import java.util.TimerTask;

import com.google.firebase.firestore.CollectionReference;

public final class NotificationTask extends TimerTask {

    public final SensorService service;

    public final NotificationManager notificationManager;

    public final NotificationCompat.Builder notificationBuilder;

    public NotificationTask(SensorService service, NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder) {
        this.service = service;
        this.notificationManager = notificationManager;
        this.notificationBuilder = notificationBuilder;
    }

    // Queries the notifications addressed to the service's identifier
    @Override
    public final void run() {
        CollectionReference collection = this.service.db.collection("Notificaciones");
        // run returns before the results arrive. The collection reference is passed on so the
        // listener can delete the matched documents.
        collection.whereValueEquals(this.service.identifier, "destinatario").get().addOnCompleteListener(new NotificationListener(this, collection));
    }
    
}
