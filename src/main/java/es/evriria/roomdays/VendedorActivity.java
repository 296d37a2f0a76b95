/*
 * Edits the seller part of a contract and writes the whole contract back to Firestore. onCreate
 * takes the contract from saved state or from the launching intent, fills the eight seller fields
 * or attaches an empty seller, and wires up the save button and toolbar. Saving copies the form
 * into the seller and overwrites the contract document in the Contratos collection. On success it
 * returns the contract to the caller with result code 2 and closes the screen.
 */
package es.evriria.roomdays;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

import es.evriria.roomdays.entities.Contrato;
import es.evriria.roomdays.entities.Usuario;

public class VendedorActivity extends CoincarActivity {

    public Contrato contrato;
    public FirebaseFirestore firestore;

    public EditText nombreInput;
    public EditText apellidosInput;
    public EditText direccionInput;
    public EditText provinciaInput;
    public EditText codigoPostalInput;
    public EditText nifInput;
    public EditText telefonoInput;
    public EditText correoInput;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firestore = FirebaseFirestore.getInstance();
        // Saved state is preferred over the intent extra; a contract must be present, because the
        // code below dereferences it without a check.
        this.contrato = (savedInstanceState == null)
                ? getIntent().getExtras() == null ? null : (Contrato) getIntent().getExtras().get("contrato")
                : (Contrato) savedInstanceState.getSerializable("contrato");
        setContentView(R.layout.activity_vendedor);
        progressBar = findViewById(R.id.progressBarVendedor);
        final Button save = findViewById(R.id.guardarVendedor);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is locked before the fields are copied, and both listeners below
                // unlock it. There is no id guard here as in the vehicle screen, so the contract
                // must already carry a document id.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.VISIBLE);
                // getVendedor() is non-null at this point because onCreate attaches an empty
                // Usuario when the contract has no seller.
                contrato.getVendedor().setNombre(nombreInput.getText().toString());
                contrato.getVendedor().setApellidos(apellidosInput.getText().toString());
                contrato.getVendedor().setDireccion(direccionInput.getText().toString());
                contrato.getVendedor().setProvincia(provinciaInput.getText().toString());
                contrato.getVendedor().setCodigoPostal(codigoPostalInput.getText().toString());
                contrato.getVendedor().setNif(nifInput.getText().toString());
                contrato.getVendedor().setTelefono(telefonoInput.getText().toString());
                contrato.getVendedor().setCorreoElectronico(correoInput.getText().toString());
                // set overwrites the whole document with the serialized contract, so every field
                // of the in-memory contract is written, not only the seller.
                firestore.collection("Contratos")
                        .document(contrato.getId())
                        .set(contrato)
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(final Void o) {
                                progressBar.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Intent result = new Intent();
                                result.putExtra("contrato", contrato);
                                // The result code here is the fixed value 2, unlike the vehicle
                                // screen, which returns its resultCode field.
                                setResult(2, result);
                                finish();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        // On failure the screen stays open and the typed values remain in the
                        // in-memory seller, so the user can press save again.
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Toast.makeText(getApplicationContext(),
                                "No se ha podido guardar el contrato, revise si creó el contrato con otro Ethereum Id.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // Same rule as the vehicle screen: save is shown only for estado 0 or 1, so estado 3, for
        // example, hides it.
        if (contrato.getEstado() != 1 && contrato.getEstado() != 0) {
            save.setVisibility(View.GONE);
        }
        final Toolbar toolbar = findViewById(R.id.toolbarVendedor);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.nombreInput = findViewById(R.id.nombreVendedor);
        this.apellidosInput = findViewById(R.id.apellidosVendedor);
        this.direccionInput = findViewById(R.id.direccionVendedor);
        this.provinciaInput = findViewById(R.id.provinciaVendedor);
        this.codigoPostalInput = findViewById(R.id.codigoPostalVendedor);
        this.nifInput = findViewById(R.id.nifVendedor);
        this.telefonoInput = findViewById(R.id.telefonoVendedor);
        this.correoInput = findViewById(R.id.correoElectronicoVendedor);
        if (contrato.getVendedor() != null) {
            nombreInput.setText(contrato.getVendedor().getNombre());
            apellidosInput.setText(contrato.getVendedor().getApellidos());
            direccionInput.setText(contrato.getVendedor().getDireccion());
            provinciaInput.setText(contrato.getVendedor().getProvincia());
            codigoPostalInput.setText(contrato.getVendedor().getCodigoPostal());
            nifInput.setText(contrato.getVendedor().getNif());
            telefonoInput.setText(contrato.getVendedor().getTelefono());
            correoInput.setText(contrato.getVendedor().getCorreoElectronico());
            // The email field is disabled under the same estado rule, but only for an existing
            // seller; a freshly attached seller keeps it enabled.
            if (contrato.getEstado() != 0 && contrato.getEstado() != 1) {
                correoInput.setEnabled(false);
            }
        } else {
            // An empty seller keeps the save handler free of null checks, and the form fields stay
            // blank.
            Usuario vendedor = new Usuario();
            contrato.setVendedor(vendedor);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        // Lets onCreate restore the same contract after recreation, ahead of the intent extra.
        saveInstanceState.putSerializable("contrato", contrato);
    }

    @Override
    public final void goNextActivity() {
    }
}
