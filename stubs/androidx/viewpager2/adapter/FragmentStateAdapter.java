// Stand-in for androidx.viewpager2: FragmentStateAdapter.
package androidx.viewpager2.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Makes the fragment of each page of a ViewPager2. */
public abstract class FragmentStateAdapter {

    /**
     * Ignores the activity; the library keeps the fragments in its FragmentManager.
     */
    public FragmentStateAdapter(final AppCompatActivity activity) {
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();
}
