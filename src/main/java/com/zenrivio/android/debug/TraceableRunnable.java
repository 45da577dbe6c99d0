/*
 * A Runnable that is also a task event, so TraceableHandler traces it when posted.
 */
package com.zenrivio.android.debug;

public abstract class TraceableRunnable extends TaskEvent implements Runnable {

    public TraceableRunnable(String component, String name) {
        super(component, name);
    }

}
