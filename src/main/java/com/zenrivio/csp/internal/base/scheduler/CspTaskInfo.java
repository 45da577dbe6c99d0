package com.zenrivio.csp.internal.base.scheduler;

/**
 * This represents the task info.
 *
 */
public class CspTaskInfo {

    private String taskName;
    /**
     * Stored as a string exactly as given; its format is not checked here.
     */
    private String lastExecutionTime;

    /**
     * A simple holder for a task's name and last execution time, with no validation.
     */
    public CspTaskInfo(String taskName, String lastExecutionTime) {
        super();
        this.taskName = taskName;
        this.lastExecutionTime = lastExecutionTime;
    }

    /**
     * This returns the last execution time 
     */
    public String getLastExecutionTime() {
        return lastExecutionTime;
    }
    
    /**
     * This returns the task name 
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * This API sets the last execution time
     */
    public void setLastExecutionTime(String lastExecutionTime) {
        this.lastExecutionTime = lastExecutionTime;
    }

    /**
     * This API sets the task name
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

}
