package es.evriria.roomdays.servicios;

import android.app.NotificationManager;

import b0.q_2;

import java.util.TimerTask;

import n9.b_2;

/**
 * Runs on the Timer thread. It reads the identifier at each run, so a new value applies from the
 * next tick.
 */
public final class NotificationTask extends TimerTask {

    public final SensorService service;

    public final NotificationManager notificationManager;

    public final q_2 notificationBuilder;

    public NotificationTask(SensorService service, NotificationManager notificationManager, q_2 notificationBuilder) {
        this.service = service;
        this.notificationManager = notificationManager;
        this.notificationBuilder = notificationBuilder;
    }

    // Queries the notifications addressed to the service's identifier
    @Override
    public final void run() {
        // Same collection name as SensorService.NOTIFICACIONES. The collection is passed on so the
        // listener can address documents by id.
        b_2 collection = this.service.db.collection("Notificaciones");
        collection.e(this.service.identifier, "destinatario").a().addCompletionListener(new NotificationListener(this, collection));
    }
    
}
