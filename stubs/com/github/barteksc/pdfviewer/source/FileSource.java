// Stand-in for the AndroidPdfViewer library: a file-backed document source.
package com.github.barteksc.pdfviewer.source;

import java.io.File;

public class FileSource {
    public final int kind;
    public final File file;

    /**
     * The library's FileSource is built from the file alone, with no kind.
     */
    public FileSource(final int kind, final File file) {
        this.kind = kind;
        this.file = file;
    }
}
