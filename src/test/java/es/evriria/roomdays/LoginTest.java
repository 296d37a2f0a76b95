/*
 * Robolectric tests for signing in and out: the launcher activity, Google and Facebook sign-in,
 * how ContractActivity routes by sign-in state, and the main screen's drawer actions. Each test
 * builds an activity, clicks its views or feeds a result back with receiveResult, then calls
 * idle() so queued work runs before anything is checked. Started activities are read with the
 * shadow's getNextStartedActivity, which takes each intent off the queue, so a following null
 * check proves nothing else was started. Sign-in state lives in the shared FirebaseAuth instance,
 * and the inherited helpers signIn, openMainScreen and newEmail prepare it.
 */
package es.evriria.roomdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import es.evriria.roomdays.ads.AppOpenManager;
import es.evriria.roomdays.ads.MyApplication;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginTest extends AppTest {

    /** The app starts ads and the AppOpenManager; the launcher is the signed-out login. */
    @Test
    public void startOpensSignedOutLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent must name LoginActivity, and building the activity with
        // that same intent mirrors a real launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the assertions
        // below see the resumed screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        idle();
        assertTrue(app instanceof MyApplication);
        assertTrue(MobileAdsSettingManager.b().d);
        assertFalse(MobileAdsSettingManager.b().c);
        // mActivityLifecycleCallbacks is the Application's private list, read by reflection;
        // exactly one AppOpenManager must be in it, so registering it twice would fail here.
        List<?> managers = ((List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks"))
                .stream().filter(c -> c instanceof AppOpenManager).toList();
        assertEquals(1, managers.size());
        // Right after setup, the manager's currentActivity must be the login screen that was just
        // built.
        assertEquals(login, ((AppOpenManager) managers.get(0)).currentActivity);
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.signFacebook).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.progressBar).getVisibility());
        assertFalse(login.isFinishing());
        // A signed-out launch must start nothing, so the login screen does not redirect itself.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Google sign-in; an answer without an account shows notSignIn and stays. */
    @Test
    public void googleSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sign).performClick();
        // The click must start the Google sign-in request, which is recognised only by its action.
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.getAction());
        // An OK result whose Intent is empty carries no account; the screen must treat it as a
        // failed sign-in: it shows notSignIn, leaves no user and starts nothing.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(login.getString(R.string.notSignIn), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().f);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.sign).performClick();
        // The request is taken from the queue again because the first one was already consumed.
        request = shadowOf(login).getNextStartedActivity();
        String me = newEmail();
        // The successful answer carries a GoogleSignInAccount built from an ID token for a fresh
        // e-mail, under the "googleSignInAccount" extra.
        Intent answer = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(idToken(me, "Ana")));
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
        // A successful sign-in must set the account id to that e-mail, open PrincipalActivity and
        // finish the login screen.
        assertEquals(me, FirebaseAuth.getInstance().f.getAccountId());
        assertEquals(PrincipalActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
    }

    /** Facebook sign-in via the app's callback; each user in turn is known by their own uid. */
    @Test
    public void facebookSignIn() throws InterruptedException {
        // Two rounds show that the second user, who signs in after the first has logged out, is
        // identified by their own uid and not by the first one's.
        for (int i = 0; i < 2; i++) {
            // A fresh e-mail behind the "fb-" prefix makes each round's uid unique.
            String uid = "fb-" + newEmail();
            ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
            LoginActivity login = screen.get();
            login.findViewById(R.id.signFacebook).performClick();
            Intent request = shadowOf(login).getNextStartedActivity();
            assertEquals("com.facebook.login.LOGIN", request.getAction());
            Intent answer = new Intent().putExtra("access_token", "token").putExtra("user_id", uid);
            shadowOf(login).receiveResult(request, Activity.RESULT_OK, answer);
            idle();
            // After a Facebook sign-in the account id is null, unlike after a Google sign-in, so
            // the uid is known only through getIdentifier().
            assertNull(FirebaseAuth.getInstance().f.getAccountId());
            assertEquals(PrincipalActivity.class.getName(), nextStarted(login));
            assertNull(shadowOf(login).getNextStartedActivity());
            assertTrue(login.isFinishing());
            assertEquals(uid, login.getIdentifier());
            screen.pause().stop().destroy(); // the system stops a finished screen

            ActivityController<PrincipalActivity> next = openMainScreen();
            PrincipalActivity main = next.get();
            // For a Facebook user, the header field that holds the e-mail must show the uid
            // instead.
            assertEquals(uid, ((TextView) main.findViewById(R.id.usuarioEmail)).getText().toString());
            // Logging out clears the user before the next round starts, so the second round starts
            // signed out.
            main.findViewById(R.id.nav_logout).performClick();
            assertBackToLogin(main);
            next.pause().stop().destroy();
        }
    }

    /** A signed-out ContractActivity goes to a cleared-task login; signed in it stays. */
    @Test
    public void authRouting() {
        String me = newEmail();
        // The same intent is used twice, once signed out and once signed in, so only the sign-in
        // state differs between the two halves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractActivity.class)
                .putExtra("contrato", store(me, me, newEmail(), 0));
        ContractActivity out = Robolectric.buildActivity(ContractActivity.class, intent).setup().get();
        idle();
        Intent next = shadowOf(out).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the login start a new task, so pressing back cannot
        // return to the contract screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(out.isFinishing());

        // After signIn, the same intent must open the contract screen without a redirect.
        signIn(me);
        ContractActivity in = Robolectric.buildActivity(ContractActivity.class, intent).setup().get();
        idle();
        assertNull(shadowOf(in).getNextStartedActivity());
        assertFalse(in.isFinishing());
    }

    /** Privacy policy opens Chrome, else any browser; log out and revoke return to login. */
    @Test
    public void drawerMenu() throws InterruptedException {
        ActivityController<PrincipalActivity> first = principal();
        PrincipalActivity a = first.get();
        // The first attempt must be a VIEW intent for the policy page that is tied to one set
        // browser package.
        Intent view = openPolicy(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://www.freeprivacypolicy.com/"));
        assertEquals("com.android.chrome", view.getPackage());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // A handler is registered only for the same intent without a package; with checkActivities
        // on, starting the package-bound intent throws ActivityNotFoundException, so the screen
        // has to retry without the package.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(view).setPackage(null), browser);
        shadowOf(a.getApplication()).checkActivities(true);
        Intent any = openPolicy(a);
        // The check is switched off again so that later starts in this test do not need registered
        // handlers.
        shadowOf(a.getApplication()).checkActivities(false);
        assertEquals(view.getData(), any.getData());
        assertNull(any.getPackage());

        a.findViewById(R.id.nav_logout).performClick();
        assertBackToLogin(a);
        first.pause().stop().destroy(); // the system stops a finished screen

        // Revoking is tried on a freshly signed-in screen, because the logout above has already
        // cleared the user.
        PrincipalActivity b = principal().get();
        b.findViewById(R.id.revoke).performClick();
        assertBackToLogin(b);
    }

    /**
     * Signs in a new user and opens the main screen, returning its controller so the caller can
     * destroy it.
     */
    private static ActivityController<PrincipalActivity> principal() throws InterruptedException {
        signIn(newEmail());
        return openMainScreen();
    }

    /**
     * The menu item first shows a confirmation dialog; only its positive button starts the viewer,
     * which is then read from the application's shadow.
     */
    private static Intent openPolicy(Activity a) {
        a.findViewById(R.id.nav_privacy_policy).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(a.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks the whole logout result: no user is left, LoginActivity is the only activity started,
     * and the screen is finishing.
     */
    private static void assertBackToLogin(Activity a) {
        idle();
        assertNull(FirebaseAuth.getInstance().f);
        assertEquals(LoginActivity.class.getName(), nextStarted(a));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    /**
     * Consumes the next started intent; if nothing was started it throws NullPointerException, so
     * the test fails here.
     */
    private static String nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
