/*
 * Dialog button handler that sets the contract's state to 3, ignoring which button or dialog
 * fired.
 */
package app.ui;

import es.evriria.roomdays.ContractActivity;

public final class SetStatus3Listener implements  android.content.DialogInterface.OnClickListener{

    public final ContractActivity activity;

    public SetStatus3Listener(ContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface di, int what) {
        activity.updateContractState(3);
    }
}
