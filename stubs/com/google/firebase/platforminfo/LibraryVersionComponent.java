// Stand-in for Firebase platforminfo: LibraryVersionComponent with its VersionExtractor.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    /** Reads a version string (here the installer package) from the context. */
    public interface VersionExtractor<T> {
        String getInstallerPackage(T context);
    }
}
