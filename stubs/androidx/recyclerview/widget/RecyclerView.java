// Stand-in for androidx.recyclerview: RecyclerView and its Adapter, ViewHolder, LayoutManager, ItemAnimator.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose child i is the item view of row i: every row is created and bound through
 * the adapter, again after each notifyDataSetChanged(). No recycling, no scrolling of its own.
 */
public class RecyclerView extends LinearLayout {

    private Adapter<?> adapter;

    public RecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(final Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.host = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            // An adapter serves one RecyclerView at a time, unlike the library, where several can
            // share it.
            adapter.host = this;
        }
        // Every row is built at once, where the library builds rows lazily during layout.
        rebuild();
    }

    /** A LinearLayoutManager sets the orientation of the rows; any other stacks them vertically. */
    public void setLayoutManager(final LayoutManager layout) {
        setOrientation(layout instanceof LinearLayoutManager ? ((LinearLayoutManager) layout).orientation : VERTICAL);
    }

    public void setHasFixedSize(final boolean hasFixedSize) {
    }

    /** Rows change without animation here. */
    public void setItemAnimator(final ItemAnimator animator) {
    }

    private void rebuild() {
        removeAllViews();
        if (adapter != null) {
            addRows(adapter);
        }
    }

    private <VH extends ViewHolder> void addRows(final Adapter<VH> rows) {
        for (int position = 0; position < rows.getItemCount(); position++) {
            // The view type is always 0; the library asks the adapter's getItemViewType(position).
            final VH holder = rows.onCreateViewHolder(this, 0);
            rows.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView host;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Rebuilds the rows of the RecyclerView showing this adapter. */
        public final void notifyDataSetChanged() {
            if (host != null) {
                host.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(final View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
        /** Two animation durations in ms. */
        public long c;
        public long d;
    }
}
