package com.zenrivio.android.alivelock;

import android.content.Context;
import android.os.PowerManager;
import android.os.Process;

import androidx.annotation.NonNull;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.TraceableRunnable;

/**
 * An Alivelock task, a runnable that holds an {@link AliveLock} until it has run.
 * Tasks are ordered by priority, higher first.
 */
@FindBugsSuppressWarnings({"SE_COMPARATOR_SHOULD_BE_SERIALIZABLE", "EQ_COMPARETO_USE_OBJECT_EQUALS"})
public final class AliveTask extends TraceableRunnable
        implements Comparable<AliveTask> {
    private final AliveLock aliveLock;
    private final Runnable task;
    private final int priority;
    private final Context appContext;

    /**
     * Constructs the Alivelock task.
     * @param context The app context.
     * @param task The task to run.
     * @param priority The priority of this task.
     * @param wakelockTimeout The timeout value before release lock.
     */
    public AliveTask(Context context, Runnable task, int priority, long wakelockTimeout) {
        // Non-traceable tasks get "anonymous" for both component and name.
        super((task instanceof TraceableRunnable ? ((TraceableRunnable)task).getComponent() : "anonymous"),
                (task instanceof TraceableRunnable ? ((TraceableRunnable)task).getName() : "anonymous"));
        appContext = context.getApplicationContext();
        this.task = task;
        this.priority = priority;
        // The alive lock is held from construction until run finishes, not only while running.
        aliveLock = new AliveLockManagerDelegate(context).acquireAliveLock(
                (task instanceof TraceableRunnable ? ((TraceableRunnable)task).getName() : "anonymous"));
        // A timeout of zero or less acquires no wake lock.
        if (wakelockTimeout > 0)
            aliveLock.acquireWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK, wakelockTimeout);
    }

    /**
     * Constructs the Alivelock task with {@link Process#THREAD_PRIORITY_DEFAULT}.
     * @param context The app context.
     * @param task The task to run.
     * @param wakelockTimeout The timeout value before release lock.
     */
    public AliveTask(Context context, Runnable task, long wakelockTimeout) {
        this(context, task, Process.THREAD_PRIORITY_DEFAULT, wakelockTimeout);
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // Released in finally, so a throwing task still frees its alive lock and any wake
            // lock.
            aliveLock.release(appContext);
        }
    }

    @Override
    public int compareTo(@NonNull AliveTask another) {
        // Higher priority sorts first. For example, this = 5 and another = 1 gives 1 - 5 = -4, so
        // this comes first.
        return another.priority - priority;
    }
}
