// Stand-in for androidx.activity: ActivityResult.
package androidx.activity.result;

import android.content.Intent;

/** What a launched activity handed back: its result code and data. */
public final class ActivityResult {

    /**
     * Not Parcelable, unlike androidx's ActivityResult.
     */
    private final int resultCode;
    private final Intent data;

    public ActivityResult(final int resultCode, final Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
