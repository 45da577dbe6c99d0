/*
 * Runs an integrity verification when this delegable is initialized. initialize calls
 * AREIntegrityCheck.verify with the context and runs the parent initialize only if verify does not
 * throw. Any exception is logged and reportFailure(null) is posted to the UI thread, where the
 * null argument skips the rethrow and the task makes two reflective calls, the second taking the
 * first one's result.
 */
package com.zenrivio.framework;

import android.content.Context;

import com.zenrivio.android.concurrent.UIThreadHandler;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.security.AREIntegrityCheck;
import com.zenrivio.android.security.AREReflect;
import com.zenrivio.android.security.AREString;

public class IntegrityChecker extends GenericDelegable {
    public IntegrityChecker(Context context) {
        super(context);
    }

    // On the UI thread: rethrows the given exception, otherwise makes two reflective calls.
    private void reportFailure(final Exception exception) {
        // The work is queued, not run here, so initialize returns before the task executes.
        UIThreadHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // A non-null exception is wrapped and thrown on the UI thread outside the
                        // try below, so it is never logged here; the only caller in this class
                        // passes null.
                        if (exception != null)
                            throw new RuntimeException(exception);

                        try {
                            Object result = AREReflect.invokeMethod(
                                    new AREString(new char[]{}),
                                    new AREString(new char[]{}),
                                    null,
                                    null,
                                    new Object[0]);
                            AREReflect.invokeMethod(
                                    new AREString(new char[]{}),
                                    new AREString(new char[]{}),
                                    null,
                                    null,
                                    new Object[]{result});
                        } catch (Exception e) {
                            // A failure in either reflective call is only logged, and the task
                            // then ends.
                            Tracer.w("ObscureDelegable", "Unexpected error!", e);
                        }
                    }
                });
    }

    @Override
    public String getName() {
        return "obscure";
    }

    @Override
    public void initialize() {
        try {
            AREIntegrityCheck.verify(getContext());
            // Placed after verify, so the parent setup is skipped whenever the check throws.
            super.initialize();
        } catch (Exception e) {
            Tracer.w("ObscureDelegable", "Initialization failed.", e);
            // Passes null, so the posted task goes straight to the reflective calls instead of
            // rethrowing.
            reportFailure(null);
        }
    }
}
