/*
 * Unit checks of small helpers: token expiry, token result handling, the kind-based branches of
 * DispatchHandler and ListUtil.toList. Inputs are built directly, without screens, and static
 * flags are reset first so that earlier tests cannot decide a result.
 */
package es.evriria.roomdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;

import app.lists.ListUtil;
import app.token.DispatchHandler;
import app.token.TokenResultHandler;
import app.token.TokenValidator;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.TaskCompletionSource;

public class LibraryCallsTest extends AppTest {

    /** A token is expiring when it is empty or expires within the hour. */
    @Test
    public void tokenExpiry() {
        // Creation time is given in seconds, while TokenValidator is handed a millisecond clock.
        long now = System.currentTimeMillis() / 1000;
        TokenValidator validator = new TokenValidator(System::currentTimeMillis);
        // An empty token counts as expiring even with two hours left.
        assertTrue(validator.isExpiringSoon(new PersistedInstallationEntry(3, "", 7200, now)));
        // With 1800 s left, the token expires inside the hour and counts as expiring; 7200 s in
        // the next check does not.
        assertTrue(validator.isExpiringSoon(new PersistedInstallationEntry(3, "t", 1800, now)));
        assertFalse(validator.isExpiringSoon(new PersistedInstallationEntry(3, "t", 7200, now)));
    }

    /** States 3, 4 and 5 complete the task with the entry's value; others do not. */
    @Test
    public void tokenResultCompletesOnlyForStatesThreeToFive() {
        for (int status = 0; status <= 6; status++) {
            TaskCompletionSource<String> source = new TaskCompletionSource<>();
            // Statuses 0 to 6 cover the three accepted values and values on both sides of them.
            boolean handled = new TokenResultHandler(source).handleTokenResult(new PersistedInstallationEntry(status, "v", 0, 0));
            boolean expected = status >= 3 && status <= 5;
            assertEquals(expected, handled);
            // A task that was never completed gives null here, so the check also shows that no
            // result was set.
            assertEquals(expected ? "v" : null, source.task.getResult());
        }
    }

    /** Each interface of DispatchHandler takes its branch by kind. */
    @Test
    public void dispatchByKind() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"a"});
        // apply answers from the cursor's rows: false with none, true once a row is added.
        assertEquals(false, new DispatchHandler(0).apply(cursor));
        cursor.addRow(new Object[] {1});
        assertEquals(true, new DispatchHandler(0).apply(cursor));

        // Both flags are cleared first because they are static and may have been set by earlier
        // tests.
        sdk.SdkConfig.featureEnabled = false;
        monitoring.Monitor.enabled = false;
        // Kind 0 sets only the SDK flag and kind 1 only the monitoring flag.
        new DispatchHandler(0).applyCollectionEnabled(true);
        assertTrue(sdk.SdkConfig.featureEnabled);
        assertFalse(monitoring.Monitor.enabled);
        new DispatchHandler(1).applyCollectionEnabled(true);
        assertTrue(monitoring.Monitor.enabled);

        Application app = RuntimeEnvironment.getApplication();
        // With no installer recorded, the result is the empty string, not null.
        assertEquals("", new DispatchHandler(0).getInstallerPackage(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", new DispatchHandler(0).getInstallerPackage(app));

        // An empty anonymous container is enough, because the component name depends only on the
        // kind.
        ComponentContainer container = new ComponentContainer() { };
        assertEquals("installations", new DispatchHandler(0).provideComponent(container));
        assertEquals("messaging", new DispatchHandler(1).provideComponent(container));
    }

    /** No items give the shared empty list, one a singleton, more a full copy. */
    @Test
    public void toList() {
        // assertSame checks identity: the empty case must return the shared Kotlin instance, not a
        // new list.
        assertSame(kotlin.collections.EmptyList.INSTANCE, ListUtil.toList(() -> Collections.emptyIterator()));
        assertEquals(Collections.singletonList("a"), ListUtil.toList(() -> Arrays.asList("a").iterator()));
        assertEquals(Arrays.asList("a", "b", "c"), ListUtil.toList(() -> Arrays.asList("a", "b", "c").iterator()));
    }
}
