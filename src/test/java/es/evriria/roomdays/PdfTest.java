/*
 * Tests PdfActivity, which writes a contract to contrato.pdf in the app's files folder and shares
 * it, and CustomContentProvider, which serves files by their path. The PDF is read back with
 * PDFBox's Loader and PDFTextStripper to check its text. Sharing is checked through the chooser's
 * EXTRA_STREAM URI: the provider's authority followed by the file's canonical path. The provider
 * test builds URIs the same way and checks which paths openFile accepts.
 */
package es.evriria.roomdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import es.evriria.roomdays.entities.Contrato;

import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PdfTest extends AppTest {

    /** A signed contract is written to contrato.pdf, shown, and shared as a content URI. */
    @Test
    public void signedContractIsWrittenShownAndShared() throws Exception {
        String me = newEmail();
        Contrato contrato = store(me, me, newEmail(), 3);
        signIn(me);
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class,
                new Intent().putExtra("contrato", contrato)).setup().get();
        idle();

        // Every contract goes to this one fixed file, so a later activity overwrites it.
        File pdf = new File(activity.getFilesDir(), "contrato.pdf");
        try (PDDocument document = Loader.loadPDF(pdf)) {
            String text = new PDFTextStripper().getText(document);
            // The state 3 label and the parties' full names must appear in the extracted text.
            assertTrue(text, text.contains(activity.getString(R.string.estado3)));
            assertTrue(text, text.contains("Vende Pérez"));
            assertTrue(text, text.contains("Compra Pérez"));
        }

        shadowOf(activity).clickMenuItem(R.id.mShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared URI uses the canonical path, so the same file named by another path would not
        // match.
        assertEquals(Uri.parse("content://es.evriria.roomdays.customprovider" + pdf.getCanonicalPath()),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        // A letter outside the font is written as "?"; the file is that contract's, not the last one.
        Contrato other = store(me, me, newEmail(), 3);
        // The buyer's first name starts with a letter the PDF font lacks; only that letter may
        // turn into "?", while the rest of the name stays.
        other.getComprador().setNombre("Łucja");
        other.getVendedor().setNombre("Otro");
        Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("contrato", other)).setup();
        idle();
        // The same file, read again, must show the second contract's names, so the file is
        // rewritten for each contract.
        try (PDDocument document = Loader.loadPDF(pdf)) {
            String text = new PDFTextStripper().getText(document);
            assertTrue(text, text.contains("?ucja Pérez"));
            assertTrue(text, text.contains("Otro Pérez"));
        }
    }

    /** The provider opens a file whose path passes its check, and nothing otherwise. */
    @Test
    public void providerOpensOnlyPathsThatPassItsCheck() throws Exception {
        CustomContentProvider provider = Robolectric.setupContentProvider(
                CustomContentProvider.class, "es.evriria.roomdays.customprovider");
        File file = new File(provider.getContext().getFilesDir(), "contrato.pdf");
        // createNewFile returns false when the file already exists, so either outcome means the
        // file is there.
        assertTrue(file.createNewFile() || file.exists());
        String base = "content://es.evriria.roomdays.customprovider";

        assertNotNull(provider.openFile(Uri.parse(base + file.getCanonicalPath()), "r"));
        // This path has ".." in it and resolves to the same file, yet it must be refused.
        assertNull(provider.openFile(Uri.parse(base + file.getParent() + "/../files/contrato.pdf"), "r"));
        // A missing file gives null and no exception.
        assertNull(provider.openFile(Uri.parse(base + file.getCanonicalPath() + ".missing"), "r"));
        // Another private file of the app, outside the files folder, is not handed out.
        File other = new File(provider.getContext().getCacheDir(), "privado");
        // The file exists, so the null below comes from the path check and not from a missing
        // file.
        assertTrue(other.createNewFile() || other.exists());
        assertNull(provider.openFile(Uri.parse(base + other.getCanonicalPath()), "r"));
    }
}
