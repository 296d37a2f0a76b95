package es.evriria.roomdays.servicios;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import tasks.CompleteListener;
import tasks.Task;

import n9.b_2;
import n9.q_2;

public final class NotificationListener implements CompleteListener<q_2> {
    public final NotificationTask task;

    public final b_2 collection;

    public NotificationListener(NotificationTask task, b_2 collection) {
        this.task = task;
        this.collection = collection;
    }

    @Override
    public final void onComplete(Task<q_2> task) {

        // It acts only on a successful query that returned documents, so an empty result stays
        // silent.
        if(task.isSuccessful() && task.j() != null && !task.j().l.b.k.isEmpty()) {
            // A ringtone failure is caught so the notification is still posted.
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(this.task.service.getApplicationContext(), notification);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fixed id 1 replaces the previous notification instead of adding another. The
            // same builder is reused on every tick.
            if (this.task.notificationManager != null)
                this.task.notificationManager.notify(1, this.task.notificationBuilder.a());
            // Handle each received notification document by its id
            for(n9.d_2 doc: task.j()) {
                collection.document(doc.b.k.l()).a();
            }
        }

    }
}
