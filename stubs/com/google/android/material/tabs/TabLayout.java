// Stand-in for material: TabLayout with its Tab and tab-selection listener.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of TabItem children. Each becomes a Tab; clicking its view selects it. The first tab
 * starts selected.
 */
public class TabLayout extends LinearLayout {

    /** The tabs by position. */
    public final List<Tab> k = new ArrayList<>();
    /** Tab-selection listeners. */
    public final List<d_2> R = new ArrayList<>();

    private Tab selected;

    public interface d_2 {
        /** The tab was selected. */
        void b(Tab tab);

        /** The previous tab was unselected. */
        void a();

        /** The selected tab was selected again. */
        void c();
    }

    public static class Tab {

        /** The position. */
        public final int d;
        private final TabLayout parent;
        private final View view;

        private Tab(final TabLayout parent, final int position, final View view) {
            this.parent = parent;
            this.d = position;
            this.view = view;
        }

        /** Selects this tab. */
        public void a() {
            parent.select(this);
        }
    }

    public TabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        if (child instanceof TabItem) {
            final Tab tab = new Tab(this, k.size(), child);
            k.add(tab);
            child.setOnClickListener(view -> tab.a());
            if (selected == null) {
                selected = tab;
                child.setSelected(true);
            }
        }
    }

    public int getTabCount() {
        return k.size();
    }

    private void select(final Tab tab) {
        final List<d_2> listeners = new ArrayList<>(R);
        if (tab == selected) {
            for (d_2 listener : listeners) {
                listener.c();
            }
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
            for (d_2 listener : listeners) {
                listener.a();
            }
        }
        selected = tab;
        tab.view.setSelected(true);
        for (d_2 listener : listeners) {
            listener.b(tab);
        }
    }
}
