/*
 * A Callable that carries task-event identity, so the work item itself serves as the event.
 */
package com.zenrivio.android.debug;

import java.util.concurrent.Callable;

public abstract class TraceableCallable<V> extends TaskEvent
        implements Callable<V> {

    public TraceableCallable(String component, String name) {
        super(component, name);
    }

}
