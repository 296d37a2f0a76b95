/*
 * Handles a successful ask-interesados task by hiding PrincipalActivity's progress bar and
 * re-enabling window touches. It then opens AskInteresadosActivity with the current contract
 * through the activity's mStartForResult launcher, and finally shows an ad.
 */
package es.evriria.roomdays;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnSuccessListener;

public final class AskInteresadosSuccessListener implements OnSuccessListener<Void> {

    // Gives access to PrincipalActivity through the enclosing handlers.
    public final PrincipalActivity.ContratoHandler.AskInteresadosHandler owner;

    public AskInteresadosSuccessListener(PrincipalActivity.ContratoHandler.AskInteresadosHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final Void o) {
        owner.parent.activity.progressBarPrincipal.setVisibility(View.GONE);
        owner.parent.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        final Intent updateContract = new Intent(owner.parent.activity, AskInteresadosActivity.class);
        // The contract is passed under the "contrato" key, the same key the vehicle and seller
        // screens read their contract from.
        updateContract.putExtra("contrato", owner.parent.activity.contrato);
        owner.parent.activity.mStartForResult.launch(updateContract);
        owner.parent.activity.showAd();
    }
}
