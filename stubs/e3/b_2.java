// Stand-in for the Glide image loader: bitmap image view target.
package e3;

import android.widget.ImageView;

public class b_2 extends e_2 {
    public b_2(final ImageView view) {
        super(view);
    }
}
