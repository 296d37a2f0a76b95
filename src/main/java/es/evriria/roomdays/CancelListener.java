/*
 * Dialog button listener that does nothing; the dialog just closes.
 */
package es.evriria.roomdays;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
    }
}
