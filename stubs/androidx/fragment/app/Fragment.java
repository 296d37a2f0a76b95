// Stand-in for androidx.fragment: Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A page of a ViewPager2: attached to its host context, then asked for its view. */
public class Fragment {

    private Bundle arguments;
    private Context host;

    public Fragment() {
    }

    public void setArguments(final Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /** The host context, or null before onAttach. */
    public Context i() {
        return host;
    }

    /** A string resource of the host. */
    public String p(final int resId) {
        return host.getString(resId);
    }

    public void onAttach(final Context context) {
        host = context;
    }

    /** Creation, after onAttach. */
    public void t(final Bundle savedInstanceState) {
    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return null;
    }

    /** A lifecycle hook the pager does not call. */
    public void E() {
    }
}
