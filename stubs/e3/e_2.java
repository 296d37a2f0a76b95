// Stand-in for the Glide image loader: target base.
package e3;

import android.widget.ImageView;

public abstract class e_2 {
    public final ImageView view;

    protected e_2(final ImageView view) {
        this.view = view;
    }
}
