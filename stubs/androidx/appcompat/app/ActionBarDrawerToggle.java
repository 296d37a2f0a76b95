// Stand-in for androidx.appcompat: ActionBarDrawerToggle.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/** Puts the drawer's icon on the toolbar; a click on the toolbar's navigation button opens or closes it. */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** The toolbar's navigation button. */
    public final NavigationButton a;
    public final DrawerLayout b;
    public final g.d_2 c = new g.d_2();
    /** Content-description string resources while closed and while open (0 = none). */
    public int d;
    public int e;
    /** Set once the "icon not visible" warning has been logged. */
    public boolean f;

    public ActionBarDrawerToggle(final Activity activity, final DrawerLayout drawer, final Toolbar toolbar) {
        this.a = new NavigationButton(toolbar);
        this.b = drawer;
        toolbar.setNavigationOnClickListener(view -> {
            final View start = b.e(Gravity.START);
            if (start != null && DrawerLayout.n(start)) {
                b.c();
            } else {
                b.open();
            }
        });
    }

    /** Sets the arrow position: 0 closed, 1 open. */
    @Override
    public void e(final float position) {
        c.setProgress(position);
    }

    public static final class NavigationButton {

        private final Toolbar toolbar;

        NavigationButton(final Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the toolbar shows a navigation icon. */
        public boolean a() {
            return toolbar.getNavigationIcon() != null;
        }

        public void c(final g.d_2 icon, final int contentDescriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescriptionRes);
        }
    }
}
