// Stand-in for androidx.appcompat: AppCompatActivity (with androidx.activity's result registry).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/** A framework Activity. */
public class AppCompatActivity extends Activity {

    /** Registration i launches with request code FIRST_REQUEST_CODE + i. */
    private static final int FIRST_REQUEST_CODE = 1000;

    private final List<ActivityResultCallback<ActivityResult>> resultCallbacks = new ArrayList<>();

    /**
     * Registration works at any time here, unlike androidx, which throws once the activity is
     * STARTED; the request codes simply count up from 1000.
     */
    public final ActivityResultLauncher<Intent> registerForActivityResult(
            final ActivityResultContracts.StartActivityForResult contract, final ActivityResultCallback<ActivityResult> callback) {
        final int requestCode = FIRST_REQUEST_CODE + resultCallbacks.size();
        resultCallbacks.add(callback);
        return new ActivityResultLauncher<>() {
            @Override
            public void launch(final Intent input) {
                startActivityForResult(input, requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < resultCallbacks.size()) {
            resultCallbacks.get(index).onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    public void setSupportActionBar(final Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.newInstance.activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.newInstance.activityStopped(this);
    }
}
