/*
 * Shows a contract as a PDF and lets the user share it. The contract comes from the launching
 * intent's extras or from saved state, and is written back on save so it survives recreation. The
 * PDF is generated and loaded into the viewer only when goNextActivity or a permission result
 * runs, not in onCreate. Sharing finds the file by a fixed name in the files directory and turns
 * its path into a content URI.
 */
package es.evriria.roomdays;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.google.android.material.navigation.NavigationView;

import es.evriria.roomdays.entities.Contrato;

import java.io.File;

import pdfgen.ContractPdfGenerator;

public class PdfActivity extends CoincarActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public Contrato contrato;

    /**
     * Builds a generator from the contract, resources, context and files directory, then loads the
     * generator's pdfFile into the layout's PDF view.
     */
    public final void loadContractPdf(Contrato contrato) {
        final ContractPdfGenerator gen  =
                new ContractPdfGenerator(contrato, getResources(), getApplicationContext(), getFilesDir());
        final PDFView pdf = findViewById(R.id.pdfView);
        final File file   = gen.pdfFile;
        pdf.fromSource(new FileSource(1, file)).load();
    }

    public final void shareFile(String filePath) {
        final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("application/pdf");
        sharingIntent.putExtra(Intent.EXTRA_STREAM,
                Uri.parse("content://es.evriria.roomdays.customprovider" + filePath));
        try {
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.shareContract)));
        } catch (final ActivityNotFoundException anfe) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.shareContractError), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void goNextActivity() {
        loadContractPdf(contrato);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        if (savedInstanceState == null) {
            final BaseBundle extras = getIntent().getExtras();
            // When launched without extras, the contract stays null and is passed on as null to
            // later loads.
            contrato = (extras == null) ? null : (Contrato) extras.get("contrato");
        } else {
            contrato = (Contrato) savedInstanceState.getSerializable("contrato");
        }

        final Toolbar myToolbar = findViewById(R.id.toolbarPdf);
        setSupportActionBar(myToolbar);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mShare) {
            try {
                // getCanonicalPath can throw an IOException, in which case the selection is
                // reported as not handled.
                shareFile(new File(getFilesDir(), "contrato.pdf").getCanonicalPath());
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        try {
            if (id == R.id.mShare) {
                shareFile(new File(getFilesDir(), "contrato.pdf").getCanonicalPath());
                return true;
            }
            // Any item other than share, such as the toolbar's up button, closes the activity and
            // is still passed to the superclass.
            finish();
        } catch (Exception e) {
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Regenerates the PDF for every request code and grant result, whether or not permission
        // was granted.
        loadContractPdf(contrato);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        contrato = (Contrato) savedInstanceState.getSerializable("contrato");
    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        // Uses the same "contrato" key that onCreate and onRestoreInstanceState read back.
        saveInstanceState.putSerializable("contrato", contrato);
    }
}
