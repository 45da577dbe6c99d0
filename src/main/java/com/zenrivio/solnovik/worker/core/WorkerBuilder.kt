/*
 * Describes one job to schedule: tag used as unique work name, worker class, periodic flag,
 * interval in seconds and optional input data.
 */
package com.zenrivio.solnovik.worker.core

import androidx.work.Data
import androidx.work.ListenableWorker

data class WorkerBuilder(
    var tag: String,
    var workerClass: Class<out ListenableWorker>,
    val isPeriodic: Boolean = false,
    val intervalTimeInSeconds: Long,
    var flexIntervalTimeInSeconds: Long? = null,
    var inputData : Data? = null
)
