// Stand-in for Facebook login: the login button.
package com.facebook.login.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A click launches the login for result through its activity; no login screen exists here, so whoever
 * runs the app answers the intent. The answer goes to the callback manager in H.
 */
public class LoginButton extends Button {

    /** Log tag. */
    public static String J = "LoginButton";

    /** The callback manager. */
    public CallbackManager H;

    private final LoginManager loginManager = new LoginManager();
    private final ArrayList<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;

    public LoginButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Context host = context;
        // If no AppCompatActivity is found along the context chain, the launcher stays null and
        // clicks do nothing.
        while (!(host instanceof AppCompatActivity) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        if (host instanceof AppCompatActivity) {
            launcher = ((AppCompatActivity) host).registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(final ActivityResult result) {
                            if (H instanceof CallbackManagerImpl) {
                                ((CallbackManagerImpl) H).a(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), result.getResultCode(), result.getData());
                            }
                        }
                    });
        }
        setOnClickListener(v -> {
            if (launcher != null) {
                launcher.launch(new Intent("com.facebook.login.LOGIN").putStringArrayListExtra("permissions", permissions));
            }
        });
    }

    public void setPermissions(final List<String> permissions) {
        this.permissions.clear();
        this.permissions.addAll(permissions);
    }

    /**
     * Each button makes its own manager in this stub, whereas the SDK's button returns the shared
     * login manager.
     */
    public LoginManager getLoginManager() {
        return loginManager;
    }
}
