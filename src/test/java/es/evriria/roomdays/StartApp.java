/*
 * Starts the app the way a launcher would: it takes the manifest's launch intent, builds that
 * activity with Robolectric and prints the application class, the launcher class and the view tree
 * under android.R.id.content. It asserts nothing. print walks the tree depth first, indents two
 * spaces per level, adds a TextView's text after a colon and marks any view that is not VISIBLE as
 * hidden.
 */
package es.evriria.roomdays;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's application, then its launcher activity; prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(app.getClass().getSimpleName() + " -> " + launcher.getSimpleName());
        // Starting at android.R.id.content prints only the activity's own layout, not the window
        // decor around it.
        print(screen.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
        // INVISIBLE and GONE both print as "(hidden)"; a child is marked only for its own
        // visibility, not for a hidden parent.
        String hidden = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + text + hidden);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
