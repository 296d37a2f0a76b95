/*
 * Robolectric tests of the contract screens: the period, seller and buyer editors, the
 * ContractActivity that lists them, and the state changes each role can make. Each test seeds
 * documents through store and opens a screen with the contract as its "contrato" extra while
 * signed in as one party. It then acts on the views, idles the looper and reads the stored
 * documents back with stored. Editing is open only in states 0 and 1.
 */
package es.evriria.roomdays;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import es.evriria.roomdays.entities.Contrato;
import es.evriria.roomdays.entities.Vehiculo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ContractScreensTest extends AppTest {

    /** Pickers fill the period; save stores and returns it. */
    @Test
    public void periodIsStored() {
        String me = newEmail();
        Contrato c = store(me, me, me, 0);
        VehiculoActivity a = open(VehiculoActivity.class, c, me);
        // pick sets March 2025 because the date picker counts months from 0; month 2 with day 5
        // and 9:05 prints as 05/03/2025 09:05.
        pick(a.fechaInicioInput, 5, 9, 5);
        pick(a.fechaFinInput, 24, 18, 30);
        String period = "05/03/2025 09:05-24/03/2025 18:30";
        assertEquals(period, a.fechaInicioInput.getText() + "-" + a.fechaFinInput.getText());
        a.precioInput.setText("120");
        a.monedaInput.setText("EUR");
        a.observacionesInput.setText("Llaves");
        assertEquals("120", save(a, R.id.guardarRelacion).getVehiculo().getPrecio());
        // The period editor finishes with RESULT_OK, while the seller and buyer editors return 2.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Reads the stored copy by id to check that both dates round-trip to the minute.
        Vehiculo v = stored(c.getId(), "id").get(0).getVehiculo();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        assertEquals(period + "120EURLlaves", f.format(v.getFechaInicio()) + "-" + f.format(v.getFechaFin())
                + v.getPrecio() + v.getMoneda() + v.getObservaciones());
    }

    /** Save only in states 0, 1; no id, no write. */
    @Test
    public void periodSaveRules() {
        String me = newEmail();
        for (int state = 0; state < 6; state++) {
            Activity v = open(VehiculoActivity.class, store(me, me, me, state), me);
            // isShown is true only when the button and all its parents are visible, so it checks
            // what the user actually sees.
            assertEquals(state < 2, v.findViewById(R.id.guardarRelacion).isShown());
        }
        Contrato noId = new Contrato();
        noId.setCreador(usuario(me, "C"));
        VehiculoActivity a = open(VehiculoActivity.class, noId, me);
        a.findViewById(R.id.guardarRelacion).performClick();
        idle();
        assertFalse(a.isFinishing());
        // Six documents come from the loop and none from the id-less contract, counted by creator
        // e-mail.
        assertEquals(6, stored(me, "creador.correoElectronico").size());
    }

    /** The seller is shown, stored, returned with 2. */
    @Test
    public void sellerIsStored() {
        String me = newEmail();
        String seller = newEmail();
        Contrato c = store(me, me, me, 1);
        VendedorActivity a = open(VendedorActivity.class, c, me);
        assertEquals("Vende " + me, a.nombreInput.getText() + " " + a.correoInput.getText());
        // Changing the e-mail moves the contract to another seller; the query by the new e-mail
        // must find the same id.
        a.correoInput.setText(seller);
        assertEquals(seller, save(a, R.id.guardarVendedor).getVendedor().getCorreoElectronico());
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals(c.getId(), stored(seller, "vendedor.correoElectronico").get(0).getId());
    }

    /** The buyer is shown, stored, returned with 2. */
    @Test
    public void buyerIsStored() {
        String me = newEmail();
        String buyer = newEmail();
        Contrato c = store(me, me, buyer, 1);
        CompradorActivity a = open(CompradorActivity.class, c, me);
        assertEquals("Compra " + buyer, a.nameInput.getText() + " " + a.emailInput.getText());
        a.provinceInput.setText("Lugo");
        assertEquals("Lugo", save(a, R.id.guardarComprador).getComprador().getProvincia());
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("Lugo", stored(c.getId(), "id").get(0).getComprador().getProvincia());
    }

    /** After state 1, no save, e-mail locked. */
    @Test
    public void partiesLockAfterPublishing() {
        String me = newEmail();
        for (int state = 0; state < 6; state++) {
            Contrato c = store(me, me, me, state);
            // Both editors open on the same contract in each state, and each open signs in again
            // as the creator.
            VendedorActivity s = open(VendedorActivity.class, c, me);
            CompradorActivity b = open(CompradorActivity.class, c, me);
            assertEquals(state < 2, s.findViewById(R.id.guardarVendedor).isShown());
            assertEquals(state < 2, b.findViewById(R.id.guardarComprador).isShown());
            assertEquals(state < 2, s.correoInput.isEnabled());
            assertEquals(state < 2, b.emailInput.isEnabled());
        }
    }

    /** A screen recreated, as after a rotation, keeps its contract. */
    @Test
    public void screensKeepTheirContractWhenRecreated() {
        String me = newEmail();
        Contrato c = store(me, me, me, 0);
        // recreate does not sign in, so one sign-in beforehand serves all five screens.
        signIn(me);
        assertEquals(c.getId(), recreate(AskInteresadosActivity.class, c).contract.getId());
        assertEquals(c.getId(), recreate(VehiculoActivity.class, c).contrato.getId());
        assertEquals(c.getId(), recreate(VendedorActivity.class, c).contrato.getId());
        assertEquals(c.getId(), recreate(CompradorActivity.class, c).contract.getId());
        assertEquals(c.getId(), recreate(ContractActivity.class, c).contract.getId());
    }

    /** Items open editors and refresh; publish stores 1. */
    @Test
    public void contractIsPublished() {
        String me = newEmail();
        Contrato c = store(me, me, me, 0);
        ContractActivity a = open(ContractActivity.class, c, me);
        ViewGroup rows = a.findViewById(R.id.rvAddContract);
        // A fresh draft shows the fill-in hint and hides the go button until all parts are
        // complete.
        assertText(R.string.infoFill, a.infoLabel);
        assertFalse(a.goButton.isShown());
        Class<?>[] editors = {VehiculoActivity.class, CompradorActivity.class, VendedorActivity.class};
        // Takes any activity started during setup off the queue, so the loop reads only the
        // editors its own clicks start.
        var started = shadowOf(a).getNextStartedActivityForResult();
        // Rows are tapped from 2 down to 0, so after the loop, started holds the period editor's
        // request, the one answered next.
        for (int i = 2; i >= 0; i--) {
            assertText(R.string.uncompleted, rows.getChildAt(i).findViewById(R.id.tvEstado));
            rows.getChildAt(i).performClick();
            started = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(editors[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(2, started.requestCode);
        }
        // One result carrying a completed contract marks all three rows completed, since the whole
        // contract comes back, not one part.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("contrato", complete(c)));
        for (int i = 0; i < 3; i++) {
            assertText(R.string.completed, rows.getChildAt(i).findViewById(R.id.tvEstado));
        }
        // Publishing asks for confirmation; confirm answers it and reads back the stored state,
        // here 1.
        assertEquals(1, confirm(a.goButton, R.string.publicar, c));
        assertTrue(a.isFinishing());
    }

    /** Seller accepts or rejects, buyer pays. */
    @Test
    public void statesFollowRole() {
        String seller = newEmail();
        String buyer = newEmail();
        Contrato c = complete(store(newEmail(), seller, buyer, 1));
        // The seller sees accept on the go button and reject on the cancel button; each is
        // confirmed and checked against the stored state.
        assertEquals(2, confirm(open(ContractActivity.class, c, seller).goButton, R.string.aceptar, c));
        assertEquals(4, confirm(open(ContractActivity.class, c, seller).cancelButton, R.string.rechazar, c));
        // Only the in-memory copy is set to 2, so the buyer's screen opens as accepted; the stored
        // state stays 4 from the rejection until paying writes 3.
        c.setEstado(2, null);
        assertEquals(3, confirm(open(ContractActivity.class, c, buyer).goButton, R.string.pagar, c));
    }

    /** Creator deletes a draft, recovers a copy. */
    @Test
    public void deleteAndRecover() {
        String me = newEmail();
        Contrato draft = store(me, me, me, 0);
        ContractActivity a = open(ContractActivity.class, draft, me);
        assertText(R.string.eliminar, a.cancelButton);
        // Deleting a draft needs no confirmation dialog: one click and an idle remove the
        // document.
        a.cancelButton.performClick();
        idle();
        assertTrue(stored(draft.getId(), "id").isEmpty());
        assertTrue(a.isFinishing());
        Contrato rejected = store(me, me, me, 4);
        a = open(ContractActivity.class, rejected, me);
        assertFalse(a.cancelButton.isShown());
        assertText(R.string.recuperar, a.goButton);
        a.goButton.performClick();
        idle();
        assertTrue(a.isFinishing());
        // The rejected contract stays and a recovered copy is added under a new id in state 0, so
        // the creator now has two.
        List<Contrato> mine = stored(me, "creador.correoElectronico");
        assertEquals(2, mine.size());
        assertEquals(4, mine.get(0).getEstado());
        assertNotEquals(rejected.getId(), mine.get(1).getId());
        assertEquals(0, mine.get(1).getEstado());
    }

    /**
     * Signs in as me first, since the buttons each screen shows depend on who is signed in.
     */
    private static <T extends Activity> T open(Class<T> type, Contrato c, String me) {
        signIn(me);
        return Robolectric.buildActivity(type, new Intent().putExtra("contrato", c)).setup().get();
    }

    private static <T extends Activity> T recreate(Class<T> type, Contrato c) {
        // recreate destroys and rebuilds the activity as a configuration change would, with the
        // same intent.
        return Robolectric.buildActivity(type, new Intent().putExtra("contrato", c)).setup().recreate().get();
    }

    private static void pick(View field, int day, int hour, int minute) {
        // Tapping the field opens a date dialog, and confirming it opens a time dialog; each is
        // fetched as the latest dialog shown.
        field.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2025, 2, day);
        date.getButton(BUTTON_POSITIVE).performClick();
        // Idling lets the date confirmation's work run, so the time dialog exists before it is
        // fetched.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    private static int confirm(View button, int label, Contrato c) {
        assertText(label, button);
        button.performClick();
        idle();
        // Presses the alert's positive button to commit the action; the result is then read from
        // the store, not from the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        return stored(c.getId(), "id").get(0).getEstado();
    }

    private static void assertText(int id, View view) {
        // Compares against the string resource from the view's context, so the check holds in
        // whatever locale the test runs with.
        assertEquals(view.getContext().getString(id), ((TextView) view).getText().toString());
    }

    /**
     * Fills the period and the NIF, address and province of both parties, which the screens then
     * show as a complete contract. It changes c in place and returns it.
     */
    private static Contrato complete(Contrato c) {
        Vehiculo v = new Vehiculo();
        v.setFechaInicio(new Date(0));
        v.setFechaFin(new Date(0));
        v.setPrecio("50");
        v.setMoneda("EUR");
        v.setObservaciones("Nada");
        c.setVehiculo(v);
        // Buyer and seller must already be set, as store does.
        for (var u : List.of(c.getComprador(), c.getVendedor())) {
            u.setNif("1X");
            u.setDireccion("Rúa 1");
            u.setProvincia("Lugo");
        }
        return c;
    }

    private static List<Contrato> stored(Object value, String path) {
        // Reads the task's result directly and maps each matching document back to a Contrato.
        return FirebaseFirestore.getInstance().collection("Contratos").whereValueEquals(value, path).get().getResult().snapshot.documents.list
                .stream().map(doc -> doc.toObject(Contrato.class)).toList();
    }

    private static Contrato save(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        assertTrue(a.isFinishing());
        // The editors return the saved contract in the result intent under the same "contrato"
        // key.
        return (Contrato) shadowOf(a).getResultIntent().getSerializableExtra("contrato");
    }
}
