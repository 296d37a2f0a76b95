/*
 * Builds the contract's text lines first and then draws them as one PDF page; all of this work
 * happens in the constructor. Lines go in order: app name, state with its date, the period block,
 * then the seller and buyer blocks. Each block is skipped when its object is null, and each null
 * text is shown as empty. Drawing uses standard Helvetica, so every character is checked against
 * the font before it is drawn.
 */
package pdfgen;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import db.Estados;

import es.evriria.roomdays.R;
import es.evriria.roomdays.entities.Contrato;
import es.evriria.roomdays.entities.Usuario;
import es.evriria.roomdays.entities.Vehiculo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Writes the contract (state, dates, period, price, seller and buyer) to filesDir/contrato.pdf,
 * the file PdfActivity shows and shares. A null contract gives a page with the title only.
 */
public class ContractPdfGenerator {

    /**
     * Set before anything is written, so it names the target file even when writing failed; only a
     * log line shows the failure.
     */
    public File pdfFile;

    public ContractPdfGenerator(Contrato contrato, Resources resources, Context context, File filesDir) {
        pdfFile = new File(filesDir, "contrato.pdf");
        final List<String> lines = new ArrayList<>();
        lines.add(resources.getString(R.string.app_name));
        if (contrato != null) {
            // Formats with the device's default time zone and locale, so the same instant can
            // print differently on other devices.
            final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            // getNombre accepts states 0 to 5 only; this runs before the try block, so an
            // out-of-range state reaches the caller instead of being logged.
            lines.add(Estados.getNombre(contrato.getEstado(), context) + " " + fecha(df, contrato.getFechaEstado()));
            final Vehiculo v = contrato.getVehiculo();
            if (v != null) {
                lines.add(resources.getString(R.string.relation) + ": " + resources.getString(R.string.from) + " "
                        + fecha(df, v.getFechaInicio()) + " " + resources.getString(R.string.to) + " " + fecha(df, v.getFechaFin()));
                lines.add(resources.getString(R.string.precio) + ": " + texto(v.getPrecio()) + " " + texto(v.getMoneda()));
                lines.add(resources.getString(R.string.observaciones) + ": " + texto(v.getObservaciones()));
            }
            persona(lines, resources.getString(R.string.lover1), contrato.getVendedor());
            persona(lines, resources.getString(R.string.lover2), contrato.getComprador());
        }
        try (PDDocument document = new PDDocument()) {
            final PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                final PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
                content.setFont(font, 11);
                content.setLeading(16);
                // Text starts 50 points from the left and 740 from the bottom, and each newLine
                // drops 16. So the nth text line, counting from 0, sits at y = 740 - 16n, and the
                // at most 11 lines built above end near y = 580. Long lines are not wrapped.
                content.newLineAtOffset(50, 740);
                for (String line : lines) {
                    // The font has no line breaks, so each stored line break becomes a space.
                    content.showText(visible(font, line.replaceAll("[\\r\\n\\t]+", " ")));
                    content.newLine();
                }
                content.endText();
            }
            document.save(pdfFile);
        } catch (Exception e) {
            Log.e("ContractPdfGenerator", "PDF not written", e);
        }
    }

    private static void persona(List<String> lines, String rol, Usuario u) {
        if (u == null) {
            return;
        }
        // Two spaces before NIF and four-space indents on the next lines set each party block
        // apart; a null party adds no lines.
        lines.add(rol + ": " + texto(u.getNombre()) + " " + texto(u.getApellidos()) + "  NIF " + texto(u.getNif()));
        lines.add("    " + texto(u.getDireccion()) + " " + texto(u.getCodigoPostal()) + " " + texto(u.getProvincia()));
        lines.add("    " + texto(u.getTelefono()) + " " + texto(u.getCorreoElectronico()));
    }

    /** A character that the font cannot show is written as "?", so that every contract is written. */
    private static String visible(PDType1Font font, String line) {
        final StringBuilder out = new StringBuilder();
        // Works per code point, so a character outside the 16-bit range, such as an emoji, becomes
        // a single "?" rather than two; trial encoding one character at a time means a bad
        // character replaces only itself.
        line.codePoints().forEach(c -> {
            try {
                font.encode(new String(Character.toChars(c)));
                out.appendCodePoint(c);
            } catch (Exception e) {
                out.append('?');
            }
        });
        return out.toString();
    }

    private static String fecha(SimpleDateFormat df, Date date) {
        return date == null ? "" : df.format(date);
    }

    private static String texto(String value) {
        return value == null ? "" : value;
    }
}
