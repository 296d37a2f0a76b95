/*
 * Acts as one callback object for four Firebase/Facebook/persistence interfaces, and the
 * constructor's kind value picks the behaviour. applyCollectionEnabled and provideComponent branch
 * on kind: 0 takes the first branch and any other value takes the second. apply and
 * getInstallerPackage ignore kind and behave the same for every instance. The object holds no
 * state beyond kind, so one instance can be handed to several registries at once.
 */
package app.token;

import android.content.Context;
import android.database.Cursor;

import com.facebook.internal.FeatureManager;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import persistence.SqlStore;

import sdk.SdkConfig;

public final class DispatchHandler
    implements ComponentFactory, FeatureManager.Callback, SqlStore.Function, LibraryVersionComponent.VersionExtractor<Context> {

  // Selects which branch the shared callback methods run.
  public final int kind;

  public DispatchHandler(int kind) { this.kind = kind; }

  @Override
  public Object apply(Object o) {
    // The argument must be a Cursor or this throws ClassCastException; the result is Boolean true
    // for one or more rows and false for an empty result.
    Cursor cursor = (Cursor) o;
    return cursor.getCount() > 0;
  }

  @Override
  public void applyCollectionEnabled(boolean isEnabled) {
    // Only a true argument has an effect, and no branch clears a flag on false. Kind 0 sets
    // SdkConfig.featureEnabled, and other kinds start Monitor.
    switch (kind) {
      case 0:
        if (isEnabled) {
          SdkConfig.featureEnabled = true;
        }
        break;
      default:
        if (isEnabled) {
          // Skipped entirely when CrashGuard reports Monitor disabled; any Throwable from setting
          // the flag or start() goes to CrashGuard.handle instead of reaching the caller.
          if (!safety.CrashGuard.isDisabled(monitoring.Monitor.class)) {
            try {
              monitoring.Monitor.enabled = true;
              monitoring.Monitor.INSTANCE.start();
            } catch (Throwable th) {
              safety.CrashGuard.handle(monitoring.Monitor.class, th);
            }
          }
        }
        break;
    }
  }
	
  @Override
  public String getInstallerPackage(Context context) {
    String installer =
        context.getPackageManager().getInstallerPackageName(context.getPackageName());
    // An installer of null becomes an empty string; a non-null name is returned through
    // FirebaseCommonRegistrar.b.
    return installer != null ? FirebaseCommonRegistrar.b(installer) : "";
	}
  @Override
  public Object provideComponent(ComponentContainer container) {
    // Kind 0 yields the installations registrar's component and every other kind yields the
    // messaging registrar's.
    switch (kind) {
      case 0:
        return FirebaseInstallationsRegistrar.a(container);
      default:
        return FirebaseMessagingRegistrar.a(container);
    }
  }

}
