// Stand-in for androidx.appcompat: DrawerArrowDrawable, here a plain grey square.
package androidx.appcompat.graphics.drawable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class DrawerArrowDrawable extends ColorDrawable {

    public DrawerArrowDrawable() {
        super(Color.GRAY);
    }

    /** 0 = menu (drawer closed), 1 = arrow (drawer open); kept as the level, 0..10000. */
    public void setProgress(final float progress) {
        // Only the level changes and the square stays the same, unlike the library's drawable,
        // which animates between menu and arrow.
        setLevel(Math.round(progress * 10000));
    }
}
