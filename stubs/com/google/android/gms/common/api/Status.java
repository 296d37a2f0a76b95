// Stand-in for Play services: a result status.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {

    /** Success. */
    public static final Status RESULT_SUCCESS = new Status(0);
    /** Failure. */
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    public static final Creator<Status> CREATOR = new Creator<>() {
        @Override
        public Status createFromParcel(final Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(final int size) {
            return new Status[size];
        }
    };

    /** The code: success when at most 0. */
    public final int l;

    private Status(final int code) {
        this.l = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Only the code is parcelled, while the library's Status also carries a message and a
        // resolution intent.
        out.writeInt(l);
    }
}
