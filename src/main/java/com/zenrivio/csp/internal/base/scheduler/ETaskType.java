package com.zenrivio.csp.internal.base.scheduler;

/**
 * The kinds of CSP scheduled tasks.
 */
public enum ETaskType {
    ENROLLMENT_TASK,
    ENROLLMENT_DATA_UPLOAD_TASK,
    CONTEXT_ENROLLMENT_DATA_COLLECTION_TASK,
    POLICY_REFERSH_TASK,
    CUSTOM_POLICY_REFERSH_TASK,
    DA_UPLOAD_TASK,
    INSTRUMENTATION_TASK,
    INSTRUMENTATION_SYNC_TASK;

    /**
     * Whether the given name is this task type's name.
     */
    public boolean equalsName(String otherName) {
        return otherName != null && name().equals(otherName);
    }
}
