/*
 * Waits on installation entries for a task and ignores errors. Each entry passes through
 * handleTokenResult, which completes resultSource only for statuses 3, 4 and 5. The boolean return
 * reports whether this listener acted.
 */
package app.token;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Completes the result source with the entry's value once the entry reaches state 3, 4 or 5.
 */

public final class TokenResultHandler implements TokenListener {

  public final com.google.android.gms.tasks.TaskCompletionSource<String> resultSource;

  public TokenResultHandler(com.google.android.gms.tasks.TaskCompletionSource<String> resultSource) {
    this.resultSource = resultSource;
  }

  @Override
  public final boolean handleError(Exception exception) {
    return false;
  }

  @Override
  public final boolean handleTokenResult(PersistedInstallationEntry result) {
    boolean isValidLink = false;

    final boolean isValidReferrer = (result.getStatus() == 3);
    final boolean isOtherInstanceValid = (result.getStatus() == 4);
    final boolean isValidHost = (result.getStatus() == 5);

    // Any other status, such as 1 or 6, returns false and leaves resultSource pending.
    if (isValidReferrer || isOtherInstanceValid || isValidHost) {
      isValidLink = true;
    }

    if (isValidLink) {
      // TaskCompletionSource.setResult throws IllegalStateException if the task is already
      // complete, so a second qualifying entry would throw.
      resultSource.setResult(result.value);
      return true;
    }

    return false;
  }
}
