// Stand-in for Firebase installations: PersistedInstallationEntry, the stored installation and its token.
package com.google.firebase.installations.local;

public class PersistedInstallationEntry {
    private final int status;
    /** One datum under two names. */
    public final String value;
    public final String token;
    public final long expiresInSeconds;
    public final long issuedAtSeconds;

    public PersistedInstallationEntry(final int status, final String token, final long expiresInSeconds,
            final long issuedAtSeconds) {
        this.status = status;
        this.value = token;
        this.token = token;
        this.expiresInSeconds = expiresInSeconds;
        this.issuedAtSeconds = issuedAtSeconds;
    }

    public int getStatus() {
        return status;
    }
}
