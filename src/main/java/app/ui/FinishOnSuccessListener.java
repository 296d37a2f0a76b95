/*
 * Closes the contract screen when a Void task succeeds; a failed task is not handled here.
 */
package app.ui;

import es.evriria.roomdays.ContractActivity;

public final class FinishOnSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {

    public final ContractActivity activity;

    public FinishOnSuccessListener(ContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void result) {
        // finish() runs on every success, with no check of state.
        this.activity.finish();
    }

}
