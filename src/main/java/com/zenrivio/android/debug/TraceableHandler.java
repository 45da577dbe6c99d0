/*
 * Handler that wraps each dispatched message in a traced event while EventTracer is enabled: a
 * posted Runnable that is itself an event is used, otherwise the default event from
 * setDefaultEvent, if any. Exceptions from handling are logged as warnings and swallowed, so any
 * begun event is ended and the looper keeps running.
 */
package com.zenrivio.android.debug;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TraceableHandler extends Handler {

    private volatile EventTracer.Event defaultEvent = null;

    public TraceableHandler() {
        super();
        defaultEvent = null;
    }

    public TraceableHandler(Looper looper) {
        super(looper);
    }

    public TraceableHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public void dispatchMessage(Message message) {
        EventTracer.Event event = null;
        if (EventTracer.isEnabled()) {
            Runnable r = message.getCallback();
            if ((null != r) && (r instanceof EventTracer.Event)) {
                event = (EventTracer.Event) r;
            } else {
                event = defaultEvent;
            }
            if (null != event) {
                EventTracer.beginEvent(event);
            }
        }
        try {
            super.dispatchMessage(message);
        } catch (Throwable t) {
            Tracer.w("TraceableHandler", "dispatchMessage()", t);
        }
        if (null != event) {
            EventTracer.endEvent(event.getId());
        }
    }

    public void setDefaultEvent(String component, String name) {
        defaultEvent = new TaskEvent(component, name);
    }

}
