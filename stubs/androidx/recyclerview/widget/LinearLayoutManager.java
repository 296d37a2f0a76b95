// Stand-in for androidx.recyclerview: LinearLayoutManager.
package androidx.recyclerview.widget;

/**
 * Only carries an orientation; the library's also lays out and scrolls the rows.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /** 0 horizontal, 1 vertical (as in LinearLayout). */
    final int orientation;

    public LinearLayoutManager(final int orientation) {
        this.orientation = orientation;
    }
}
