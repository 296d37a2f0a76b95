// Stand-in for Firebase internals: library version info.
package library;

import android.content.Context;

public final class LibraryInfo {
    private LibraryInfo() {
    }

    public interface ContextExtractor {
        String getInstallerPackage(Context context);
    }
}
