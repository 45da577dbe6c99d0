package com.zenrivio.bp.messaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.bp.messaging.internal.logging.Tracer;

/**
 * Registered on the application while the messaging provider is connected; logs the activities'
 * life cycle for the messaging trace.
 */
public class MsgActivityLifecycleCallBacks implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = MsgActivityLifecycleCallBacks.class.getSimpleName();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Tracer.v(TAG, "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Tracer.v(TAG, "onActivityStarted: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Tracer.v(TAG, "onActivityResumed: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Tracer.v(TAG, "onActivityPaused: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Tracer.v(TAG, "onActivityStopped: " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Tracer.v(TAG, "onActivityDestroyed: " + activity.getLocalClassName());
    }
}
