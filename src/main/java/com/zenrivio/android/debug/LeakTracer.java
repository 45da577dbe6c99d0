/*
 * Watches objects passed to m for garbage collection and logs how long each lived: m registers a
 * weak reference tied to a shared reference queue, and a daemon thread blocks on that queue,
 * removing and logging each entry as its object is collected. Objects still registered can be
 * listed oldest first with d. The single tracer thread is created lazily by m while enabled, and
 * enable(false) interrupts and drops it, after which a later m starts a fresh one.
 */
package com.zenrivio.android.debug;

import android.os.SystemClock;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class LeakTracer extends Thread implements Closeable {

    private final static class LeakEntry {
        public final long timestamp;
        public final String description;

        public LeakEntry(String descr) {
            // Registration time on the elapsed-realtime clock, used for the ages printed at dump
            // and at collection.
            timestamp = SystemClock.elapsedRealtime();
            this.description = descr;
        }
    }

    private static volatile boolean enabled = false;
    private static volatile LeakTracer instance = null;

    /**
     * Keys are the weak references themselves, compared by identity, so the reference taken from
     * the queue finds its entry; guarded by locking this map because the tracer thread and callers
     * of m and d all touch it.
     */
    private final HashMap<Reference<Object>, LeakEntry> entries = new HashMap<>();
    private final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    private LeakTracer() {
        super("LeakTracer");
    }

    private void register(Object obj, String descr) {
        // The description captures class name and hashCode now because the object cannot be
        // reached once collected.
        final LeakEntry entry = new LeakEntry(
                '[' + obj.getClass().getName() + '(' + obj.hashCode() + ")] " + descr
        );
        synchronized (entries) {
            entries.put(new WeakReference<>(obj, referenceQueue), entry);
        }
        if (Tracer.isLoggable("LeakTracer", Tracer.INFO)) {
            Tracer.i("LeakTracer", "[Add] " + entry.description);
        }
    }

    private void dumpEntries() {
        final ArrayList<LeakEntry> entries = new ArrayList<>();
        synchronized (this.entries) {
            entries.addAll(this.entries.values());
        }
        // Oldest first; comparing the sign of the long difference avoids narrowing it to int.
        Collections.sort(entries, new Comparator<LeakEntry>() {
            @Override
            public int compare(LeakEntry entry, LeakEntry entry2) {
                long d = entry.timestamp - entry2.timestamp;
                return d > 0 ? 1 : (d < 0 ? -1 :0);
            }
        });
        for (LeakEntry e : entries) {
            if (Tracer.isLoggable("LeakTracer", Tracer.INFO)) {
                Tracer.i("LeakTracer", "[Dump] [d: " + (SystemClock.elapsedRealtime() - e.timestamp) + "ms] "
                        + e.description);
            }
        }
    }

    public static void d() {
        if (enabled) {
            final LeakTracer tracer = instance;
            if (null != tracer) {
                tracer.dumpEntries();
            }
        }
    }

    /**
     * The flag is set before taking the lock, and m re-checks it inside the lock, so no new tracer
     * starts once it is cleared. Enabling alone starts nothing; m starts the thread.
     */
    public static void enable(boolean enabled) {
        LeakTracer.enabled = enabled;
        synchronized (LeakTracer.class) {
            if (!LeakTracer.enabled && (null != instance)) {
                instance.close();
                instance = null;
            }
        }
    }

    /**
     * Returns obj unchanged so a call can wrap an expression. instance is read without the lock
     * and re-read under it, so concurrent first calls start at most one thread; if tracing is
     * disabled in between, tracer stays null and nothing is registered.
     */
    public static <T> T m(T obj, String descr) {
        if (enabled) {
            LeakTracer tracer = instance;
            if (null == tracer) {
                synchronized (LeakTracer.class) {
                    if (enabled && (null == instance)) {
                        instance = new LeakTracer();
                        instance.setDaemon(true);
                        // Priority 4 is just below normal; daemon status keeps this thread from
                        // holding the process open.
                        instance.setPriority(4);
                        instance.start();
                    }
                    tracer = instance;
                }
            }

            if (null != tracer) {
                tracer.register(obj, descr);
            }
        }
        return obj;
    }

    @Override
    public void close() {
        // Interrupting wakes the blocking remove in run, whose InterruptedException ends the loop.
        this.interrupt();
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Blocks until a registered object is collected and its reference enqueued.
                final Reference<?> ref = referenceQueue.remove();
                final LeakEntry entry;
                synchronized (entries) {
                    entry = entries.remove(ref);
                }
                if (Tracer.isLoggable("LeakTracer", Tracer.INFO)) {
                    Tracer.i("LeakTracer", "[Finalize] [d: " + (SystemClock.elapsedRealtime() - entry.timestamp) + "ms] "
                            + entry.description);
                }
            }
        } catch (InterruptedException ignored) {
        }
    }
}
