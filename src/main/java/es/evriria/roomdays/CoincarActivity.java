/*
 * Base activity that sets up a Google sign-in client and a Firebase auth-state listener in
 * onCreate, attaches the listener in onStart and detaches it in onStop. The listener stores the
 * current user in the static user field and calls goLogInActivity when there is none, or
 * goNextActivity otherwise, which subclasses override to stay put. It also keeps two static
 * interstitial ad slots shared by every activity instance, each loaded at most once at a time and
 * loaded again after it is dismissed. logOut and revoke reset the cached Facebook uid before
 * returning to the login screen.
 */
package es.evriria.roomdays;

import android.accounts.Account;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads.LoadRequest;
import ads.ScreenContentCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import interstitial.FullScreenAd;
import interstitial.LoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Super class of all activities that require authentication
 */

public class CoincarActivity extends AppCompatActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Static, so every activity sees the user last reported by the auth listener; getIdentifier
     * requires it to be set.
     */
    public static FirebaseUser user;
    /**
     * Set to true only when getIdentifier falls back to the Facebook provider uid; logOut and
     * revoke set it back to false.
     */
    public static boolean faceBookUid = false;
    /**
     * "-1" means the Facebook uid has not been found yet. Once found, it is kept until the user
     * signs out.
     */
    public static String fBuid = "-1";
    public static FullScreenAd mInterstitialAd;
    public static FullScreenAd interstitialAd;
    /**
     * True while the first ad slot has a load in progress or a loaded ad waiting; only the dismiss
     * callback sets it back to false.
     */
    private boolean reloading=false;
    private boolean reloading2 =false;
    public GoogleSignInClient googleApiClient;
    public FirebaseAuth firebaseAuth;
    public FirebaseAuth.AuthStateListener firebaseAuthListener;

    /**
     * Empties the second slot and clears its flag before calling reloadAd, so reloadAd sees the
     * slot as free and requests a new ad.
     */
    public final ScreenContentCallback fullScreenContentCallback2 = new ScreenContentCallback() {
        @Override
        public final void onDismissed() {
            // Callback de IA cerrado
            interstitialAd = null;
            reloading2=false;
            reloadAd();
        }

    };
    public final   ScreenContentCallback fullScreenContentCallback = new ScreenContentCallback() {

        @Override
        public final void onDismissed() {
            // Callback de IA cerrado
            mInterstitialAd = null;
            reloading=false;
            reloadAd();
        }

    };

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloadAd();
        // Sign-in options built from the defaults, with ID token and e-mail requested
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.u;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(defaultOptions);
        // The scope set is copied into a new HashSet, so the adds and removes below leave the
        // scope set of u unchanged.
        HashSet scopes = new HashSet<>(defaultOptions.l);
        boolean defaultCodeFlag = defaultOptions.o;
        boolean defaultRefreshFlag = defaultOptions.p;
        String serverClientId = defaultOptions.q;
        Account account = defaultOptions.m;
        String defaultDomain = defaultOptions.r;
        HashMap defaultExtensions = GoogleSignInOptions.r(defaultOptions.s);
        String defaultSessionId = defaultOptions.t;
        String webClientId = getString(R.string.default_web_client_id);
        Preconditions.checkNotEmpty(webClientId);
        // Throws when u already carries a server client id that differs from
        // default_web_client_id; checkNotEmpty above already requires that string to be non-empty.
        Preconditions.checkArgument("two different server client ids provided",
                serverClientId == null || serverClientId.equals(webClientId));
        scopes.add(GoogleSignInOptions.v);
        // x is removed only when y is present as well; if y is absent, x stays in the set.
        if (scopes.contains(GoogleSignInOptions.y)) {
            Scope gamesScope = GoogleSignInOptions.x;
            if (scopes.contains(gamesScope)) {
                scopes.remove(gamesScope);
            }
        }
        // w is added unless an account is set and the scope set has become empty.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.w);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                defaultCodeFlag, defaultRefreshFlag, webClientId, defaultDomain, defaultExtensions, defaultSessionId);
        googleApiClient = new GoogleSignInClient(this, gso);
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuthListener = new FirebaseAuth.AuthStateListener() {
            // user is assigned inside the condition, so it holds the value read from firebaseAuth
            // even when that value is null and the login screen is opened.
            @Override
            public final void a(FirebaseAuth firebaseAuth) {
                if ((user = firebaseAuth.f) == null) {
                    goLogInActivity();
                } else {
                    goNextActivity();
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered in onStart and removed in onStop, so it only reacts while the
        // activity is started; the executed notifier is handed the same auth instance and
        // listener.
        firebaseAuth.d.add(firebaseAuthListener);
        firebaseAuth.uiExecutor.execute(new com.google.firebase.auth.AuthStateListenerNotifier(firebaseAuth, firebaseAuthListener));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (firebaseAuthListener != null) {
            firebaseAuth.d.remove(firebaseAuthListener);
        }
    }

    /**
     * Each slot loads only when it is empty and not already loading; the flag is set before the
     * load call so a second reloadAd made before onLoaded arrives does not request the same ad
     * again.
     */
    public void reloadAd() {
        if (mInterstitialAd == null && !reloading) {
            reloading=true;
            String adUnitId = getString(R.string.ca_app_pub_bloque);

            LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
            FullScreenAd.load(this, adUnitId, adRequest,
                    new LoadCallback() {

                        @Override
                        public final void onLoaded(Object ad) {
                            mInterstitialAd = (FullScreenAd)ad;
                            mInterstitialAd.setContentCallback(fullScreenContentCallback);
                        }
                    });
        }

        if (interstitialAd == null && !reloading2) {
            reloading2=true;
            String adUnitId = getString(R.string.ca_app_pub_bloque2);

            LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
            FullScreenAd.load(this, adUnitId, adRequest,
                    new LoadCallback() {

                        @Override
                        public final void onLoaded(Object ad) {
                            interstitialAd = (FullScreenAd)ad;
                            interstitialAd.setContentCallback(fullScreenContentCallback2);
                        }
                    });
        }
    }


    /**
     * Prefers the first slot and uses the second only when the first is empty; with both empty
     * nothing is shown.
     */
    public void showAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Returns the account id when it is non-empty, otherwise the uid of the first facebook.com
     * provider entry, cached in fBuid for later calls. With no such entry the result stays "-1",
     * and the providers are scanned again on the next call.
     */
    public String getIdentifier() {
        if (user.getAccountId() != null && !"".equals(user.getAccountId())) {
            return user.getAccountId();
        } else {
            faceBookUid = true;
            if (fBuid.equals("-1")) {
                for (UserInfo profile : user.getProviderData()) {
                    if (profile.getProviderId().equals("facebook.com")) {
                        fBuid = profile.getUid();
                        break;
                    }
                }
            }
            return fBuid;
        }
    }

    public void goLogInActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task before LoginActivity starts, so Back cannot
        // return to a screen that needs a signed-in user.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void goNextActivity() {
        startActivity(new Intent(this, PrincipalActivity.class));
        finish();
    }

    /**
     * The login screen opens only once the revokeAccess task completes, whether it succeeded or
     * failed; the cached Facebook state is reset before that.
     */
    public void revoke(View view) {
        firebaseAuth.e();
        fBuid = "-1";
        faceBookUid = false;
        googleApiClient.revokeAccess().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    public void onComplete(Task<Void> operation) {
                        goLogInActivity();
                    }
                });
    }

    /**
     * Same steps as revoke, but with signOut instead of revokeAccess.
     */
    public void logOut() {
        firebaseAuth.e();
        fBuid = "-1";
        faceBookUid = false;
        googleApiClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            public void onComplete(Task<Void> operation) {
                goLogInActivity();
            }
        });
    }
}
