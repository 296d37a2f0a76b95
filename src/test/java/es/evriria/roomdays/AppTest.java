/*
 * Base for the Robolectric tests: it resets process-wide state before each test and offers helpers
 * to sign in, open screens, drive the main looper and seed the Firestore "Contratos" collection.
 * Helpers idle the looper after each step instead of relying on real time.
 */
package es.evriria.roomdays;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.firestore.FirebaseFirestore;

import es.evriria.roomdays.entities.Contrato;
import es.evriria.roomdays.entities.Usuario;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Shared set-up: signed out, no screen listening, the process-wide flags back at their start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetProcess() {
        FirebaseAuth.getInstance().d.clear();
        FirebaseAuth.getInstance().e();
        // These CoincarActivity statics survive between tests in one process, so they are put back
        // before each test.
        CoincarActivity.user = null;
        CoincarActivity.fBuid = "-1";
        CoincarActivity.faceBookUid = false;
        status.ServiceStatus.running = false;
    }

    /** A new e-mail, so that store documents of other tests never match. */
    static String newEmail() {
        return UUID.randomUUID() + "@example.com";
    }

    /** A Google id token as the sign-in screen would hand it over. */
    static String idToken(String email, String name) {
        String payload = "{\"email\":\"" + email + "\",\"name\":\"" + name + "\",\"picture\":\"file:///foto.png\"}";
        // URL-safe Base64 without padding or line breaks is how each JSON Web Token segment is
        // encoded.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        // Three dot-separated segments with the JSON payload in the middle; the first and last
        // segments are fixed strings.
        return "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), flags) + ".firma";
    }

    static void signIn(String email) {
        // Idling afterwards runs whatever the sign-in posted to the main looper before the test
        // goes on.
        FirebaseAuth.getInstance().d(new GoogleAuthCredential(idToken(email, "Ana"), null));
        idle();
    }

    /** The signed-in user's main screen, its lists shown and its permission request set aside. */
    static ActivityController<PrincipalActivity> openMainScreen() throws InterruptedException {
        var c = Robolectric.buildActivity(PrincipalActivity.class).setup();
        // Waits up to about 5 s for the contract list view to exist, since the lists appear only
        // after background work.
        waitFor(() -> c.get().findViewById(R.id.rvContracts) != null);
        // Clears the queue of started activities, so later checks see only what the test itself
        // starts.
        shadowOf(c.get()).clearNextStartedActivities();
        return c;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background threads post to it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of an idle plus a 10 ms sleep give about 5 s. If the condition never holds,
        // it returns silently, so callers must assert the outcome.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    static Usuario usuario(String email, String nombre) {
        Usuario usuario = new Usuario();
        usuario.setCorreoElectronico(email);
        usuario.setNombre(nombre);
        usuario.setApellidos("Pérez");
        return usuario;
    }

    /** Stores a contract in the given state, created by `creador`, under a generated id. */
    static Contrato store(String creador, String vendedor, String comprador, int estado) {
        Contrato contrato = new Contrato();
        contrato.setCreador(usuario(creador, "Creador"));
        contrato.setVendedor(usuario(vendedor, "Vende"));
        contrato.setComprador(usuario(comprador, "Compra"));
        contrato.setEstado(estado, null);
        // The generated document id is the last segment of the new document's path, and it is
        // stored back into the contract.
        contrato.setId(FirebaseFirestore.getInstance().collection("Contratos").add(contrato).getResult().key.path.getLastSegment());
        // Written a second time so that the stored document also holds its own id, which the tests
        // query through the "id" field.
        FirebaseFirestore.getInstance().collection("Contratos").document(contrato.getId()).set(contrato);
        return contrato;
    }
}
