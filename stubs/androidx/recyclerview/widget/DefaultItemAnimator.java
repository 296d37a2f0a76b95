// Stand-in for androidx.recyclerview: DefaultItemAnimator.
package androidx.recyclerview.widget;

/**
 * Empty, unlike the library's, which animates row changes.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
