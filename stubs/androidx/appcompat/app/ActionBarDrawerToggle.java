// Stand-in for androidx.appcompat: ActionBarDrawerToggle.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/** Puts the drawer's icon on the toolbar; a click on the toolbar's navigation button opens or closes it. */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** The toolbar's navigation button. */
    public final ToolbarCompatDelegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider = new DrawerArrowDrawable();
    /** Content-description string resources while closed ("open drawer") and while open ("close drawer"); 0 = none. */
    public int mOpenDrawerContentDescRes;
    public int mCloseDrawerContentDescRes;
    /** Set once the "icon not visible" warning has been logged. */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(final Activity activity, final DrawerLayout drawer, final Toolbar toolbar) {
        this.mActivityImpl = new ToolbarCompatDelegate(toolbar);
        this.mDrawerLayout = drawer;
        // Ignores drawer lock modes, which androidx honours, and closes all drawers, not only the
        // start one.
        toolbar.setNavigationOnClickListener(view -> {
            final View start = mDrawerLayout.findDrawerWithGravity(Gravity.START);
            if (start != null && DrawerLayout.isDrawerOpen(start)) {
                mDrawerLayout.closeDrawers();
            } else {
                mDrawerLayout.open();
            }
        });
    }

    /** Follows the drawer: the arrow sits at the slide offset. */
    @Override
    public void onDrawerSlide(final View drawerView, final float slideOffset) {
        // Passes the offset unclamped; androidx clamps it to 0..1.
        setPosition(slideOffset);
    }

    /** Sets the arrow position: 0 closed, 1 open. */
    public void setPosition(final float position) {
        mSlider.setProgress(position);
    }

    public static final class ToolbarCompatDelegate {

        private final Toolbar toolbar;

        ToolbarCompatDelegate(final Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the toolbar shows a navigation icon. */
        public boolean isNavigationVisible() {
            // androidx's ToolbarCompatDelegate always returns true here.
            return toolbar.getNavigationIcon() != null;
        }

        public void setActionBarUpIndicator(final Drawable upDrawable, final int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
