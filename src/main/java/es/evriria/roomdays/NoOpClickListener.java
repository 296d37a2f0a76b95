/*
 * Dialog button listener whose click does nothing, so the button only closes the dialog.
 */
package es.evriria.roomdays;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
    }
}
