/*
 * Callback pair for a token request: a failure goes to handleError, a loaded entry to
 * handleTokenResult.
 */
package app.token;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Receives the outcome of a token request; true means the outcome was handled.
 */
public interface TokenListener {

  boolean handleError(Exception exception);

  boolean handleTokenResult(PersistedInstallationEntry result);
}
