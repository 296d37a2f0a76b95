// Stand-in for androidx.recyclerview: StaggeredGridLayoutManager (here one vertical column).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
}
