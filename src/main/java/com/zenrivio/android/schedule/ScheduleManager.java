package com.zenrivio.android.schedule;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The schedule manager to be used for setting, deleting and getting the schedule information
 */
public interface ScheduleManager {

    /**
     * The name of the service
     */
    String NAME = "mfe.schedule";

    /**
     * Sets the specified trigger and executor for the schedule
     * @param uri the identifier of the schedule
     * @param trigger the trigger of the schedule, defined by #ScheduleTrigger
     * @param executor the executor for scheduler to force running the job.
     * @see ScheduleTrigger
     */
    void set(String uri, ScheduleTrigger trigger, ScheduleExecutor executor);

    /**
     * Gets the schedule information including schedule and executed information
     * @param uri the identifier of the schedule
     * @return schedule information
     */
    Schedule get(String uri);

    /**
     * Deletes the schedule
     * @param uri the identifier of the schedule
     */
    void delete(String uri);

    /**
     * This is the Schedule.
     */
    final class Schedule {

        // The ID of the schedule.
        public final String uri;

        // The trigger of the schedule.
        public final ScheduleTrigger trigger;

        /**
         * The executor run when the schedule fires.
         */
        public final ScheduleExecutor executor;

        // The timestamp when last triggered.
        public final long last;

        // The total number of times triggered.
        public final int executions;

        /**
         * Package-private so only this package creates schedules; fields are stored as given
         * without copying or checks.
         */
        Schedule(String uri, ScheduleTrigger trigger, ScheduleExecutor executor, long last, int executions) {
            this.uri = uri;
            this.trigger = trigger;
            this.executor = executor;
            this.last = last;
            this.executions = executions;
        }

        @Override
        public String toString() {
            StringBuilder string = new StringBuilder();
            string.append(Schedule.class.getSimpleName()).append(" { ");
            string.append("uri = ").append(uri);
            string.append(", trigger = ").append(trigger);
            string.append(", executor = ").append(executor);
            // A last value of 0 means never triggered and is printed as NONE.
            string.append(", last = ").append( (0L == last) ? "NONE" :
                    DateFormat.getDateInstance(DateFormat.SHORT, Locale.US).format(new Date(last)) );
            string.append(", executions = ").append(executions);
            string.append(" }");
            return string.toString();
        }
    }
}
