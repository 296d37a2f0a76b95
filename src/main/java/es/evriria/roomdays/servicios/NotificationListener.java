/*
 * Handles the result of one poll for pending notifications. If the query found documents, it plays
 * the default notification sound and posts the prepared notification. It then deletes each found
 * document so the next poll does not report it again.
 */
package es.evriria.roomdays.servicios;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class NotificationListener implements OnCompleteListener<QuerySnapshot> {
    public final NotificationTask task;

    public final CollectionReference collection;

    public NotificationListener(NotificationTask task, CollectionReference collection) {
        this.task = task;
        this.collection = collection;
    }

    /**
     * The parameter task is the Firestore query result, while this.task is the NotificationTask
     * that holds the service, the manager and the builder.
     */
    @Override
    public final void onComplete(Task<QuerySnapshot> task) {

        if(task.isSuccessful() && task.getResult() != null && !task.getResult().snapshot.documents.list.isEmpty()) {
            // Sound failures are caught, so the notification is still posted.
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(this.task.service.getApplicationContext(), notification);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always uses id 1, so a new notification replaces the previous one instead of
            // stacking.
            if (this.task.notificationManager != null)
                this.task.notificationManager.notify(1, this.task.notificationBuilder.build());
            // Handle each received notification document by its id
            for(DocumentSnapshot doc: task.getResult()) {
                collection.document(doc.key.path.getLastSegment()).delete();
            }
        }

    }
}
