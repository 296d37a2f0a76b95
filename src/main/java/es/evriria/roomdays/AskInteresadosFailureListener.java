/*
 * Handles a failed ask-interesados task by hiding PrincipalActivity's main progress bar and
 * re-enabling touches on its window, which returns the screen to an idle state; the exception is
 * ignored and nothing is shown to the user.
 */
package es.evriria.roomdays;

import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnFailureListener;

public final class AskInteresadosFailureListener implements OnFailureListener {

    // Gives access to PrincipalActivity through the enclosing handlers.
    public final PrincipalActivity.ContratoHandler.AskInteresadosHandler owner;

    public AskInteresadosFailureListener(PrincipalActivity.ContratoHandler.AskInteresadosHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(final Exception e) {
        owner.parent.activity.progressBarPrincipal.setVisibility(View.GONE);
        owner.parent.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
