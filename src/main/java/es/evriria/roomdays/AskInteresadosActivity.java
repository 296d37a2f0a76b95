/*
 * Screen that asks for the seller and buyer e-mails of a contract, sets them on it, moves it to
 * state 1 and hands it back to the caller under the "contrato" key with RESULT_OK. The contract
 * comes from the launching intent on first creation and from the saved bundle after a restart, and
 * onSaveInstanceState writes it under the same key. One AlertDialog is reused for every error
 * message shown here.
 */
package es.evriria.roomdays;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import es.evriria.roomdays.entities.Contrato;
import es.evriria.roomdays.entities.Usuario;

public class AskInteresadosActivity extends CoincarActivity {
    public EditText buyerEmailInput;
    public ProgressBar progressBar;
    public EditText sellerEmailInput;
    public String sellerEmail;
    public String buyerEmail;
    /**
     * Null when the activity was started without extras; the seller field then stays empty and the
     * error dialog is shown.
     */
    public Contrato contract;
    public AlertDialog alertDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate already called reloadAd; the null checks and loading flags in
        // CoincarActivity make this second call start no load for a slot that is loaded or already
        // loading.
        reloadAd();
        setContentView(R.layout.activity_askinteresados);
        Button publicarButton = (Button) findViewById(R.id.publicarLovers);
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
        AlertDialog.Builder builder = new AlertDialog.Builder (                this);
        alertDialog = builder.create();
        alertDialog.setTitle(getString(R.string.publish));
        // OK closes the whole screen, not just the dialog, and sets no result, so the caller gets
        // the default cancelled result.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish ();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,  getString(R.string.cancel), new CancelListener());
        // A null contract or a contract without a creator throws inside this block, and the catch
        // turns that into the email2Empty message instead of a crash.
        try {
            progressBar = (ProgressBar) findViewById(R.id.progressBarAskLovers);
            sellerEmailInput = (EditText) findViewById(R.id.asklover1);
            buyerEmailInput = (EditText) findViewById(R.id.asklover2);
            sellerEmailInput.setText(contract.getCreador().getCorreoElectronico());
        } catch (Exception e) {
            alertDialog.setMessage(getString(R.string.email2Empty));
            alertDialog.show();
        }
        publicarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sellerEmail = sellerEmailInput.getText().toString();
                buyerEmail = buyerEmailInput.getText().toString();
                // Only fully empty text is refused; a field holding just spaces passes this check.
                if(sellerEmail.equals("") || buyerEmail.equals("")) {
                    alertDialog.setMessage(getString(R.string.passEmpty));
                    alertDialog.show();
                } else {
                    // Blocks touches on the window so the button cannot be pressed a second time
                    // while the contract is updated; the screen then finishes without clearing the
                    // flag.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progressBar.setVisibility(View.VISIBLE);
                    Usuario usuario = new Usuario();
                    usuario.setCorreoElectronico(sellerEmail);
                    // Seller and buyer each get a fresh Usuario that holds only the typed e-mail,
                    // replacing any user objects the contract held before.
                    contract.setVendedor(usuario);
                    usuario = new Usuario();
                    usuario.setCorreoElectronico(buyerEmail);
                    contract.setComprador(usuario);
                    // State 1 is one of the two states (0 and 1) in which CompradorActivity still
                    // shows its save button.
                    contract.setEstado(1, AskInteresadosActivity.this);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("contrato", contract);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish ();
                }
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarAskLovers);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });
        AlertDialog.Builder extraBuilder = new AlertDialog.Builder(this);
        extraBuilder.create();
    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        saveInstanceState.putSerializable("contrato", contract);
    }

    /**
     * Left empty so the auth listener inherited from CoincarActivity does not leave this screen
     * for PrincipalActivity once a signed-in user is seen.
     */
    @Override
    public final void goNextActivity() {

    }

}
