/*
 * Form for the buyer of a contract: it fills the fields from the contract's buyer, and on save
 * copies every field back into that buyer, writes the whole contract to the Firestore "Contratos"
 * collection under its id, and returns it with result code 2. Saving is only offered while the
 * contract state is 0 or 1; in other states the e-mail field is locked too. The contract travels
 * in and out under the "contrato" key and is saved across restarts the same way. A null contract
 * fails at the state check, so callers must pass one.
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

import es.evriria.roomdays.entities.Contrato;
import es.evriria.roomdays.entities.Usuario;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OperationImpl;
import com.google.android.gms.tasks.OnSuccessListener;

public class CompradorActivity extends CoincarActivity {
    public EditText nameInput;
    public EditText surnameInput;
    public EditText addressInput;
    public EditText provinceInput;
    public EditText postalCodeInput;
    public EditText nifInput;
    public EditText phoneInput;
    public EditText emailInput;
    public ProgressBar progressBar;
    public Contrato contract;
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firestore = FirebaseFirestore.getInstance();
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                contract= null;
            } else {
                contract= (Contrato) extras.get("contrato");
            }
        } else {
            contract = (Contrato) savedInstanceState.getSerializable("contrato");
        }
        setContentView(R.layout.activity_comprador);
        progressBar = findViewById(R.id.progressBarComprador);
        Button guardarButton = findViewById(R.id.guardarComprador);
        // The click handler reads the EditText fields that are assigned further down in onCreate;
        // this works because a click can only arrive after onCreate has finished.
        guardarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Touches are blocked while the write is pending, and both listeners clear the
                // flag, so after a failure the user can edit and press save again.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.VISIBLE);
                // These calls never meet a null buyer, because onCreate puts an empty Usuario in
                // place when the contract had none.
                contract.getComprador().setNombre(nameInput.getText().toString());
                contract.getComprador().setApellidos(surnameInput.getText().toString());
                contract.getComprador().setDireccion(addressInput.getText().toString());
                contract.getComprador().setProvincia(provinceInput.getText().toString());
                contract.getComprador().setCodigoPostal(postalCodeInput.getText().toString());
                contract.getComprador().setNif(nifInput.getText().toString());
                contract.getComprador().setTelefono(phoneInput.getText().toString());
                contract.getComprador().setCorreoElectronico(emailInput.getText().toString());
                // Actualizar el contrato en Firebase
                OperationImpl<Void> task = (OperationImpl<Void>) firestore.collection("Contratos").document(contract.getId()).set(contract);
                // Success is delivered on the main thread, where the views and the window flags
                // can be changed.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void documentReference) {
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("contrato",contract);
                        // The result code is 2, not RESULT_OK, so the calling screen has to check
                        // for 2 to pick up the updated contract.
                        setResult(2,returnIntent);
                        finish();
                    }
                });
                // Listener de fallo
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.errorSaving),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        int status = contract.getEstado();
        // For example, with state 2 the button is hidden, so the buyer can be viewed but not
        // saved.
        if(status != 1 && status != 0) {
            guardarButton.setVisibility(View.GONE);
        }
        Toolbar toolbarComprador = (Toolbar) findViewById(R.id.toolbarComprador);
        toolbarComprador.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });
        nameInput = (EditText) findViewById(R.id.nombreComprador);
        surnameInput = (EditText) findViewById(R.id.apellidosComprador);
        addressInput = (EditText) findViewById(R.id.direccionComprador);
        provinceInput = (EditText) findViewById(R.id.provinciaComprador);
        postalCodeInput = (EditText) findViewById(R.id.codigoPostalComprador);
        nifInput = (EditText) findViewById(R.id.nifComprador);
        phoneInput = (EditText) findViewById(R.id.telefonoComprador);
        emailInput = (EditText) findViewById(R.id.correoElectronicoComprador);
        // The fields are filled only from an existing buyer; otherwise an empty Usuario is
        // attached so the save handler has an object to write into.
        if(contract.getComprador() != null) {
            nameInput.setText(contract.getComprador().getNombre());
            surnameInput.setText(contract.getComprador().getApellidos());
            addressInput.setText(contract.getComprador().getDireccion());
            provinceInput.setText(contract.getComprador().getProvincia());
            postalCodeInput.setText(contract.getComprador().getCodigoPostal());
            nifInput.setText(contract.getComprador().getNif());
            phoneInput.setText(contract.getComprador().getTelefono());
            emailInput.setText(contract.getComprador().getCorreoElectronico());
            // The e-mail is locked in the same states in which the save button is hidden.
            if(status != 0 && status != 1) {
                emailInput.setEnabled(false);
            }
        } else {
            Usuario usuario = new Usuario();
            contract.setComprador(usuario);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        saveInstanceState.putSerializable("contrato", contract);
    }

    /**
     * Left empty so the inherited auth listener keeps this form open instead of opening
     * PrincipalActivity when a signed-in user is seen.
     */
    @Override
    public final void goNextActivity() {

    }

}
