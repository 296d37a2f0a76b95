/*
 * Signs a user in with Google or Facebook and passes the resulting credential to firebaseAuth with
 * a completion callback. The Google button builds a sign-in intent in signIn and launches it
 * through signInLauncher. The launcher's callback turns the returned intent into a
 * GoogleSignInResult for handleSignInResult, which builds a GoogleAuthCredential from the
 * account's token; results other than RESULT_OK go to callbackManager instead. For Facebook,
 * onCreate registers a LoginActivityResultCallback whose onSuccess builds a
 * FacebookAuthCredential. Completion is left to LoginFailureCallback for Google and
 * LoginSuccessCallback for Facebook.
 */
package es.evriria.roomdays;

import app.ui.LoginFailureCallback;
import app.ui.LoginSuccessCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginActivityResultCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInIntents;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;

import java.util.Arrays;

public class LoginActivity extends CoincarActivity {

    public SignInButton signButton;
    public ProgressBar progressBar;
    public LoginButton facebookButton;
    /**
     * Created in onCreate; the launcher callback forwards results other than RESULT_OK to it, so
     * it must exist before any result returns.
     */
    public CallbackManagerImpl callbackManager;

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                @Override
                public void onActivityResult(final Object argVal) {
                    final ActivityResult arg = ((ActivityResult)(argVal));

                    final Intent data = arg.getData();
                    final int resultCode = arg.getResultCode();

                    // Only a RESULT_OK result is parsed as a Google sign-in.
                    if (resultCode == RESULT_OK) {
                        // Reads the Google sign-in result carried by the returned intent
                        final GoogleSignInResult result;
                        // A missing intent becomes an internal-error result with no account, which
                        // handleSignInResult answers with the notSignIn toast.
                        if (data == null) {
                            result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
                        } else {
                            final Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                            final GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                            // Without an account the returned status is kept, or replaced by an
                            // internal error if it is missing too; with an account the result is
                            // marked successful whatever status was sent.
                            if (signInAccount == null) {
                                result = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                            } else {
                                result = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
                            }
                        }
                        handleSignInResult(result);
                    }else {
                        callbackManager.a(resultCode, resultCode, data);
                    }
                }
            });

    /**
     * Goes on only when the check on completedTask.k.l passes and an account is present; every
     * other case ends in the notSignIn toast.
     */
    private void handleSignInResult(final GoogleSignInResult completedTask) {
        final boolean res = completedTask.k.l <= 0;
        if (res) {
            final GoogleSignInAccount account = completedTask.l;
            if (account != null) {
                // Blocks touches and hides both sign-in buttons while the credential is processed;
                // nothing in this class restores them afterwards.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.VISIBLE);
                signButton.setVisibility(View.GONE);
                facebookButton.setVisibility(View.GONE);
                final String idToken = account.m;
                final GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);    // token id de google
                firebaseAuth.d(credential)
                        .addOnCompleteListener(LoginActivity.this, new LoginFailureCallback(LoginActivity.this));
                return;
            }
        }
        Toast.makeText(LoginActivity.this, R.string.notSignIn, Toast.LENGTH_SHORT).show();
    }


    /**
     * The empty override means calls to goLogInActivity on this activity do nothing.
     */
    @Override
    public final void goLogInActivity() {
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppEventsLogger.Companion.activateApp(getApplication(), null);
        setContentView(R.layout.activity_login);
        signButton = findViewById(R.id.sign);
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                signIn();
            }
        });
        progressBar = findViewById(R.id.progressBar);
        // Must exist before the Facebook callback is registered below.
        callbackManager = new CallbackManagerImpl();
        facebookButton = findViewById(R.id.signFacebook);
        facebookButton.setPermissions(Arrays.asList("email"));
        // onError has an empty body, so a failed Facebook login shows nothing; only onSuccess
        // carries the sign-in on.
        final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void a() {

            }

            @Override
            public void onError(final FacebookException error) {

            }

            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The credential pairs the access token with its user id; completion goes to
                // LoginSuccessCallback.
                final FacebookAuthCredential credential = new FacebookAuthCredential(
                        loginResult.accessToken.token, loginResult.accessToken.userId);
                firebaseAuth.d(credential)
                        .addOnCompleteListener(LoginActivity.this, new LoginSuccessCallback(LoginActivity.this));
            }
        };
        // Registers the callback on the button's login manager
        final LoginManager loginManager = facebookButton.getLoginManager();
        // With the field declared as CallbackManagerImpl, this test fails only when it is null.
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // The callback is keyed by the Facebook login request code from RequestCodeOffset.
        final int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        final LoginActivityResultCallback loginCallback = new LoginActivityResultCallback(loginManager, facebookCallback);
        callbackManager.a.put(requestCode, loginCallback);
        final CallbackManager registeredManager = facebookButton.H;
        // If the button already holds a different manager, that one is left in place and only a
        // warning is logged.
        if (registeredManager == null) {
            facebookButton.H = callbackManager;
        } else if (registeredManager != callbackManager) {
            Log.w(LoginButton.J,
                    "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
        }
    }

    /**
     * Chooses the sign-in intent from googleSignInClient.f() minus one, reading the context and
     * options from the client, and launches it through signInLauncher so the result returns to the
     * callback above rather than to onActivityResult.
     */
    private void signIn() {
        final GoogleSignInClient googleSignInClient = googleApiClient;
        final Context context = googleSignInClient.a;
        final int mode = googleSignInClient.f() - 1;
        final Intent signInIntent;
        // Builds the sign-in intent that matches the client's implementation mode
        if (mode == 2) {
            final GoogleSignInOptions options = (GoogleSignInOptions) googleSignInClient.d;
            SignInIntents.logger.d("getFallbackSignInIntent()");
            signInIntent = SignInIntents.signInIntent(context, options);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        } else if (mode == 3) {
            signInIntent = SignInIntents.signInIntent(context, (GoogleSignInOptions) googleSignInClient.d);
        } else {
            final GoogleSignInOptions options = (GoogleSignInOptions) googleSignInClient.d;
            SignInIntents.logger.d("getNoImplementationSignInIntent()");
            signInIntent = SignInIntents.signInIntent(context, options);
            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
        }
        signInLauncher.launch(signInIntent);
    }
}
