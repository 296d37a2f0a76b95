/*
 * Tests SensorService: a pending notice in Notificaciones for the service's identifier must become
 * system notification 1 and then be deleted, and a boot broadcast or the service's own destruction
 * must start it again. The first test runs in real time: the service's checks run on a separate
 * thread named "Timer-…", so the test counts live threads with that name and keeps calling idle()
 * with short sleeps until the notification shows up.
 */
package es.evriria.roomdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;

import es.evriria.roomdays.entities.Notificacion;
import es.evriria.roomdays.servicios.SensorService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

public class NotificationServiceTest extends AppTest {

    /** A notification document for the identifier posts notification 1 and is deleted. */
    @Test
    public void documentForTheIdentifierRingsAndIsDeleted() throws Exception {
        String me = newEmail();
        Notificacion notificacion = new Notificacion();
        notificacion.setDestinatario(me);
        FirebaseFirestore.getInstance().collection("Notificaciones").add(notificacion);

        // The count taken before the start means timer threads left over by other tests do not
        // affect the comparison.
        long timers = timerThreads();
        // A second start replaces the polling timer instead of adding one beside it.
        Robolectric.buildService(SensorService.class, new Intent().putExtra("identifier", me))
                .create().startCommand(0, 1).startCommand(0, 2);
        waitFor(() -> timerThreads() == timers + 1);
        assertEquals(timers + 1, timerThreads());
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The service checks the store every 10 s on its timer's thread.
        for (int i = 0; i < 150 && notifications.getNotification(1) == null; i++) {
            // Each round runs queued main-thread work and then sleeps 100 ms, so 150 rounds allow
            // about 15 s, more than one 10 s period.
            idle();
            Thread.sleep(100);
        }
        assertNotNull(notifications.getNotification(1));
        assertEquals("Tiene cambios en uno de sus alquileres.", shadowOf(notifications.getNotification(1)).getContentText());
        // The deletion can lag behind the notification, so the test waits for the query to come
        // back empty before asserting it.
        waitFor(() -> FirebaseFirestore.getInstance().collection("Notificaciones")
                .whereValueEquals(me, "destinatario").get().getResult().snapshot.documents.list.isEmpty());
        assertTrue(FirebaseFirestore.getInstance().collection("Notificaciones")
                .whereValueEquals(me, "destinatario").get().getResult().snapshot.documents.list.isEmpty());
    }

    /**
     * Counts live threads whose name begins with "Timer-", the default name of java.util.Timer
     * threads.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    /** The boot broadcast and the service's own broadcast on destroy start it again. */
    @Test
    public void bootAndDestroyBroadcastsStartTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // Sending the boot broadcast and then idling must deliver it to a receiver that starts
        // SensorService.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(SensorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        ServiceController<SensorService> service = Robolectric.buildService(SensorService.class).create();
        // Destroying the service sends its broadcast, and idle() delivers it, so the service must
        // be started again.
        service.destroy();
        idle();
        assertEquals(SensorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
