// Stand-in for androidx.appcompat's DrawerArrowDrawable: a plain grey square.
package g;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class d_2 extends ColorDrawable {

    public d_2() {
        super(Color.GRAY);
    }

    /** 0 = menu (drawer closed), 1 = arrow (drawer open); kept as the level, 0..10000. */
    public void setProgress(final float progress) {
        setLevel(Math.round(progress * 10000));
    }
}
