/*
 * Submits work to the platform WorkManager: single requests, named one-time or periodic requests,
 * and chains of one-time requests, plus cancelling and querying by tag or unique name. Each public
 * method gets the manager through getWorkManager, so overriding that one method redirects every
 * operation. A chain starts a continuation with element 0 of the list, a private helper appends
 * the elements from index 1 on, and the final continuation is enqueued once; nothing runs before
 * that enqueue.
 */
package com.zenrivio.scheduler.fw.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.zenrivio.android.debug.McLog

/**
 * Class to handle Work Scheduling
 */
open class WorkScheduler {
    companion object {
        const val TAG = "OS_wkr.Scd"
    }

    /**
     * chain the parallel requests in the work continuation. The continuation is
     * started with 1st element. This method chains the remaining elements from
     * the list of parallel task requests
     */
    private fun chainParallelRequests(
        workRequests: List<List<OneTimeWorkRequest>>,
        continuation: WorkContinuation
    ): WorkContinuation {
        // Index 0 is already the head, so the loop starts at 1, and each then() returns a new
        // continuation, hence the reassignment. With one group the range 1..0 is empty and the
        // head is returned unchanged. Example: [[A,B],[C]] runs A and B side by side, then C once
        // both succeed.
        var workContinuation = continuation
        //chain the remaining parallel requests in WorkContinuation
        for (i in 1 .. workRequests.size - 1) {
            workContinuation = workContinuation.then(workRequests[i])
        }

        return workContinuation
    }

    /**
     * Chain the work requests to be executed sequentially
     */
    private fun chainSequentialRequests(
        workRequests: MutableList<OneTimeWorkRequest>,
        continuation: WorkContinuation
    ): WorkContinuation {
        // Same scheme with one request per step: for [A,B,C], A is the head and B then C are
        // appended, so each waits for the one before.
        var workContinuation = continuation

        //chain the remaining sequential requests in WorkContinuation
        for (i in 1 .. workRequests.size - 1) {
            workContinuation = workContinuation.then(workRequests[i])
        }

        return workContinuation
    }

    /**
     * initiate a unique work continuation by enqueuing the work request with provided name
     */
    private fun beginUniqueWorkContinuation(context: Context, name: String, existingWorkPolicy: ExistingWorkPolicy, workRequest: OneTimeWorkRequest) : WorkContinuation {
        val workManager = getWorkManager(context)
        // Only builds the named continuation; nothing is submitted until the caller enqueues it.
        return workManager.beginUniqueWork(name, existingWorkPolicy, workRequest)
    }

    fun beginUniqueOneTimeWork(context: Context, uniqueName: String, existingWorkPolicy: ExistingWorkPolicy,
                                                            workRequest: OneTimeWorkRequest) {
        McLog.d(TAG, "beginUniqueOneTimeWork: " + workRequest.id + ":" + workRequest)
        val workContinuation = beginUniqueWorkContinuation(context, uniqueName, existingWorkPolicy, workRequest)
        workContinuation.enqueue()
    }

    /**
     * initiate a unique periodic work
     */
    fun beginUniquePeriodicWork(context: Context, uniqueName: String, existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy, workRequest: PeriodicWorkRequest) {
        McLog.d(TAG, "beginUniquePeriodicWork: " + workRequest.id + ":" + workRequest)
        // The periodic policy decides what happens when work named uniqueName already exists, for
        // example KEEP leaves the existing schedule in place.
        getWorkManager(context)
            .enqueueUniquePeriodicWork(uniqueName, existingPeriodicWorkPolicy, workRequest)
    }

    /**
     * Cancel all the WorkRequest with the provided tag.
     */
    fun cancelByTag(context: Context, tag: String) {
        McLog.d(TAG, "cancelByTag : $tag")
        getWorkManager(context).cancelAllWorkByTag(tag)
    }

    fun cancelByUniqueWork(context: Context, uniqueWork: String) {
        McLog.d(TAG, "cancelByUniqueWork : $uniqueWork")
        getWorkManager(context).cancelUniqueWork(uniqueWork)
    }

    fun getWorkInfoByTag(context: Context, tag: String): List<WorkInfo>? {
        // get() blocks the calling thread until WorkManager returns the list.
        return getWorkManager(context).getWorkInfosByTag(tag).get()
    }

    fun getWorkInfoForUniqueWork(context: Context, uniqueWork: String): List<WorkInfo>? {
        return getWorkManager(context).getWorkInfosForUniqueWork(uniqueWork).get()
    }

    /**
     * Single point where the WorkManager instance is obtained; being open, it can be overridden
     * inside the module to supply another instance.
     */
    internal open fun getWorkManager(context: Context) : WorkManager {
        return WorkManager.getInstance(context)
    }

    /**
     * Lint warns when a continuation from beginWith is not enqueued; here the chained result is
     * enqueued on the last line.
     */
    @SuppressLint("EnqueueWork")
    fun scheduleParallelWorkContinuation(context: Context, workRequests: List<List<OneTimeWorkRequest>>) {
        McLog.d(TAG, "scheduleParallelWorkContinuation: " + workRequests.size)
        // An empty outer list makes workRequests[0] throw IndexOutOfBoundsException before
        // anything is scheduled.
        val workContinuation = getWorkManager(context)
            .beginWith(workRequests[0])

        chainParallelRequests(workRequests, workContinuation).enqueue()
    }

    @SuppressLint("EnqueueWork")
    fun scheduleUniqueParallelWorkContinuation(context: Context, uniqueName: String, existingWorkPolicy: ExistingWorkPolicy,
                                               workRequests: List<List<OneTimeWorkRequest>>) {
        McLog.d(TAG, "scheduleUniqueWorkContinuation : " + workRequests.size)

        // The unique name and policy cover the whole chain, since every later group is appended to
        // this named start.
        val workContinuation = getWorkManager(context)
            .beginUniqueWork(uniqueName, existingWorkPolicy, workRequests[0])

        chainParallelRequests(workRequests, workContinuation).enqueue()
    }

    /**
     * schedule a unique work which is executed as WorkContinuation
     */
    fun scheduleUniqueWorkContinuation(context: Context, uniqueName: String, existingWorkPolicy: ExistingWorkPolicy,
                                       workRequests: MutableList<OneTimeWorkRequest>) {
        McLog.d(TAG, "scheduleUniqueWorkContinuation : " + workRequests.size)
        // An empty list throws here, as in the other chain methods.
        val workContinuation = beginUniqueWorkContinuation(context, uniqueName, existingWorkPolicy, workRequests[0])
        chainSequentialRequests(workRequests, workContinuation).enqueue()
    }

    fun scheduleWork(context: Context, workRequest: WorkRequest) {
        McLog.d(TAG, "Scheduled Work " + workRequest.id + ":" + workRequest)
        val workManager = getWorkManager(context)
        // Takes one-time or periodic requests alike, submitted without a unique name.
        workManager.enqueue(workRequest)
    }

    @SuppressLint("EnqueueWork")
    fun scheduleWorkContinuation(context: Context, workRequests: MutableList<OneTimeWorkRequest>) {
        McLog.d(TAG, "scheduleWorkContinuation: " + workRequests.size)
        val continuation = getWorkManager(context)
            .beginWith(workRequests[0])
        chainSequentialRequests(workRequests, continuation).enqueue()
    }
}
