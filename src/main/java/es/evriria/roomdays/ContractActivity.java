/*
 * Shows one Contrato as a three-row list (vehicle period, buyer, seller) and turns its estado and
 * the signed-in identity into the actions on two buttons. onCreate reads the contract from saved
 * state or from the launching intent, builds the rows with buildItems and hands rows and contract
 * to ContractItemAdapter. onActivityResult with request code 2 replaces both when an edited
 * contract comes back. updateButtons reads the rows' status text to pick the go and cancel
 * actions; most of them confirm through the shared AlertDialog and the SetStatus listeners, and
 * Firestore writes go to the "Contratos" collection. The contract field is the state every step
 * reads.
 */
package es.evriria.roomdays;

import app.ui.FinishOnSuccessListener;
import app.ui.SetStatus1Listener;
import app.ui.SetStatus2Listener;
import app.ui.SetStatus3Listener;
import app.ui.SetStatus4Listener;

import adapters.ContractItem;
import adapters.ContractItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.firestore.FirebaseFirestore;

import es.evriria.roomdays.entities.Contrato;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Fields such as user and methods such as getIdentifier, showAd and reloadAd are not declared
 * here, so they come from CoincarActivity; goNextActivity overrides a method declared there.
 */
public class ContractActivity extends CoincarActivity {

    /**
     * May be null when the intent carried no extras or an activity result arrived without extras;
     * most readers below check for null before using it.
     */
    public Contrato contract;
    public com.google.firebase.firestore.FirebaseFirestore ffs;
    /**
     * Holds the rows from buildItems. updateButtons reads items 0, 1 and 2 by position, so the
     * list must always keep the relation, buyer, seller order.
     */
    public ContractItemAdapter adapter;
    public Button goButton;
    public Button cancelButton;
    public ProgressBar progressBar;
    public TextView infoLabel;
    /**
     * One dialog, created in onCreate and reused by every action; each click resets its title,
     * message and positive button before showing it.
     */
    public AlertDialog dialog;
    /**
     * Taken from the intent extra "save", defaulting to "no"; only "yes" makes goNextActivity
     * write the contract back. It stays null after recreation from saved state, because onCreate
     * reads it only from the intent.
     */
    public String save;


    /**
     * Handles request code 2 only: an edited contract arrives in the "contrato" extra and replaces
     * both the field and the adapter's rows. Whatever the code, updateButtons runs afterwards, so
     * the buttons follow the current contract.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                if (data != null) {
                    final Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Rows are rebuilt from the new contract before the adapter is notified,
                        // so the status text that updateButtons compares is already current.
                        contract = (Contrato) extras.get("contrato");
                        final ArrayList<ContractItem> items = buildItems();
                        // Refills the adapter's own list in place rather than handing it a new
                        // one.
                        adapter.items.clear();
                        adapter.items.addAll(items);
                        adapter.notifyDataSetChanged();
                        // The adapter keeps a separate reference to the contract, so it has to be
                        // updated here as well.
                        adapter.contract = contract;
                    } else {
                        // With a null contract every estado test in updateButtons fails, leaving
                        // only the reject action of its last branch.
                        contract = null;
                    }
                }
                break;
        }

        updateButtons();
    }


    /**
     * Saved state wins over the intent, so the contract last received in onActivityResult survives
     * recreation. The adapter built here is what updateButtons later reads, so onActivityResult
     * and goNextActivity depend on onCreate having run.
     */
    @Override
    public final void onCreate(final Bundle argSavedInstanceState) {
        super.onCreate(argSavedInstanceState);
        reloadAd();
        ffs = FirebaseFirestore.getInstance();
        setContentView(R.layout.activity_add_contract);
        goButton = findViewById(R.id.goButton);
        cancelButton = findViewById(R.id.cancelButton);
        progressBar = findViewById(R.id.progressBarContrato);
        infoLabel = findViewById(R.id.lbInfo);

        if (argSavedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                contract = null;
            } else {
                save = extras.getString("save", "no");
                contract = (Contrato) extras.get("contrato");
            }
        } else {
            contract = (Contrato) argSavedInstanceState.getSerializable("contrato");
        }

