// Stand-in for the Glide image loader: drawable image view target.
package e3;

import android.widget.ImageView;

public class d_2 extends e_2 {
    public d_2(final ImageView view) {
        super(view);
    }
}
