// Stand-in for the AndroidPdfViewer library: a file-backed document source.
package pdfsource;

import java.io.File;

public class PdfFileSource {
    public final int kind;
    public final File file;

    public PdfFileSource(final int kind, final File file) {
        this.kind = kind;
        this.file = file;
    }
}
