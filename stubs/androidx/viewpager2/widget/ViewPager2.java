// Stand-in for androidx.viewpager2: ViewPager2.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the view of the current page's fragment as its only child. No swiping: pages change
 * through setCurrentItem, and each change to another page tells the callbacks b(0, page, 0).
 */
public class ViewPager2 extends FrameLayout {

    /** Page-change callbacks, in m.a. */
    public final CompositeOnPageChangeCallback m = new CompositeOnPageChangeCallback();

    private FragmentStateAdapter adapter;
    private int current;
    /** The page whose view is shown, or -1. */
    private int shown = -1;

    public ViewPager2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final FragmentStateAdapter adapter) {
        this.adapter = adapter;
        shown = -1;
        removeAllViews();
        setCurrentItem(current);
    }

    /**
     * Jumps at once; the library's setCurrentItem scrolls smoothly by default.
     */
    public void setCurrentItem(final int item) {
        current = item;
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        final int page = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        current = page;
        if (page == shown) {
            return;
        }
        shown = page;
        // Makes a new fragment on each page change, where the library reuses fragments it still
        // keeps.
        final Fragment fragment = adapter.createFragment(page);
        fragment.onAttach(getContext());
        fragment.t(null);
        final View view = fragment.onCreateView(LayoutInflater.from(getContext()), this, null);
        removeAllViews();
        if (view != null) {
            addView(view);
        }
        for (OnPageChangeCallback callback : new ArrayList<>(m.a)) {
            callback.b(0f, page, 0);
        }
    }

    /** Only the current page is built here, so the limit changes nothing. */
    public void setOffscreenPageLimit(final int limit) {
    }

    public abstract static class OnPageChangeCallback {
        /** The page scrolled; an offset of 0 means it settled on position. */
        public void b(final float positionOffset, final int position, final int positionOffsetPixels) {
        }
    }
}
