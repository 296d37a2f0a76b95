/*
 * Runs on every completion of the login task, success or failure. It hides the progress bar, makes
 * the window touchable again and shows both sign-in buttons. A toast appears only when the task
 * failed.
 */
package app.ui;

import android.view.View;

import es.evriria.roomdays.LoginActivity;

/**
 * True class of the event fired on complete of the login request
 */
public final class LoginFailureCallback implements com.google.android.gms.tasks.OnCompleteListener<Object> {

    public final LoginActivity loginActivity;

    public LoginFailureCallback(LoginActivity l) {
        this.loginActivity = l;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Object> task) {
        this.loginActivity.progressBar.setVisibility(View.GONE);
        // Undoes FLAG_NOT_TOUCHABLE; without this the screen stays unresponsive after the request.
        this.loginActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.loginActivity.signButton.setVisibility(View.VISIBLE);
        this.loginActivity.facebookButton.setVisibility(View.VISIBLE);
        // The UI is restored before this check, so both outcomes re-enable the buttons.
        if (!task.isSuccessful()) {
            android.widget.Toast.makeText(this.loginActivity.getApplicationContext(), es.evriria.roomdays.R.string.not_firebase_auth, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

}
