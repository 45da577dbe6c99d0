package com.zenrivio.android.debug;

import android.content.Context;
import android.os.SystemClock;

/**
 * An utility class used to trace some events.
 */
public final class EventTracer {

    public interface Event {
        /**
         * Gets type of the event.
         * This field can be used to distinguish different type of trace event.
         *
         * @return String, the type of the event
         */
        String getType();

        /**
         * Gets name of the event.
         *
         * @return String, the name of the event
         */
        String getName();

        /**
         * Gets component of the event.
         *
         * @return String, the component of the event
         */
        String getComponent();

        /**
         * Gets ID of the event.
         * This field can be used as the ID of this event. This ID will be used to correlate the
         * begin and end of the event.
         * This field should be unique to identify the event being tracked.
         *
         * @return String, the ID of the event.
         */
        String getId();
    }

    /**
     * Null means tracing is disabled; readers copy it to a local first so a concurrent disable
     * cannot null it between check and use.
     */
    private static volatile EventRepository recorder = null;


    public static void beginEvent(Event event) {
        final EventRepository r = recorder;
        if (null != r) {
            // Begin records wall-clock, elapsed-realtime and uptime stamps; end records only the
            // two monotonic clocks.
            r.startEvent(event, System.currentTimeMillis(),
                    SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
        }
    }

    public static void dump() {
        final EventRepository r = recorder;
        if (null != r) {
            r.requestDump();
        }
    }

    /**
     * Enables or disables event tracer.
     *
     * @param context Context of the application.
     */
    public static synchronized void enable(Context context, boolean enabled) {
        // Enabling twice keeps the existing repository; disabling closes it before dropping it.
        if (enabled) {
            if (null == recorder) {
                recorder = new EventRepository(context);
            }
        } else if (null != recorder) {
            recorder.close();
            recorder = null;
        }
    }


    public static void endEvent(String eventId) {
        final EventRepository r = recorder;
        if (null != r) {
            r.endEvent(eventId, SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
        }
    }

    /**
     * Unsynchronized read, so the result may be stale against a concurrent enable.
     */
    public static boolean isEnabled() {
        return recorder != null;
    }
}
