/*
 * Contract for scheduling, cancelling, rescheduling and querying background workers identified by
 * tag.
 */
package com.zenrivio.solnovik.worker.core

import androidx.work.WorkInfo

interface ISchedulerManager {
    fun scheduleWorker(worker: WorkerBuilder)
    fun stopWorker(tag : String)
    fun resetWorker(worker: WorkerBuilder)
    fun getWorkerInfo(tag : String): WorkInfo.State?
}
