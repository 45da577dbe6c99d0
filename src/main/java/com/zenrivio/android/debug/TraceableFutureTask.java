/*
 * Wraps a Callable or Runnable in a FutureTask. When the wrapped object is an EventTracer.Event,
 * its run is framed by EventTracer.beginEvent and endEvent with the event's id. Ordering comes
 * from the wrapped object when it is Comparable, so tasks compare by their payloads.
 */
package com.zenrivio.android.debug;

import android.util.Log;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

final class TraceableFutureTask<V> extends FutureTask<V> implements Comparable<TraceableFutureTask<V>> {

    private final Callable<V> callable;
    private final Runnable runnable;

    private final EventTracer.Event event;

    public TraceableFutureTask(Callable<V> callable){
        super(callable);
        this.callable = callable;
        this.runnable = null;
        event = callable instanceof EventTracer.Event
                ? (EventTracer.Event)callable
                : null;
    }

    public TraceableFutureTask(Runnable runnable, V result){
        super(runnable, result);
        this.callable = null;
        this.runnable = runnable;
        event = runnable instanceof EventTracer.Event
                ? (EventTracer.Event)runnable
                : null;
    }

    /**
     * Uses the payload's own compareTo when the other payload is the same class or a subclass.
     * Otherwise it tries the reverse comparison and flips the sign, so other.compareTo(this)
     * returning 7 gives -1. Payloads that cannot be compared either way count as equal (0).
     */
    @Override
    @FindBugsSuppressWarnings("EQ_COMPARETO_USE_OBJECT_EQUALS")
    public int compareTo(TraceableFutureTask<V> o) {
        Object delegate = callable == null ? runnable : callable;
        Object other = o.callable == null ? o.runnable : o.callable;
        if(delegate instanceof Comparable && delegate.getClass().isAssignableFrom(other.getClass())){
            return ((Comparable)delegate).compareTo(other);
        } else {
            if(other instanceof Comparable && other.getClass().isAssignableFrom(delegate.getClass())){
                int result = ((Comparable)other).compareTo(delegate);
                return result > 0 ? -1 : (result < 0 ? 1 : 0);
            }
        }
        return 0;
    }

    /**
     * FutureTask.run already stores exceptions thrown by the payload in the future, so this catch
     * only logs what escapes that. endEvent runs either way, so the traced event is always closed.
     */
    @Override
    public void run() {
        //begins the trace
        if(null != event){
            EventTracer.beginEvent(event);
        }
        try {
            super.run();
        } catch (Throwable ex){
            if(Tracer.isLoggable("TraceableFutureTask", Log.WARN)){
                Tracer.w("TraceableFutureTask", toString() + " run()", ex);
            }
        }
        //ends the trace
        if(null != event){
            EventTracer.endEvent(event.getId());
        }
    }

    @Override
    public String toString() {
        return new StringBuilder(64)
                .append("TraceableFutureTask { mCallable = ")
                .append(callable)
                .append(", mRunnable = ")
                .append(runnable)
                .append(" }")
                .toString();
    }
}
