// Stand-in for androidx.viewpager2: CompositeOnPageChangeCallback, the pager's list of page-change callbacks.
package androidx.viewpager2.widget;

import java.util.ArrayList;
import java.util.List;

public final class CompositeOnPageChangeCallback {
    public final List<ViewPager2.OnPageChangeCallback> a = new ArrayList<>();
}
