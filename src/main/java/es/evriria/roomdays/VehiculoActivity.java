/*
 * Edits the vehicle part of a contract and writes the whole contract back to Firestore. onCreate
 * loads the contract from saved state or from the launching intent. It then fills the form from
 * the contract's vehicle, or attaches an empty vehicle, and wires up the date pickers and the save
 * button. On save, the form values are copied into the vehicle, the contract document in the
 * Contratos collection is overwritten, and on success the updated contract goes back to the caller
 * before the screen closes.
 */
package es.evriria.roomdays;

import app.ui.EndDateSetListener;
import app.ui.StartDateSetListener;

import android.app.DatePickerDialog;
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
import es.evriria.roomdays.entities.Vehiculo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VehiculoActivity extends CoincarActivity {

    public static final int NONE = 0;
    public Contrato contrato;
    public FirebaseFirestore firestore;
    public ProgressBar progressBar;
    public EditText fechaInicioInput;
    public EditText fechaFinInput;
    public EditText precioInput;
    public EditText monedaInput;
    public EditText observacionesInput;
    /**
     * Passed to setResult after a successful save; it starts as RESULT_OK and onActivityResult
     * replaces it.
     */
    public int resultCode = RESULT_OK;
    /**
     * Today's date, captured once at construction, is where both date pickers open; month is
     * zero-based as Calendar returns it, which is what DatePickerDialog expects.
     */
    public final int month;
    public final int day;
    public final int year;

    public VehiculoActivity() {
        final Calendar c = Calendar.getInstance();
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        year = c.get(Calendar.YEAR);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.resultCode = requestCode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firestore = FirebaseFirestore.getInstance();
        // Saved state takes priority over the intent, so a recreated screen keeps the contract it
        // was already editing. If neither source supplies a contract, this is null, and the code
        // below dereferences it without a check, so callers must pass the "contrato" extra.
        this.contrato = (savedInstanceState == null)
                ? getIntent().getExtras() == null ? null : (Contrato) getIntent().getExtras().get("contrato")
                : (Contrato) savedInstanceState.getSerializable("contrato");
        setContentView(R.layout.activity_vehiculo);
        progressBar = findViewById(R.id.progressBarVehiculo);
        final Button save = findViewById(R.id.guardarRelacion);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or unparseable field leaves the date null, and that null then overwrites
                // any stored start date; the same pattern is used to fill the field below.
                Date fechaInicio = null;
                try {
                    fechaInicio = new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(fechaInicioInput.getText().toString());
                } catch (final Exception ex) {
                }
                contrato.getVehiculo().setFechaInicio(fechaInicio);
                Date fechaFin = null;
                try {
                    fechaFin = new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(fechaFinInput.getText().toString());
                } catch (final Exception ex) {
                }
                contrato.getVehiculo().setFechaFin(fechaFin);
                contrato.getVehiculo().setPrecio(precioInput.getText().toString());
                contrato.getVehiculo().setMoneda(monedaInput.getText().toString());
                contrato.getVehiculo().setObservaciones(observacionesInput.getText().toString());
                // Without a document id nothing is written and the screen stays open, although the
                // form values have already been copied into the in-memory vehicle.
                if (contrato.getId() == null || "".equals(contrato.getId())) {
                    return;
                }
                // Touches are blocked and the spinner shown only once a write is certain; both
                // listeners below undo these, so the screen unlocks whichever way the task ends.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.VISIBLE);
                // set replaces the whole document with the serialized contract instead of merging,
                // so every field of the contract is written, not only the vehicle.
                firestore.collection("Contratos")
                        .document(contrato.getId())
                        .set(contrato)
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(final Void o) {
                                progressBar.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Toast.makeText(getApplicationContext(), getString(R.string.successfull), Toast.LENGTH_LONG).show();
                                // The caller receives the updated contract under the "contrato"
                                // key, with resultCode as the result code.
                                Intent result = new Intent();
                                result.putExtra("contrato", contrato);
                                setResult(resultCode, result);
                                finish();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(final Exception exception) {
                                progressBar.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Toast.makeText(getApplicationContext(), getString(R.string.errorSaving), Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
        // Save is offered only while estado is 0 or 1; estado 2, for example, hides the button, so
        // edits on this screen cannot be stored.
        if (contrato.getEstado() != 1 && contrato.getEstado() != 0) {
            save.setVisibility(View.GONE);
        }
        final Toolbar toolbar = findViewById(R.id.toolbarVehiculo);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        fechaInicioInput = findViewById(R.id.fechaInicio);
        fechaInicioInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Each tap builds a new dialog that opens on the construction-time date, not on
                // the date already in the field.
                new DatePickerDialog(VehiculoActivity.this,
                        new StartDateSetListener(VehiculoActivity.this), year, month, day).show();
            }
        });
        fechaFinInput = findViewById(R.id.fechaFin);
        fechaFinInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                new DatePickerDialog(VehiculoActivity.this,
                        new EndDateSetListener(VehiculoActivity.this), year, month, day).show();
            }
        });
        precioInput = findViewById(R.id.precioVehiculo);
        monedaInput = findViewById(R.id.monedaVehiculo);
        observacionesInput = findViewById(R.id.observacionesVehiculo);
        if (contrato.getVehiculo() != null) {
            // Dates are shown with the same dd/MM/yyyy HH:mm pattern that the save handler parses,
            // so an untouched field round-trips; a null date shows as empty text.
            String fechaInicio = contrato.getVehiculo().getFechaInicio() != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm").format(contrato.getVehiculo().getFechaInicio()) : "";
            fechaInicioInput.setText(fechaInicio);
            String fechaFin = contrato.getVehiculo().getFechaFin() != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm").format(contrato.getVehiculo().getFechaFin()) : "";
            fechaFinInput.setText(fechaFin);
            precioInput.setText(contrato.getVehiculo().getPrecio());
            monedaInput.setText(contrato.getVehiculo().getMoneda());
            observacionesInput.setText(contrato.getVehiculo().getObservaciones());
        }
        else {
            // Attaching an empty vehicle here lets the save handler call getVehiculo() without a
            // null check.
            Vehiculo objeto = new Vehiculo();
            contrato.setVehiculo(objeto);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        // onCreate restores this contract in preference to the intent extra after the activity is
        // recreated.
        saveInstanceState.putSerializable("contrato", contrato);
    }

    @Override
    public final void goNextActivity() {
    }
}
