package com.zenrivio.csp.internal.base.scheduler;

import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Abstract Task class for CSP Task Manager
 *
 */

public abstract class CspScheduledTask extends CspComponent {

    protected CspErrorInfo errorInfo;
    protected boolean bCancelled;
    protected int runCount = 0;
    protected int refCount = 0;
    protected int retryCount = 0;
    protected ETaskType taskType;
    /**
     * -1 means no frequency is set manually, so subclasses compute their own.
     */
    long taskFrequency = -1;
    /**
     * Defaults to 0 until setLastExecutedTime is called.
     */
    long lastExecutedTime = 0;
    /**
     * Static, so a single lock covers frequency writes for all tasks; reads in getTaskFrequency do
     * not take it.
     */
    static ReentrantLock frequencyLock = new ReentrantLock(true);

    public CspScheduledTask() {
        name    = "scheduletask = ";
        module  = "scheduler"; 
    }

    /**
     * Returns the frequency at which this task should run next.<br>
     * 
     * @return -1 if indeterminate<br>
     *         Otherwise, the new frequency
     */
    public abstract long getFrequency();
    
    @Override
    public abstract String getName();

    /**
     * @return fully qualified name of Scheduled task as the Task ID seen by the user,
     *          the task name by default
     */
    public String getFullyQualifiedName() {

        return getName();
    }
    
    /**
     * Adjust run frequency for this task.<br>
     * @param frequency - new run frequency for this task.<br>
     */
    public void setTaskFrequency(long frequency) {
        try{
            frequencyLock.lock();
            taskFrequency = frequency;
        }
        finally
        {
            frequencyLock.unlock();
        }
        
    }
    
    public long getTaskFrequency()
    {
        return taskFrequency;
    }

    public int getRunCount() {
        return runCount;
    }

    public void setRunCount(int runcnt) {
        runCount = runcnt;
    }

    public void setErrorInfo(CspErrorInfo errInfo) {
        errorInfo = errInfo;
    }

    /**
     * @return true by default
     */
    public boolean shouldConsiderLET()
    {
        return true;
    }

    /**
     * Runs the task<br>
     * 
     * @return ETaskStatus of the task execution
     */
    public abstract ETaskStatus execute();

    /**
     * After the execute() we can check if there exists error after the run.
     * 
     * @return CspErrorInfo if not null, the tasks encounters error in its execution
     */
    public CspErrorInfo getErrorInfo() {
        return errorInfo;
    }
    
    /**
     * Cancel the task execution<br>
     */
    public void cancel() {
        bCancelled = true;
    }
    
    /**
     * Use this call to check if the task's reference count needs to be supported, TRUE by default<br>
     * 
     * @return bool  
     */
    public boolean isReferenceCounted()
    {
        return true;
    }

    /**
     * Add reference to the task instance<br>
     * Increment ref count by one if reference count is supported. 
     * 
     * @return  int representing the reference count for this task
     */
    public int addRef() {

         if (isReferenceCounted()) {
            return  ++refCount;
        }
        else {
            return 1; // always return 1 if reference count is NOT supported
        }
    }


    /**
     * Release the reference to the task instance<br>
     * To support ref count, the ref count (non-zero) would be decremented<br>
     * by one
     * 
     * @return int remaining reference count for this task 
     */
    public int release() {
        if (isReferenceCounted()) {
            if (refCount > 0)
                return --refCount;
        }
        return 0; // always return 0 if ref count is NOT supported
    }

    /**
     * @return ETaskType of this task
     */
    public ETaskType getTaskType()
    {
        return taskType;
    }

    public void setTaskType(ETaskType taskType) {
        this.taskType = taskType;
    }

    public long getLastExecutedTime() {
        return lastExecutedTime;
    }

    public void setLastExecutedTime(long lastExecutedTime) {
        this.lastExecutedTime = lastExecutedTime;
    }
}
