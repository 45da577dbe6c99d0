package com.android.mcafee.chain

/**
 * This abstract class provide options where developer can create chainable code blocker and define all the
 * processing of the task to be done inside the executeTask() method.
 * This class also provides support for creating parallel tasks, optional chain to be executed
 * on error and option to ignore the error and continue execution to
 * next task.
 */
abstract class ChainableTask : ParallelChainableTask {

    // Property to store execution context
    protected lateinit var mChainContext: ChainContextInternal

    /**
     * Task pointer pointing to next chainable task
     */
    private var nextTask: ChainableTask? = null

    /**
     * Task pointer pointing to next chainable task to be executed in
     * case of the current task failure.
     */
    private var nextTaskOnFailure: ChainableTask? = null

    /**
     * Returns the next chainable task, if any.
     */
    fun next(): ChainableTask? {
        return nextTask
    }

    /**
     * Returns the task to be executed on failure, if any.
     */
    fun nextOnFailure(): ChainableTask? {
        return nextTaskOnFailure
    }

    /**
     * Set the next chainable task.
     */
    fun setNextTask(chain: ChainableTask) {
        nextTask = chain
    }

    /**
     * Set the chainable task to be executed on failure.
     */
    fun setNextTaskOnFailure(chain: ChainableTask) {
        nextTaskOnFailure = chain
    }

    /**
     * Parallel task listener to get the status update for all the parallel
     * task.
     */
    private val parallelTaskListener: OnChainListener =
        object : OnChainListener {

            // Each parallel task's output is merged into the shared context before the chain moves
            // on, so later tasks see it.
            override fun onCompleted(chainOutput: ChainOutput) {
                // Merge parallel task output to main chain context output
                mergeChainOutput(chainOutput)
                // Notify parallel task completed
                notifyChainCompletedWithParallelTask(true)
            }

            // Single-failure callback is wrapped in a one-element list so both failure paths share
            // one handling routine.
            override fun onFailed(failedChain: ChainableTask, chainError: ChainError, chainOutput: ChainOutput) {
                // Merge parallel task output to main chain context output
                mergeChainOutput(chainOutput)
                // Notify parallel task failed
                notifyChainFailedWithParallelTask(listOf(FailedChainableTask(failedChain, chainError)), true)
            }

            override fun onFailed(failedChainableTask: List<FailedChainableTask>, chainOutput: ChainOutput) {
                // Merge parallel task output to main chain context output
                mergeChainOutput(chainOutput)
                // Notify parallel task failed
                notifyChainFailedWithParallelTask(failedChainableTask, true)
            }

        }

    /**
     * Add parallel processing task to this task, it will be
     * processed after this task's executeTask() method has been
     * executed.
     */
    override fun addParallelTask(chain: ChainableTask) {
        // Added tasks run only after this task's own executeTask, when moveToNextTask finds them
        // pending.
        parallelTaskList.add(chain)
    }

    /**
     * Get List of parallel tasks added inside this chainable task
     * @return List<Chain> List of parallel task in this Chain
     */
    override fun getParallelTasks(): List<ChainableTask> =
        parallelTaskList.getTasks()

    /**
     * Remove an attached parallel task from the chain.
     */
    override fun removeParallelTask(taskNameToDelete: String) {
        parallelTaskList.remove(taskNameToDelete)
    }

    /**
     * A list to store parallel tasks.
     */
    private val parallelTaskList = ParallelChainableTask.ChainableParallelTaskList(parallelTaskListener)

    /**
     * Method to handle chain failure with parallel task.
     */
    private fun notifyChainFailedWithParallelTask(errorList: List<FailedChainableTask>, isParallel: Boolean) {
        // An empty error list is treated like success, so failure is only reported when errors
        // exist and continueOnError is false.
        if (continueOnError() || errorList.isEmpty()) {
            moveToNextTask(errorList, isParallel)
        } else {
            onChainCompleted(errorList, false, isParallel)
        }
    }

    /**
     * Method to handle chain completed with parallel task.
     */
    private fun notifyChainCompletedWithParallelTask(isParallel: Boolean) {
        moveToNextTask(emptyList(), isParallel)
    }

    /**
     * Add parallel task chain's output to main chain.
     */
    private fun mergeChainOutput(taskOutput: ChainOutput) {
        // Later puts overwrite earlier values for the same key, so the last task to finish wins on
        // a collision.
        mChainContext.chainOutput.outputMap.putAll(taskOutput.outputMap)
    }

    /**
     * Check if their are still some pending parallel task to execute.
     */
    private fun hasPendingParallelTasks(): Boolean {
        return parallelTaskList.getPendingTasksToExecute().isNotEmpty()
    }

    /**
     * method to check if a given task should be executed asynchronously or not.
     * by default the task is treated as asynchronous.
     * @return Return true if the task runs asynchronously else false.
     */
    open fun isASync(): Boolean {
        return true
    }

    /**
     * Method to check if the given chain should continue execution to next even
     * if an error occurred in the current task.
     */
    open fun continueOnError(): Boolean {
        return false
    }

    /**
     * Method for executing the current task and notify whether the task executed successfully or not
     * using notifyChainCompleted() method.
     */
    abstract fun executeTask(): ChainError?

    /**
     * Get name of the chain, developer can use it for debugging purpose or filter other events.
     */
    abstract fun getName(): String

