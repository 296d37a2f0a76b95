// Stand-in for androidx.drawerlayout: DrawerLayout.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose children with layout_gravity start/end (left/right) are drawers: VISIBLE
 * while open, GONE while closed. Drawers start closed.
 */
public class DrawerLayout extends FrameLayout {

    /** Told the drawer and its slide offset: 1 when it opens, 0 when it closes. */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
    }

    /** Drawer listeners; may be null. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    /** The drawer child on the side of the given gravity (e.g. Gravity.START), or null. */
    public View findDrawerWithGravity(final int gravity) {
        final int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (wanted != 0 && side(getChildAt(i)) == wanted) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public static boolean isDrawerOpen(final View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Opens the start drawer. */
    public void open() {
        final View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null && !isDrawerOpen(drawer)) {
            // Opens at once with a single slide call at 1, where the library animates and reports
            // many offsets, then onDrawerOpened.
            drawer.setVisibility(VISIBLE);
            notifyListeners(drawer, 1f);
        }
    }

    /** Closes every open drawer. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (side(child) != 0 && isDrawerOpen(child)) {
                // Closes at once with a single slide call at 0, where the library animates the
                // drawer shut.
                child.setVisibility(GONE);
                notifyListeners(child, 0f);
            }
        }
    }

    private void notifyListeners(final View drawerView, final float slideOffset) {
        if (mListeners != null) {
            for (DrawerListener listener : new ArrayList<>(mListeners)) {
                listener.onDrawerSlide(drawerView, slideOffset);
            }
        }
    }

    /** Gravity.LEFT or Gravity.RIGHT for a drawer child, 0 for content. */
    private int side(final View child) {
        final int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        final int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }
}
