/*
 * Runs a group of chain tasks at the same time and reports one combined result when every task has
 * finished. ChainableParallelTaskList wraps each added task in a ChainableParallelTask and submits
 * it to the context's chainExecutor. Each wrapper becomes its task's listener, records SUCCESS or
 * FAILED, and forwards the callback to the list while holding the list's lock. The list merges
 * every task's output map and gathers failures, and it calls its own listener only when no task is
 * still NONE or EXECUTING. Tasks must be added before execute is called.
 */
package com.android.mcafee.chain

interface ParallelChainableTask {

    fun addParallelTask(chain: ChainableTask)

    fun executeParallelTask(): Int

    fun getParallelTasks(): List<ChainableTask>

    fun removeParallelTask(taskNameToDelete: String)

    class ChainableParallelTaskList(private val listener: OnChainListener): OnChainListener {
        private val tasks = ArrayList<ChainableParallelTask>()
        // Failures are collected here and reported together once the last task finishes, not one
        // at a time.
        private val failedTasks = ArrayList<FailedChainableTask>()
        // Output maps from all tasks are merged here, so a later task's entry replaces an earlier
        // one with the same key.
        private val output = ChainOutput()

        private fun executeTask(chain: ChainableParallelTask, baseChainContextInternal: ChainContextInternal) {
            chain.execute(baseChainContextInternal)
        }

        private fun isFinished(): Boolean {
            if (allTasksCompleted()) {
                return true
            }
            return false
        }

        // Returns true for an empty list; with states SUCCESS and EXECUTING it returns false at
        // the second task.
        private fun allTasksCompleted(): Boolean {
            for (task in tasks) {
                if (task.state.isCompleted()) {
                    continue
                }
                return false
            }
            return true
        }

        fun add(chainableTask: ChainableTask) {
            tasks.add(ChainableParallelTask(chainableTask,this))
        }

        // Each task is handed to the executor and runs asynchronously, so this returns the number
        // of submitted tasks before any of them has finished.
        fun execute(baseChainContextInternal: ChainContextInternal): Int {
            var totalTasks = 0
            for (task in tasks) {
                totalTasks++
                baseChainContextInternal.chainExecutor.execute {
                    executeTask(task, baseChainContextInternal)
                }
            }
            return totalTasks
        }

        // Only tasks still in NONE count, meaning their execute has not yet been called.
        fun getPendingTasksToExecute():  List<ChainableParallelTask> {
            val pendingTasks = ArrayList<ChainableParallelTask>()
            for (task in tasks) {
                if (task.state.isPending()) {
                    pendingTasks.add(task)
                }
            }
            return pendingTasks
        }

        fun getTasks(): List<ChainableTask> {
            val chainList = ArrayList<ChainableTask>()
            for (task in tasks) {
                chainList.add(task.task)
            }
            return chainList
        }

        fun hasTasks(): Boolean {
            return tasks.isNotEmpty()
        }

        // Both handlers lock this list, and each wrapper also locks its listener, which is this
        // list, so updating a task's state and checking for completion happen as one step.
        @Synchronized
        override fun onFailed(
            failedChain: ChainableTask,
            chainError: ChainError,
            chainOutput: ChainOutput
        ) {
            output.outputMap.putAll(chainOutput.outputMap)
            failedTasks.add(FailedChainableTask(failedChain, chainError))
            if (isFinished()) {
                listener.onFailed(failedTasks, output)
            }
        }

        @Synchronized
        override fun onCompleted(chainOutput: ChainOutput) {
            output.outputMap.putAll(chainOutput.outputMap)
            if (isFinished()) {
                // Example: B fails while A is still EXECUTING, so nothing is reported; when A
                // completes, both are done and failedTasks holds B, so onFailed is sent.
                if (failedTasks.isNotEmpty()) {
                    listener.onFailed(failedTasks, output)
                } else {
                    listener.onCompleted(output)
                }
            }
        }

        // Names are matched ignoring case, and only the last matching task is removed, together
        // with any failure record for an equal task.
        fun remove(taskNameToDelete: String) {
            var taskToRemove: ChainableParallelTask? = null
            for (task in tasks) {
                if (task.task.getName().equals(taskNameToDelete, ignoreCase = true)) {
                    taskToRemove = task
                }
            }

            if (taskToRemove != null) {
                tasks.remove(taskToRemove)

                var failedChainTaskToRemove: FailedChainableTask? = null
                for (failedTask in failedTasks) {
                    if (failedTask.failedChainTask == taskToRemove.task) {
                        failedChainTaskToRemove = failedTask
                    }
                }

                failedChainTaskToRemove?.let {
                    failedTasks.remove(it)
                }
            }
        }
    }

    /**
     * Wraps one task so its result updates its own state before the parallel list is told.
     */
    class ChainableParallelTask(val task: ChainableTask, private val listener: OnChainListener) : OnChainListener {
        var state = State.NONE
        private var chainContext: ChainContextInternal? = null

        override fun onFailed(
            failedChain: ChainableTask,
            chainError: ChainError,
            chainOutput: ChainOutput
        ) {
            // The state change and the forwarded call happen under the list's lock, so they cannot
            // interleave with another task's callback.
            synchronized(listener) {
                this.markFailed()
                listener.onFailed(failedChain, chainError, chainOutput)
            }
        }

        override fun onCompleted(chainOutput: ChainOutput) {
            synchronized(listener) {
                this.markSuccess()
                listener.onCompleted(chainOutput)
            }
        }

        private fun markSuccess() {
            state = State.SUCCESS
        }

        private fun markFailed() {
            state = State.FAILED
        }

        private fun markExecuting() {
            state = State.EXECUTING
        }

        /**
         * A derived sub-context marked as parallel, with this wrapper as its listener, is what
         * sends the task's result back here. Setting EXECUTING drops the task from the pending
         * list. The returned flag shows whether task.execute returned a non-null value.
         */
        fun execute(baseChainContextInternal: ChainContextInternal): Boolean {
            chainContext = baseChainContextInternal
            val subChainContext = ChainUtils.getChainContext(baseChainContextInternal) as ChainContextInternal
            subChainContext.isFromParallelChain = true
            subChainContext.setChainListener(this)
            markExecuting()
            if (task.execute(subChainContext) != null) {
                return true
            }
            return false
        }

        enum class State {
            NONE,
            EXECUTING,
            SUCCESS,
            FAILED;

            /**
             * SUCCESS and FAILED are terminal; NONE and EXECUTING still keep the group from
             * reporting.
             */
            fun isCompleted(): Boolean {
                return this@State == SUCCESS || this@State == FAILED
            }

            fun isPending(): Boolean {
                return this@State == NONE
            }
        }
    }
}
