/*
 * Provides an alive lock whose operations all do nothing; the delegate returns it when no manager
 * is registered.
 */
package com.zenrivio.android.alivelock;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

final class DummyAliveLock implements AliveLock {
    public static final Parcelable.Creator<DummyAliveLock> CREATOR = new Parcelable.Creator<DummyAliveLock>() {
        @Override
        public DummyAliveLock createFromParcel(Parcel source) {
            return new DummyAliveLock();
        }

        @Override
        public DummyAliveLock[] newArray(int size) {
            return new DummyAliveLock[size];
        }
    };

    public DummyAliveLock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void acquireWakeLock(Context context, int flags) {

    }

    @Override
    public void acquireWakeLock(Context context, int flags, long timeout) {

    }

    @Override
    public void release(Context context) {

    }

    @Override
    public void releaseWakeLock(Context context) {

    }

    /**
     * Writes no data, which matches createFromParcel reading none and returning a fresh dummy, so
     * a round trip never touches the parcel contents.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
