// Stand-in for Firebase internals: stored token record.
package entry;

public class TokenEntry {
    private final int status;
    /** One datum under two names. */
    public final String value;
    public final String token;
    public final long expiresInSeconds;
    public final long issuedAtSeconds;

    public TokenEntry(final int status, final String token, final long expiresInSeconds,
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
