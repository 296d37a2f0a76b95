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

import c9.q_2;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FacebookAuthCredential;

import f6.b_2;

import g6.n_2;

import i4.a0_2;
import i4.c0_2;
import i4.y;

import j3.r_2;
import j3.u_2;

import java.util.Arrays;

import y3.d_2;

public class LoginActivity extends CoincarActivity {

    public SignInButton signButton;
    public ProgressBar progressBar;
    public LoginButton facebookButton;
    public d_2 callbackManager;

    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new d.c_2(),
            new ActivityResultCallback() {
                @Override
                public void onActivityResult(final Object argVal) {
                    final ActivityResult arg = ((ActivityResult)(argVal));

                    final Intent data = arg.getData();
                    final int resultCode = arg.getResultCode();

                    if (resultCode == RESULT_OK) {
                        // Reads the Google sign-in result carried by the returned intent
                        final b_2 result;
                        if (data == null) {
                            result = new b_2(null, Status.r);
                        } else {
                            final Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                            final GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                            if (signInAccount == null) {
                                result = new b_2(null, status == null ? Status.r : status);
                            } else {
                                result = new b_2(signInAccount, Status.p);
                            }
                        }
                        handleSignInResult(result);
                    }else {
                        callbackManager.a(resultCode, resultCode, data);
                    }
                }
            });

    private void handleSignInResult(final b_2 completedTask) {
        final boolean res = completedTask.k.l <= 0;
        if (res) {
            final GoogleSignInAccount account = completedTask.l;
            if (account != null) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.VISIBLE);
                signButton.setVisibility(View.GONE);
                facebookButton.setVisibility(View.GONE);
                final String idToken = account.m;
                final q_2 credential = new q_2(idToken, null);    // token id de google
                firebaseAuth.d(credential)
                        .addOnCompleteListener(LoginActivity.this, new LoginFailureCallback(LoginActivity.this));
                return;
            }
        }
        Toast.makeText(LoginActivity.this, R.string.notSignIn, Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void goLogInActivity() {
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k3.q_2.a_2.b(getApplication(), null);
        setContentView(R.layout.activity_login);
        signButton = findViewById(R.id.sign);
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                signIn();
            }
        });
        progressBar = findViewById(R.id.progressBar);
        callbackManager = new d_2();
        facebookButton = findViewById(R.id.signFacebook);
        facebookButton.setPermissions(Arrays.asList("email"));
        final r_2<c0_2> facebookCallback = new r_2<c0_2>() {
            @Override
            public void a() {

            }

            @Override
            public void b(final u_2 error) {

            }

            @Override
            public void c(final c0_2 loginResult) {
                final FacebookAuthCredential credential = new FacebookAuthCredential(
                        loginResult.accessToken.token, loginResult.accessToken.userId);
                firebaseAuth.d(credential)
                        .addOnCompleteListener(LoginActivity.this, new LoginSuccessCallback(LoginActivity.this));
            }
        };
        // Registers the callback on the button's login manager
        final a0_2 loginManager = facebookButton.getLoginManager();
        if (!(callbackManager instanceof d_2)) {
            throw new u_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        final int requestCode = d_2.c_2.Login.d();
        final y loginCallback = new y(loginManager, facebookCallback);
        callbackManager.a.put(requestCode, loginCallback);
        final j3.n_2 registeredManager = facebookButton.H;
        if (registeredManager == null) {
            facebookButton.H = callbackManager;
        } else if (registeredManager != callbackManager) {
            Log.w(LoginButton.J,
                    "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
        }
    }

    private void signIn() {
        final signin.AuthClient googleSignInClient = googleApiClient;
        final Context context = googleSignInClient.a;
        final int mode = googleSignInClient.f() - 1;
        final Intent signInIntent;
        // Builds the sign-in intent that matches the client's implementation mode
        if (mode == 2) {
            final GoogleSignInOptions options = (GoogleSignInOptions) googleSignInClient.d;
            n_2.a.a("getFallbackSignInIntent()");
            signInIntent = n_2.a(context, options);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        } else if (mode == 3) {
            signInIntent = n_2.a(context, (GoogleSignInOptions) googleSignInClient.d);
        } else {
            final GoogleSignInOptions options = (GoogleSignInOptions) googleSignInClient.d;
            n_2.a.a("getNoImplementationSignInIntent()");
            signInIntent = n_2.a(context, options);
            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
        }
        signInLauncher.launch(signInIntent);
    }
}