        final ArrayList<ContractItem> items = buildItems();
        final RecyclerView rv = findViewById(R.id.rvAddContract);
        adapter = new ContractItemAdapter(items, getApplication(), contract, this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(1));
        final Toolbar toolbar = findViewById(R.id.toolbarAddContract);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv.setLayoutManager(new StaggeredGridLayoutManager());
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.c = 1000;
        itemAnimator.d = 1000;
        rv.setItemAnimator(itemAnimator);
        // Stays hidden until updateButtons decides which hint, if any, applies.
        infoLabel.setVisibility(View.GONE);
        dialog = new AlertDialog.Builder(this).create();

    }



    /**
     * Builds exactly three rows in fixed order: vehicle period, buyer (comprador), seller
     * (vendedor). Each row's status is the completed or uncompleted string, and updateButtons
     * compares those strings. A row counts as complete only when every field tested for it is
     * non-null and non-empty.
     */
    public final ArrayList<ContractItem> buildItems() {
        final ArrayList<ContractItem> ret = new ArrayList<>();

        final ContractItem relation;

        // The pattern gives two-digit day and month, a four-digit year, then 24-hour hours and
        // minutes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        // The vehicle row is complete only when both dates, price, currency and observations are
        // present; a single empty price or empty observations leaves it uncompleted, and the
        // fallback row then shows no dates at all.
        if (contract != null && contract.getVehiculo() != null && contract.getVehiculo().getFechaFin() != null && contract.getVehiculo().getFechaInicio() != null
                && contract.getVehiculo().getPrecio() != null && !"".equals(contract.getVehiculo().getPrecio())
                && contract.getVehiculo().getMoneda() != null && !"".equals(contract.getVehiculo().getMoneda())
                && contract.getVehiculo().getObservaciones() != null && !"".equals(contract.getVehiculo().getObservaciones())) {
            // The two dates go on separate lines, joined by a carriage return and line feed.
            relation = new ContractItem(getString(R.string.relation), getString(R.string.from) + " " + dateFormat.format(contract.getVehiculo().getFechaInicio()) + "  \r\n " + getString(R.string.to) + " "
                    + dateFormat.format(contract.getVehiculo().getFechaFin()), ""
                    , R.drawable.ic_baseline_departure_board_24, getString(R.string.completed));
        }else {
            relation = new ContractItem(getString(R.string.relation), "", getString(R.string.notCompleted), R.drawable.ic_baseline_departure_board_24, getString(R.string.uncompleted));
        }

        ret.add(relation);

        final ContractItem localContract;

        // The buyer is complete only when name, surnames, NIF, email, address and province are all
        // non-empty; the detail text then begins with a line break before the email.
        if (contract != null && contract.getComprador() != null && contract.getComprador().getNombre() != null && !"".equals(contract.getComprador().getNombre())
                && contract.getComprador().getApellidos() != null && !"".equals(contract.getComprador().getApellidos())
                && contract.getComprador().getNif() != null && !"".equals(contract.getComprador().getNif())
                && contract.getComprador().getCorreoElectronico() != null && !"".equals(contract.getComprador().getCorreoElectronico())
                && contract.getComprador().getDireccion() != null && !"".equals(contract.getComprador().getDireccion())
                && contract.getComprador().getProvincia() != null && !"".equals(contract.getComprador().getProvincia())) {
            localContract = new ContractItem(getString(R.string.lover2), contract.getComprador().getNombre() + " " + contract.getComprador().getApellidos(),
                    "\r\n" + contract.getComprador().getCorreoElectronico(), R.drawable.face, getString(R.string.completed));
        }else if (contract != null && contract.getComprador() != null) {
            // A buyer that exists but is incomplete still shows whatever name and email it has,
            // with each missing one replaced through ffv by its placeholder text. Example: a name
            // but a null email gives that name and the notCompleted text.
            localContract = new ContractItem(getString(R.string.lover2), ffv(contract.getComprador().getNombre(), getString(R.string.lover2name)),
                    ffv(contract.getComprador().getCorreoElectronico(), getString(R.string.notCompleted)), R.drawable.face, getString(R.string.uncompleted));

        }else {
            // No contract or no buyer at all: both texts are placeholders.
            localContract = new ContractItem(getString(R.string.lover2), getString(R.string.lover2name), getString(R.string.notCompleted), R.drawable.face, getString(R.string.uncompleted));
        }

        ret.add(localContract);


        final ContractItem saleContract;

        // The seller row follows the same three-way rule as the buyer, using the lover1 strings.
        if (contract != null && contract.getVendedor() != null && contract.getVendedor().getNombre() != null && !"".equals(contract.getVendedor().getNombre())
                && contract.getVendedor().getApellidos() != null && !"".equals(contract.getVendedor().getApellidos())
                && contract.getVendedor().getNif() != null && !"".equals(contract.getVendedor().getNif())
                && contract.getVendedor().getCorreoElectronico() != null && !"".equals(contract.getVendedor().getCorreoElectronico())
                && contract.getVendedor().getDireccion() != null && !"".equals(contract.getVendedor().getDireccion())
                && contract.getVendedor().getProvincia() != null && !"".equals(contract.getVendedor().getProvincia())) {

            saleContract = new ContractItem(getString(R.string.lover1), contract.getVendedor().getNombre() + " " + contract.getVendedor().getApellidos(),
                    "\r\n" + contract.getVendedor().getCorreoElectronico(), R.drawable.face, getString(R.string.completed));
        }else if (contract != null && contract.getVendedor() != null) {

            saleContract = new ContractItem(getString(R.string.lover1), ffv(contract.getVendedor().getNombre(), getString(R.string.lover1name)),
                    ffv(contract.getVendedor().getCorreoElectronico(), getString(R.string.notCompleted)), R.drawable.face, getString(R.string.uncompleted));

        }else {
            saleContract = new ContractItem(getString(R.string.lover1), getString(R.string.lover1name), getString(R.string.notCompleted), R.drawable.face, getString(R.string.uncompleted));
        }

        ret.add(saleContract);

        return ret;
    }

    /**
     * Returns the first argument unless it is null or empty, otherwise the second; ffv(null, "x")
     * gives "x" and ffv("a", "x") gives "a".
     */
    public static String ffv(final String argValue, final String argValue2) {
        return argValue == null || "".equals(argValue) ? argValue2 : argValue;
    }

    /**
     * Tests the branches in order: estado 0 for the creator, then estado 1, 2 and 4, then a
     * catch-all. An estado 0 contract seen by anyone but the creator, a null contract, estado 3 or
     * any other value reaches the last branch, which offers only reject.
     */
    public final void updateButtons() {

        // Hidden first; only the estado 0 and estado 1 branches show it again, so states 2, 4 and
        // the catch-all leave it hidden.
        infoLabel.setVisibility(View.GONE);

        // The user must be signed in and the creator's email must equal getIdentifier().
        if (user != null && contract!= null && contract.getEstado()==0 && contract.getCreador().getCorreoElectronico().equals(getIdentifier())) {
        // Publish is offered only when all three rows read completed.
        if (adapter.items.get(0).status.equals(getString(R.string.completed)) && adapter.items.get(1).status.equals(getString(R.string.completed)) && adapter.items.get(2).status.equals(getString(R.string.completed)) ){
            goButton.setText(getResources().getString(R.string.publicar));
            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The touch block and spinner are lifted again before the dialog appears, so
                    // the dialog itself remains usable.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progressBar.setVisibility(View.VISIBLE);
                    final String title = getString(R.string.publish);
                    final String message = getString(R.string.publishOk);
                    dialog.setTitle(title); // Sets the title to the AlertDialog
                    // Pressing OK hands this activity to SetStatus1Listener; since every action
                    // rebinds the positive button, the listener always matches the last action
                    // tapped.
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new SetStatus1Listener(ContractActivity.this));
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    dialog.setMessage(message); // Sets the message to the AlertDialog
                    dialog.show(); // Shows the AlertDialog to the user
                }
            });
            goButton.setVisibility(View.VISIBLE);
            infoLabel.setText(getString(R.string.infoPublish));
        }else {
            // Incomplete rows: the publish button is hidden and the label ends up with the
            // infoFill text.
            goButton.setVisibility(View.GONE);
            infoLabel.setText(getString(R.string.infoPublish));
            infoLabel.setText(getString(R.string.infoFill));
        }
                infoLabel.setVisibility(View.VISIBLE);
                // In this state the cancel button deletes the document from "Contratos" instead of
                // rejecting.
                cancelButton.setText(getResources().getString(R.string.eliminar));
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAd();
                        // Without a stored id there is no document to delete, so the click does
                        // nothing beyond showAd().
                        if (contract != null && contract.getId() != null && !"".equals(contract.getId())) {
                            // Success reaches FinishOnSuccessListener on the main thread; failures
                            // go to EmptyFailureListener, which leaves the screen as it is.
                            ffs.collection("Contratos").document(contract.getId())
                                    .delete().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FinishOnSuccessListener(ContractActivity.this)).addOnFailureListener(new EmptyFailureListener());
                        }
                    }
                });

        }else if (contract!= null && contract.getEstado()==1 ) {

                // Estado 1: only the seller, matched by email against getIdentifier(), can accept,
                // and only when all three rows are complete.
                if (user != null && contract.getVendedor() != null && contract.getVendedor().getCorreoElectronico().equals(getIdentifier()) && adapter.items.get(0).status.equals(getString(R.string.completed)) && adapter.items.get(1).status.equals(getString(R.string.completed)) && adapter.items.get(2).status.equals(getString(R.string.completed)) ){
                    goButton.setText(getResources().getString(R.string.aceptar));
                    goButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            progressBar.setVisibility(View.VISIBLE);
                            final String title = getString(R.string.accept);
                            final String message = getString(R.string.acceptOk);
                            dialog.setTitle(title); // Sets the title to the AlertDialog
                            // OK hands over to SetStatus2Listener.
                            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new SetStatus2Listener(ContractActivity.this));
                            progressBar.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            dialog.setMessage(message); // Sets the message to the AlertDialog
                            dialog.show(); // Shows the AlertDialog to the user
                        }
                    });
                    goButton.setVisibility(View.VISIBLE);
                    infoLabel.setText(getString(R.string.infoAccept));
                } else {
                    goButton.setVisibility(View.GONE);
                    infoLabel.setText(getString(R.string.infoFill));
                }
                infoLabel.setVisibility(View.VISIBLE);
                // Rejection is offered to any viewer in this state, not only the seller.
                cancelButton.setText(getResources().getString(R.string.rechazar));
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // showRejectResult lifts the touch block and spinner again just before its
                        // dialog opens.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        progressBar.setVisibility(View.VISIBLE);
                        showRejectResult(ContractActivity.this);
                    }
                });

        }else if (contract!= null && contract.getEstado()==2) {

                // Estado 2: only the buyer gets the pay action; row statuses are not checked in
                // this branch.
                if (user != null && contract.getComprador() != null && contract.getComprador().getCorreoElectronico().equals(getIdentifier())) {
                    goButton.setText(getResources().getString(R.string.pagar));
                    goButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contract.getVehiculo().getPrecio();
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            progressBar.setVisibility(View.VISIBLE);
                            final String title = getString(R.string.confirm);
                            final String message = getString(R.string.confirmOk);
                            dialog.setTitle(title); // Sets the title to the AlertDialog
                            // OK hands over to SetStatus3Listener.
                            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new SetStatus3Listener(ContractActivity.this));
                            progressBar.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            dialog.setMessage(message); // Sets the message to the AlertDialog
                            dialog.show(); // Shows the AlertDialog to the user
                        }
                    });
                } else {
                    goButton.setVisibility(View.GONE);
                }
                cancelButton.setText(getResources().getString(R.string.rechazar));
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        progressBar.setVisibility(View.VISIBLE);
                        showRejectResult(ContractActivity.this);
                    }
                });

        }else if (contract!= null && contract.getEstado()==4) {

                // Estado 4: the creator can recover the contract as a new document; nobody gets a
                // cancel action in this state.
                if (user != null && contract.getCreador() != null && contract.getCreador().getCorreoElectronico().equals(getIdentifier())) {
                    goButton.setText(getResources().getString(R.string.recuperar));
                    goButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            progressBar.setVisibility(View.VISIBLE);
                            // The clone, set to estado 0, replaces the field before saving, so the
                            // success callback below reads the new object.
                            final Contrato contrato = (Contrato) contract.clone();
                            contrato.setEstado(0, ContractActivity.this);
                            contract = contrato;
                            // add() creates a document with a generated id, which is only known in
                            // onSuccess, so the contract is written a second time there with its
                            // id set.
                            ffs.collection("Contratos").add(contract).addOnSuccessListener(new OnSuccessListener<com.google.firebase.firestore.DocumentReference>() {
                                @Override
                                public void onSuccess(final com.google.firebase.firestore.DocumentReference argDocRef) {
                                    // The last segment of the new document's path is its generated
                                    // id; finish() follows without waiting for the second write.
                                    contract.setId(argDocRef.key.path.getLastSegment());
                                    ffs.collection("Contratos").document(contract.getId()).set(contract);
                                    progressBar.setVisibility(View.GONE);
                                    finish();
                                }
                            }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                                @Override
                                public void onFailure(final Exception argException) {
                                    // On failure a toast shows the otroEthereumId string and the
                                    // activity closes as well.
                                    Toast.makeText(getApplicationContext(), getString(R.string.otroEthereumId), Toast.LENGTH_SHORT).show();
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    progressBar.setVisibility(View.GONE);
                                    finish();
                                }
                            });
                        }
                    });
                } else {
                    goButton.setVisibility(View.GONE);
                }
                    cancelButton.setVisibility(View.GONE);

            } else {
                // Catch-all: no go action, only reject.
                goButton.setVisibility(View.GONE);
                cancelButton.setText(getResources().getString(R.string.rechazar));
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        progressBar.setVisibility(View.VISIBLE);
                        showRejectResult(ContractActivity.this);
                    }
                });
            }
    }

    /**
     * Shared by every reject button: fills the activity's dialog with the reject texts and
     * SetStatus4Listener, then clears the touch block and spinner that the caller set before
     * showing it. Needs an activity that has run onCreate, since dialog and progressBar are read
     * from it.
     */
    public static void showRejectResult(final ContractActivity contractActivity) {
        final String title = contractActivity.getString(R.string.reject);
        final String message = contractActivity.getString(R.string.rejectOk);
        contractActivity.dialog.setTitle(title); // Sets the title to the AlertDialog
        contractActivity.dialog.setButton(AlertDialog.BUTTON_POSITIVE, contractActivity.getString(R.string.ok), new SetStatus4Listener(contractActivity));
        contractActivity.progressBar.setVisibility(View.GONE);
        contractActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        contractActivity.dialog.setMessage(message); // Sets the message to the AlertDialog
        contractActivity.dialog.show(); // Shows the AlertDialog to the user
    }

    /**
     * Sets estado on the contract and overwrites its Firestore document by id, finishing the
     * activity once the write succeeds on the main thread; a failed write leaves the activity
     * open. Requires a non-null contract with a stored id, as neither is checked here.
     */
    public final void updateContractState(final int argStatus) {
        showAd();
        contract.setEstado(argStatus, this);
        ffs.collection("Contratos").document(contract.getId()).set(contract).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                finish();
            }
        }).addOnFailureListener(new EmptyFailureListener());
    }

    /**
     * Only the contract is kept; onCreate rebuilds the rows from it, while save is not kept.
     */
    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        saveInstanceState.putSerializable("contrato", contract);
    }

    /**
     * When the intent asked to save ("yes"), writes the contract back with its current estado,
     * which finishes the activity on success. The write is not awaited, so the progress and touch
     * block set here are cleared at once, and updateButtons then refreshes the actions.
     */
    @Override
    public final void goNextActivity() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.VISIBLE);
        if (save!=null && save.equals("yes")) {
            updateContractState(contract.getEstado());
        }
        progressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        updateButtons();
    }

}
