/*
 * Completion handler for the login task. It always hides the progress bar and makes the window
 * touchable again. On success it sets the static CoincarActivity.user before calling
 * goNextActivity; on failure it shows a toast.
 */
package app.ui;

import android.view.View;

import es.evriria.roomdays.CoincarActivity;
import es.evriria.roomdays.LoginActivity;

import java.util.Date;

import sdk.Session;

/**
 * True class of the event fired on complete of the login request
 */
public final class LoginSuccessCallback implements com.google.android.gms.tasks.OnCompleteListener<Object> {

    public final LoginActivity loginActivity;

    public LoginSuccessCallback(LoginActivity l) {
        this.loginActivity = l;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Object> task) {
        this.loginActivity.progressBar.setVisibility(View.GONE);
        // Unlike LoginFailureCallback, this leaves the sign-in buttons' visibility unchanged.
        this.loginActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (task.isSuccessful()) {
            Date defaultDate = Session.defaultDate;
            Session.Tracker.current();
            // Set before goNextActivity, so the value is already in place when navigation starts.
            CoincarActivity.user = this.loginActivity.firebaseAuth.f;
            this.loginActivity.goNextActivity();
        } else {
            // Shows a fixed English message rather than a string resource.
            android.widget.Toast.makeText(this.loginActivity, "Authentication failed.", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

}
