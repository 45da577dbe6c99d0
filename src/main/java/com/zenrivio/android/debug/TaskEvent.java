/*
 * Task event whose ID is computed on each call from type, name and current thread ID, so begin and
 * end must run on the same thread.
 */
package com.zenrivio.android.debug;

public class TaskEvent extends GenericEvent {
    public static final String TYPE_TASK = "Task";

    public TaskEvent(String component, String name) {
        super(TYPE_TASK, component, name, null);
    }

    @Override
    public String getId() {
        return getType() + '-' + getName() + '-' + Thread.currentThread().getId();
    }
}
