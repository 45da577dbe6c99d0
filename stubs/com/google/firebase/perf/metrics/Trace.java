// Stand-in for Firebase Performance Monitoring's Trace: the registry does not serve the library.
// Nothing is reported; the trace keeps its attributes and start/stop times.
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String mName;
    private final Map<String, String> mAttributes = new HashMap<>();
    private long mStartNanos;
    private long mEndNanos;

    public Trace(@NonNull String name) {
        mName = name;
    }

    public void start() {
        mStartNanos = System.nanoTime();
    }

    public void stop() {
        mEndNanos = System.nanoTime();
    }

    public void putAttribute(@NonNull String attribute, @NonNull String value) {
        mAttributes.put(attribute, value);
    }

    @Nullable
    public String getAttribute(@NonNull String attribute) {
        return mAttributes.get(attribute);
    }

    @NonNull
    public String getName() {
        return mName;
    }
}
