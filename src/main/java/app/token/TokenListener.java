package app.token;

/**
 * Receives the outcome of a token request; true means the outcome was handled.
 */
public interface TokenListener {

  boolean handleError(Exception exception);

  boolean handleTokenResult(entry.TokenEntry result);
}