    /**
     * Base implementation of notifyChainCompleted method. Here child task notify the completed status of a async task
     * execution and check if next task needs to be executed.
     * @param chainError If this contains a non null value then chain was completed with an error.
     */
    protected open fun notifyChainCompleted(chainError: ChainError?) {
        if (chainError != null) {
            notifyChainFailedWithParallelTask(listOf(FailedChainableTask(this, chainError)), false)
        } else {
            notifyChainCompletedWithParallelTask(false)
        }
    }

    /**
     * Move to next chain.
     * @param errorList chain error if any.
     * @param isParallel true if this method has been called from
     * a parallel task else false.
     */
    private fun moveToNextTask(errorList: List<FailedChainableTask>, isParallel: Boolean): ChainError? {
        // Pending parallel tasks run first; the next sequential task is then reached through the
        // parallel listener callbacks.
        if (hasPendingParallelTasks()) {
            val parallelTaskExecuteResult = executeParallelTask()
            // A zero count means none were started, so flow falls through to the next task instead
            // of waiting forever.
            if (parallelTaskExecuteResult > 0) {
                // Only the last error in the list is reported to the state listener.
                notifyChainStateListener(
                    if (errorList.isNotEmpty()) errorList[errorList.size - 1].chainError
                    else null
                )
                return null
            }
        }
        val nextChainableTask = nextTask
        return if (null == nextChainableTask) {
            onChainCompleted(errorList, true, isParallel)
            null
        } else {
            // A parallel callback skips this report so the same task is not reported once per
            // parallel branch.
            if (!isParallel)
                notifyChainStateListener(
                    if (errorList.isNotEmpty()) errorList[errorList.size - 1].chainError
                    else null
                )
            mChainContext.chainStateListener?.onChainNext(this, nextChainableTask)
            // Recursion: for synchronous tasks the whole chain runs on this call stack and the
            // final result propagates back.
            nextChainableTask.execute(mChainContext)
        }
    }

    /**
     * Handle chain completion.
     */
    private fun onChainCompleted(
        chainError: List<FailedChainableTask>,
        chainCompletedWithSuccess: Boolean,
        isParallel: Boolean
    ) {
        // Success with errors (continueOnError) still completes the chain rather than failing it.
        if (!chainCompletedWithSuccess && chainError.isNotEmpty()) {
            val chainErrorList = mutableListOf<FailedChainableTask>()
            chainErrorList.addAll(chainError)
            failChain(chainErrorList, isParallel)
        } else {
            if (chainCompletedWithSuccess && !isParallel)
                notifyChainStateListener(
                    if (chainError.isNotEmpty()) chainError[chainError.size - 1].chainError
                    else null
                )
            completeChain()
        }
    }

    /**
     * Inform chain completion to all of it's listener.
     */
    private fun completeChain() {
        mChainContext.onCompleted()
        mChainContext.chainListener?.onCompleted(mChainContext.chainOutput)
    }

    /**
     * Inform chain failure to all of it's listener.
     */
    private fun failChain(chainError: List<FailedChainableTask>, isParallel: Boolean) {
        mChainContext.onFailed()
        if (!isParallel) {
            // Only the first failure reaches the state listener; callers never pass an empty list
            // here.
            val task: FailedChainableTask = chainError[0]
            mChainContext.chainStateListener?.onChainFailed(task.failedChainTask, task.chainError, mChainContext.chainOutput)
        }
        mChainContext.chainListener?.onFailed(chainError, mChainContext.chainOutput)
        // The failure task reuses the same context, so it sees the output gathered so far.
        nextTaskOnFailure?.execute(mChainContext)
    }

    /**
     * Get last task of the chain
     * @return Chain Last Task of the chain
     */
    fun getLastTask(): ChainableTask {
        var task: ChainableTask = this
        // Walks only nextTask links; failure and parallel tasks are not followed.
        while (task.nextTask != null) task = task.nextTask!!
        return task
    }

    /**
     * This method notify all the chain state listener.
     */
    private fun notifyChainStateListener(chainError: ChainError?) {
        if (null != chainError)
            mChainContext.chainStateListener?.onChainFailed(this, chainError, mChainContext.chainOutput)
        else
            mChainContext.chainStateListener?.onChainCompleted(this, mChainContext.chainOutput)
    }

    /**
     * Execute method. Do not override this method use executeTask instead
     * to process the task logic.
     */
    open fun execute(chainContext: ChainContext): ChainError? {
        // Throws ClassCastException for a context that is not a ChainContextInternal.
        mChainContext = chainContext as ChainContextInternal
        if (ChainState.IDLE == mChainContext.chainState) {
            mChainContext.onStarted()
        }
        mChainContext.chainStateListener?.onChainStarted(this)

        val error = executeTask()
        // An immediate error ends the chain even for async tasks, and the async completion path is
        // not awaited.
        if (!continueOnError() && error != null) {
            onChainCompleted(listOf(FailedChainableTask(this, error)), false, false)
            return error
        }
        // Async tasks return here and advance only when they call notifyChainCompleted themselves.
        if (!isASync()) {
            val errorList = mutableListOf<FailedChainableTask>()
            if (error != null) {
                errorList.add(FailedChainableTask(this, error))
            }
            return moveToNextTask(errorList, false)
        }
        return null
    }

    override fun executeParallelTask(): Int {
        val toExecuteParallelTaskCount = parallelTaskList.execute(mChainContext)
        return toExecuteParallelTaskCount
    }
}
