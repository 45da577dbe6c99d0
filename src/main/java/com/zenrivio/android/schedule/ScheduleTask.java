/*
 * Holds one schedule task's persisted state in fields that annotations map to database columns,
 * keyed by uri, plus an in-memory executing flag that carries no persistence annotation.
 * Object-typed columns sit in Mutable wrappers. cloneForReInstantiation builds a new instance
 * through the base class's copy constructor. toString renders every field for debugging.
 */
package com.zenrivio.android.schedule;

import com.zenrivio.android.utils.Mutable;
import com.zenrivio.android.utils.SQLitePersistable;
import com.zenrivio.android.utils.SQLitePersistableClass;
import com.zenrivio.android.utils.SQLitePersistableField;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * A persisted {@link ScheduleTask}: its {@link ScheduleExecutor}, its
 * {@link ScheduleTrigger} and trigger points, the latency and last execution timestamps,
 * and counters of executions and retries.
 */
@SQLitePersistableClass(db = "mfe.schedule.tasks")
final class ScheduleTask extends SQLitePersistable.Base<ScheduleTask> {
    @SQLitePersistableField(column = "executor", type = SQLitePersistableField.Type.OBJECT)
        final Mutable<ScheduleExecutor> executor = new Mutable<>();
    @SQLitePersistableField(column = "trigger", type = SQLitePersistableField.Type.OBJECT)
        final Mutable<ScheduleTrigger> trigger = new Mutable<>();
    @SQLitePersistableField(column = "moments", type = SQLitePersistableField.Type.OBJECT)
        final Mutable<Collection<TriggerPoint>> moments = new Mutable<>();
    /**
     * toString reads latency and last as wall-clock milliseconds with 0 meaning none; the
     * time-window handler also takes latency as the earliest start of a window search.
     */
    @SQLitePersistableField(column = "latency") long latency = 0L;
    @SQLitePersistableField(column = "last") long last = 0L;
    @SQLitePersistableField(column = "executions") int executions = 0;
    @SQLitePersistableField(column = "retries") int retries = 0;
    boolean executing = false;

    /**
     * Primary key column; the public constructor sets it, while the copy constructor does not
     * assign it itself.
     */
    @SQLitePersistableField(column = "uri", primaryKey = true) String uri;

    ScheduleTask(String uri) {
        super();
        this.uri = uri;
    }

    private ScheduleTask(ScheduleTask other) {
        super(other);
    }

    @Override
    public ScheduleTask cloneForReInstantiation() {
        return new ScheduleTask(this);
    }

    @Override
    public String toString() {
        // Example: latency 0 prints as NONE; any other value prints as a short US-format date of
        // that millisecond instant, without the time of day.
        DateFormat shortDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
        return new StringBuilder()
                .append("ScheduleTask { uri = ").append(uri)
                .append(", trigger = ").append(trigger.get())
                .append(", executor = ").append(executor.get())
                .append(", moments = ").append(moments.get())
                .append(", latency = ").append(0L == latency ? "NONE"
                        : shortDate.format(new Date(latency)))
                .append(", last = ").append(0L == last ? "NONE"
                        : shortDate.format(new Date(last)))
                .append(", executions = ").append(executions)
                .append(", retries = ").append(retries)
                .append(", executing = ").append(executing)
                .append(" }")
                .toString();
    }
}
