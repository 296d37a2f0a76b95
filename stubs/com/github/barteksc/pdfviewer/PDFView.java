// Stand-in for the AndroidPdfViewer library: the PDF view.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.github.barteksc.pdfviewer.source.FileSource;

/** A plain View that opens the given file on load(); it draws nothing. */
public class PDFView extends View {
    /** The file last loaded, and its length in bytes (-1 when it could not be read). */
    public File file;
    public long fileLength = -1;

    public PDFView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromSource(final FileSource source) {
        return new Configurator(source);
    }

    public final class Configurator {
        private final FileSource source;

        private Configurator(final FileSource source) {
            this.source = source;
        }

        public void load() {
            file = source.file;
            try {
                // The library opens the document in the background and reports failures to an
                // error listener, while this stub reads the whole file at once and only sets -1.
                fileLength = Files.readAllBytes(file.toPath()).length;
            } catch (final IOException | RuntimeException e) {
                fileLength = -1;
            }
            invalidate();
        }
    }
}
