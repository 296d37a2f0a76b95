/*
 * Decides from an entry's issue time and lifetime whether its token needs refreshing. The
 * constructor's Clock, the static instance and FID_PATTERN are stored but not read by
 * isExpiringSoon.
 */
package app.token;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.Clock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/** Checks whether a stored token is missing or about to expire. */
public final class TokenValidator {

  public static TokenValidator instance;

  /**
   * 3600 seconds, the safety margin added to the current time.
   */
  public static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);

  public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

  public final Clock storage;

  public TokenValidator(Clock s) {
    this.storage = s;
  }


  public final boolean isExpiringSoon(PersistedInstallationEntry tokenResult) {
    // TextUtils.isEmpty is true for null or "", so a missing token always counts as expiring.
    if (TextUtils.isEmpty(tokenResult.token)) {
      return true;
    }

    // Example: issued at 1000 s with a 3600 s lifetime gives 4600. At a current time of 1000 s,
    // 4600 < 4600 is false. At 1001 s the check is true, because the margin is exceeded.
    long expireInSeconds = tokenResult.expiresInSeconds + tokenResult.issuedAtSeconds;
    return expireInSeconds < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + HOUR_SECONDS;
  }
}
