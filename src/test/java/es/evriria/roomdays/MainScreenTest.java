/*
 * Robolectric tests for PrincipalActivity: the drawer header and the background service start, the
 * three contract tabs and how they are ordered, creating a contract through the floating button
 * and AskInteresadosActivity, and clicks on contract rows. Contracts and notices live in the
 * shared FirebaseFirestore instance; tests add them with store(...) and read them back with
 * whereValueEquals queries. The private helpers click a tab, read row texts, count notices and
 * fill in the interested-parties form, calling idle() wherever queued work must finish first.
 * Results reach the main screen through receiveResult with the intent it started, and that drives
 * the chain from a new contract to the period screen and then the contract screen.
 */
package es.evriria.roomdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import es.evriria.roomdays.entities.Contrato;
import es.evriria.roomdays.servicios.SensorService;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class MainScreenTest extends AppTest {

    private static PrincipalActivity open(String me) throws Exception {
        signIn(me);
        return openMainScreen().get();
    }

    /**
     * Clicks the i-th tab, idles so the pager can show it, and returns the contract list found
     * inside the pager.
     */
    private static ViewGroup tab(PrincipalActivity a, int i) {
        ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(i).performClick();
        idle();
        return a.findViewById(R.id.viewpager).findViewById(R.id.rvContracts);
    }

    /**
     * Joins the first line of each row's state text; the split on "\r\n" drops any further lines,
     * so rows "Aceptado\r\n…" and "Borrador" give "Aceptado Borrador".
     */
    private static String states(PrincipalActivity a, int i) {
        ViewGroup rows = tab(a, i);
        String states = "";
        for (int r = 0; r < rows.getChildCount(); r++) {
            states += text(rows.getChildAt(r), R.id.tvEstado).split("\r\n")[0] + " ";
        }
        // trim drops the trailing space that the loop adds after the last state.
        return states.trim();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts the documents in Notificaciones whose destinatario equals the given e-mail.
     */
    private static int notices(String to) {
        return FirebaseFirestore.getInstance().collection("Notificaciones").whereValueEquals(to, "destinatario").get().getResult().snapshot.documents.list.size();
    }

    /**
     * Returns the request started for a result, so the caller gets both the intent and its request
     * code.
     */
    private static IntentForResult newContract(PrincipalActivity a) {
        a.findViewById(R.id.fab).performClick();
        idle();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static void publish(AskInteresadosActivity b, String seller, String buyer) {
        ((EditText) b.findViewById(R.id.asklover1)).setText(seller);
        ((EditText) b.findViewById(R.id.asklover2)).setText(buyer);
        b.findViewById(R.id.publicarLovers).performClick();
    }

    /**
     * Matches the started screen by class name and the contract by the id of its serialized
     * "contrato" extra.
     */
    private static void assertOpens(Intent started, Class<?> screen, String id) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(id, ((Contrato) started.getSerializableExtra("contrato")).getId());
    }

    /** Header, an empty tab's placeholder, the service started once, back closes the drawer. */
    @Test
    public void mainScreen() throws Exception {
        String me = newEmail();
        Uri photo = Uri.parse("file:///foto.png");
        // The content resolver can open the photo URI, and the header image must end up holding
        // that URI, which is checked through ImageView's private mUri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(photo, new ByteArrayInputStream(new byte[] {1}));
        PrincipalActivity a = open(me);
        View header = a.findViewById(R.id.nav_view);
        assertEquals("Ana", text(header, R.id.usuarioNombre));
        assertEquals(me, text(header, R.id.usuarioEmail));
        assertEquals(photo, ReflectionHelpers.getField(header.findViewById(R.id.foto), "mUri"));
        // A new user has nothing in tab 2, so it holds a single placeholder row titled
        // titleSinRel.
        ViewGroup rows = tab(a, 2);
        assertEquals(1, rows.getChildCount());
        assertEquals(a.getString(R.string.titleSinRel), text(rows, R.id.tvTitulo));

        // The first open must start SensorService with the user's e-mail as "identifier"; reading
        // it also takes it off the queue.
        Intent service = shadowOf(a.getApplication()).getNextStartedService();
        assertEquals(SensorService.class.getName(), service.getComponent().getClassName());
        assertEquals(me, service.getStringExtra("identifier"));
        // Opening the main screen again for the same user must start no second service.
        open(me);
        assertNull(shadowOf(a.getApplication()).getNextStartedService());

        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).open();
        // Opening the drawer makes the header visible, and back must close it (header GONE) and
        // not finish the screen.
        assertEquals(View.VISIBLE, header.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, header.getVisibility());
        assertFalse(a.isFinishing());
    }

    /** Tabs by state (0,1,2 / 4 / 3,5), newest first, each of my contracts once. */
    @Test
    public void tabsByStateNewestFirst() throws Exception {
        String me = newEmail();
        String other = newEmail();
        // Rows for me in any role: states 1, 0 and 2 go to tab 0, 4 to tab 1, and 3 and 5 to tab
        // 2; the last contract, which has no me, must not appear anywhere.
        store(me, me, other, 1);
        // The 5 ms gaps give distinct creation times, so newest first puts the state 2, then 0,
        // then 1 contract in tab 0, and 5 before 3 in tab 2.
        Thread.sleep(5);
        store(other, other, me, 0);
        Thread.sleep(5);
        store(me, other, me, 2);
        Thread.sleep(5);
        store(me, me, other, 3);
        Thread.sleep(5);
        store(other, other, me, 5);
        store(me, me, me, 4);
        store(other, other, other, 2);
        PrincipalActivity a = open(me);
        assertEquals("Aceptado Borrador Publicado", states(a, 0));
        assertEquals("Rechazado", states(a, 1));
        assertEquals("Finalizado Pagado", states(a, 2));
    }

    /** The FAB stores a draft under its own id and asks for the interested parties. */
    @Test
    public void newContract() throws Exception {
        String me = newEmail();
        PrincipalActivity a = open(me);
        IntentForResult ask = newContract(a);
        // The user is new, so the only contract they created is the draft the button just stored.
        QueryDocumentSnapshot doc = FirebaseFirestore.getInstance().collection("Contratos")
                .whereValueEquals(me, "creador.correoElectronico").get().getResult().snapshot.documents.list.get(0);
        Contrato stored = doc.toObject(Contrato.class);
        // The document's key must equal the contract's id, which shows the draft is stored under
        // its own id.
        assertEquals(doc.key.path.getLastSegment(), stored.getId());
        assertEquals(me, stored.getVendedor().getCorreoElectronico());
        assertEquals(0, stored.getEstado());
        assertOpens(ask.intent, AskInteresadosActivity.class, stored.getId());
        assertEquals(1000, ask.requestCode);
        // Once the draft is stored and the request started, the progress bar must be hidden again.
        assertEquals(View.GONE, a.findViewById(R.id.progressBarPrincipal).getVisibility());
    }

    /** Parties set, state 1, each notified; the dialog leads to the period, then the contract. */
    @Test
    public void askInterested() throws Exception {
        String seller = newEmail();
        String buyer = newEmail();
        // A third user is signed in, so neither party is the current user and both must be
        // notified.
        PrincipalActivity a = open(newEmail());
        Intent ask = newContract(a).intent;
        AskInteresadosActivity b = Robolectric.buildActivity(AskInteresadosActivity.class, ask).setup().get();
        publish(b, seller, buyer);
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        Intent data = shadowOf(b).getResultIntent();
        Contrato c = (Contrato) data.getSerializableExtra("contrato");
        assertEquals(1, c.getEstado());
        assertEquals(seller, c.getVendedor().getCorreoElectronico());
        assertEquals(buyer, c.getComprador().getCorreoElectronico());

        // Handing the result back makes the main screen write the notices and show the nextJob
        // dialog.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, data);
        // The notices may appear after receiveResult returns, so the test waits for both counts
        // before asserting them.
        waitFor(() -> notices(seller) == 1 && notices(buyer) == 1);
        assertEquals(1, notices(seller));
        assertEquals(1, notices(buyer));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.nextJob), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        IntentForResult vehiculo = shadowOf(a).getNextStartedActivityForResult();
        assertOpens(vehiculo.intent, VehiculoActivity.class, c.getId());
        assertEquals(1001, vehiculo.requestCode);
        // A cancelled answer from the period screen still moves on to ContractActivity, under
        // request code 1000 again.
        shadowOf(a).receiveResult(vehiculo.intent, Activity.RESULT_CANCELED, new Intent().putExtra("contrato", c));
        IntentForResult contract = shadowOf(a).getNextStartedActivityForResult();
        assertOpens(contract.intent, ContractActivity.class, c.getId());
        assertEquals(1000, contract.requestCode);
    }

    /** An empty e-mail shows passEmpty and sets no result; I am never notified. */
    @Test
    public void askInterestedRules() throws Exception {
        String me = newEmail();
        String buyer = newEmail();
        PrincipalActivity a = open(me);
        Intent ask = newContract(a).intent;
        AskInteresadosActivity b = Robolectric.buildActivity(AskInteresadosActivity.class, ask).setup().get();
        // An empty buyer must show the passEmpty dialog.
        publish(b, me, "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.passEmpty), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        publish(b, "", buyer);
        // The dismissed dialog object is showing again, so an empty seller reuses the same dialog
        // rather than opening a new one.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(b).getResultIntent());
        assertFalse(b.isFinishing());

        // With me as seller, only the buyer may get a notice; the signed-in user must never be
        // notified.
        publish(b, me, buyer);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, shadowOf(b).getResultIntent());
        waitFor(() -> notices(buyer) == 1);
        assertEquals(0, notices(me));
    }

    /** A row opens its contract, a signed one's icon its PDF; the rest do nothing. */
    @Test
    public void contractRows() throws Exception {
        String me = newEmail();
        Contrato draft = store(me, me, newEmail(), 1);
        Contrato signed = store(newEmail(), newEmail(), me, 3);
        PrincipalActivity a = open(me);
        View row = tab(a, 0).getChildAt(0);
        // The icon is clicked first; if it had started anything, that intent would be read below
        // instead of the contract screen, and the test would fail.
        row.findViewById(R.id.ivIcono).performClick();
        row.performClick();
        assertOpens(shadowOf(a).getNextStartedActivity(), ContractActivity.class, draft.getId());

        // Tab 1 is empty, so its only row is the placeholder, and neither a row click nor an icon
        // click may start anything.
        View placeholder = tab(a, 1).getChildAt(0);
        placeholder.performClick();
        placeholder.findViewById(R.id.ivIcono).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        tab(a, 2).getChildAt(0).findViewById(R.id.ivIcono).performClick();
        assertOpens(shadowOf(a).getNextStartedActivity(), PdfActivity.class, signed.getId());
    }
}
