/*
 * Task failure listener that ignores the exception, for calls whose failure needs no handling.
 */
package es.evriria.roomdays;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {

    @Override
    public void onFailure(final Exception e) {
    }
}
