package com.zenrivio.csp.internal.base.scheduler;

/**
 * Outcome of a run of a CSP scheduled task.
 */
public enum ETaskStatus {
    TaskSucceeded,
    TaskFailed,
    NetworkError,
    TaskDBError,
    TaskRemove
}
