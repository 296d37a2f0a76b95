// Stand-in for androidx.appcompat: AlertDialog and its Builder.
package androidx.appcompat.app;

import android.content.Context;

/** The framework dialog: setTitle, setMessage, setButton and show come from it. */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(final Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;

        public Builder(final Context context) {
            this.context = context;
        }

        /**
         * A bare dialog; the library's Builder applies the title, message and buttons set on it.
         */
        public AlertDialog create() {
            return new AlertDialog(context);
        }
    }
}
