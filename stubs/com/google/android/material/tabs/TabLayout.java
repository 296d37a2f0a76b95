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
    public final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    private Tab selected;

    public interface OnTabSelectedListener {
        /** The tab was selected. */
        void b(Tab tab);

        /** The previous tab was unselected. */
        void a();

        /** The selected tab was selected again. */
        void c();
    }

    public static class Tab {

        public final int position;
        private final TabLayout parent;
        private final View view;

        private Tab(final TabLayout parent, final int position, final View view) {
            this.parent = parent;
            this.position = position;
            this.view = view;
        }

        public void select() {
            parent.select(this);
        }
    }

    public TabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // Other children stay plain views here, while the library accepts only TabItem children
        // and throws otherwise.
        if (child instanceof TabItem) {
            final Tab tab = new Tab(this, k.size(), child);
            k.add(tab);
            child.setOnClickListener(view -> tab.select());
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
        final List<OnTabSelectedListener> listeners = new ArrayList<>(selectedListeners);
        if (tab == selected) {
            for (OnTabSelectedListener listener : listeners) {
                listener.c();
            }
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
            for (OnTabSelectedListener listener : listeners) {
                // The unselected and reselected calls pass no tab, while the library hands the tab
                // to both.
                listener.a();
            }
        }
        selected = tab;
        tab.view.setSelected(true);
        for (OnTabSelectedListener listener : listeners) {
            listener.b(tab);
        }
    }
}
