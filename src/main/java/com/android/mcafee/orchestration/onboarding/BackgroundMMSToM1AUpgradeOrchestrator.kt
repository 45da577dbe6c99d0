/*
 * Runs a background onboarding chain as a scheduled one-time task and reports its progress through
 * LiveData. orchestrate() checks ledger states and, if the work is not finished or already
 * running, posts WAITING and publishes a schedule event. The scheduler later calls
 * orchestrateInvokedFromScheduler, which stores the task, posts PROGRESS and executes the chain
 * with this object as its listener. Both chain callbacks go through finishOrchestration, which
 * reports the task as completed, may schedule a retry one day later, clears the chain and posts
 * the final status. One OrchestrateDetail instance is mutated and re-posted for every status
 * change.
 */
package com.android.mcafee.orchestration.onboarding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.chain.ChainContext
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainOutput
import com.android.mcafee.chain.ChainableTask
import com.android.mcafee.chain.OnChainListener
import com.android.mcafee.chains.onboarding.OnBoardingChainBuilder
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.common.event.CancelBy
import com.android.mcafee.common.event.EventCancelScheduleTask
import com.android.mcafee.common.event.EventScheduleTask
import com.android.mcafee.common.event.EventScheduledTaskCompleted
import com.android.mcafee.common.event.ExistingOneTimeTaskPolicy
import com.android.mcafee.common.event.NetworkConstraint
import com.android.mcafee.common.event.RetryType
import com.android.mcafee.common.event.SchedulerForegroundInfo
import com.android.mcafee.common.event.TaskCompletionEventBuilder
import com.android.mcafee.common.event.TaskDetail
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.notification.NotificationChannel
import com.android.mcafee.orchestration.OrchestrateDetail
import com.android.mcafee.orchestration.OrchestrationStatus
import com.android.mcafee.orchestration.Orchestrator
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.framework.R
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.events.EventStartVSMService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * mLedgerManager is injected only inside orchestrate(), so that must run on this instance before
 * any other ledger use, or the lateinit access throws UninitializedPropertyAccessException.
 */
class BackgroundMMSToM1AUpgradeOrchestrator(val mContext: Context, val mAppStateManager: AppStateManager):
    Orchestrator, OnChainListener {
    /**
     * Must be set before finishOrchestration runs; while it is null, markTaskCompleted publishes
     * nothing and schedules no retry.
     */
    private var currentScheduledTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask? = null
    private var currentChain: ChainableTask? = null
    /**
     * A var because orchestrate() swaps in a new instance whenever it starts a fresh run, so
     * observers of an earlier LiveData stop receiving updates.
     */
    private var orchestrateDetailLiveData: MutableLiveData<OrchestrateDetail> = MutableLiveData()
    private val orchestrateDetail: OrchestrateDetail = OrchestrateDetail(OrchestrationStatus.IDLE)
    /**
     * Stays 0 unless the scheduler path reached the point after the authentication check, so the
     * logged duration only makes sense for those runs.
     */
    private var startTime: Long = 0
    @Inject
    lateinit var mLedgerManager: LedgerManager;

    companion object {
        /**
         * Used as both the notification key and the unique work name, which lets cancelRetry and
         * REPLACE find the same pending task.
         */
        const val NOTIFICATION_KEY = "Orchestration.backgroundAV"
    }

    /**
     * The two guard failures end the run without a retry, and any other failing chain ends FAILED
     * with a retry.
     */
    override fun onFailed(failedChain: ChainableTask, chainError: ChainError, chainOutput: ChainOutput) {
        McLog.d("Orchestrator.BK", "onFailed: chain:${failedChain.getName()}, error:${chainError},output:$chainOutput")

        if ("Eula.Guard" == failedChain.getName()) {
            McLog.d("Orchestrator.BK", "Eula check failed so mark it as completed")
            // user hasn't accepted the Eula so close the chain & publish completed event
            finishOrchestration(OrchestrationStatus.FAILED, null, false)
            return
        }

        if ("MigrateToM1A.Guard" == failedChain.getName()) {
            McLog.d("Orchestrator.BK", "Migration guard check is failed so its not a migration flow")
            finishOrchestration(OrchestrationStatus.FAILED, null, false)
            return
        }

        McLog.d("Orchestrator.BK", "Orchestration failed $chainError")
        // A non-null error together with requireRetry=true makes markTaskCompleted schedule a new
        // run one day later.
        finishOrchestration(OrchestrationStatus.FAILED, chainError, true)

    }

    /**
     * The task is stored before the chain starts so the completion callbacks can report it.
     */
    private fun startFromScheduledTask(task: ActionOnScheduledTaskTriggeredBase.ScheduledTask) {
        this.currentScheduledTask = task
        updateStatus(OrchestrationStatus.PROGRESS)
        startChain()
    }

    private fun buildForegroundInfo(): SchedulerForegroundInfo {
        val title = mContext.resources.getString(R.string.m1a_upgrade_av_notification_title)
        val description = mContext.getResources().getString(R.string.m1a_upgrade_av_notification_description)
        return SchedulerForegroundInfo(
            100,
            NotificationChannel.APP_FOREGROUND_CHANNEL,
            title,
            description,
        )
    }

    /**
     * postValue allows calls from the chain's thread, and because the same object is re-posted,
     * observers always read its current status.
     */
    private fun updateStatus(state: OrchestrationStatus) {
        orchestrateDetail.orchestrationStatus = state
        orchestrateDetailLiveData.postValue(orchestrateDetail)
    }

    private fun finishOrchestration(
            state: OrchestrationStatus,
            chainError: ChainError?,
            requireRetry: Boolean
    ) {
        // Only a successful run records the ledger state checked by orchestrate() and publishes
        // the service start.
        if (OrchestrationStatus.COMPLETED == state) {
            mLedgerManager.addState("mms_m1a_bk_on_boarding_completed");
            // Start AV service from App
            Command.publish(EventStartVSMService())
        }
        // The scheduler is notified and a retry is queued before the final status is posted.
        markTaskCompleted(chainError, requireRetry)
        clearChain()
        updateStatus(state)
        val diff = (System.currentTimeMillis() - startTime)
        McLog.d("Orchestrator.BK", "Time Takes for Orchestration:" + (diff/1000F) + " Seconds")
    }

    private fun markTaskCompleted(chainError: ChainError?, requireRetry: Boolean) {
        if (null != currentScheduledTask) {
            val task: TaskDetail? = currentScheduledTask!!.taskDetail
            if (null != task) {
                val builder: TaskCompletionEventBuilder = EventScheduledTaskCompleted.getTaskCompletionBuilder(
                    task.mIdAsString,
                    task.notificationKey,
                    task.mId
                )
                // The scheduler is told the task succeeded in every case, and a retry is a
                // separate new one-time task, not a retry of this one.
                builder.setTaskSuccess()
                builder.applyAndPublish()
                if (null != chainError && requireRetry) {
                    // One day is 86,400,000 ms.
                    scheduleRetry(TimeUnit.DAYS.toMillis(1))
                }
            }
        }
    }

    private fun clearChain() {
        currentChain = null
    }

    /** Schedules the orchestration as a one-time task after the given initial delay
     */
    private fun scheduleRetry(initialDelay: Long = 0L) {
        var detail = buildForegroundInfo()
        // With REPLACE and a fixed unique name, a new schedule replaces any pending one, so at
        // most one run is queued. The run also waits for a connected network.
        EventScheduleTask.getOneTimeScheduleBuilder(NOTIFICATION_KEY)
                .setExistingOneTimeTaskPolicy(ExistingOneTimeTaskPolicy.REPLACE)
                .setRequiredNetworkType(NetworkConstraint.CONNECTED)
                .setForegroundASync(detail)
                .setInitialDelay(initialDelay)
                .setRetryPolicy(RetryType.LINEAR)
                .setUniqueName(NOTIFICATION_KEY)
                .applyAndPublish()

        McLog.d("Orchestrator.BK", "scheduleOrchestration: Published Scheduler Event initialDelay:${initialDelay}")
    }

    /**
     * The chain runs with a looper-backed context, and its result comes back asynchronously
     * through onCompleted or onFailed.
     */
    private fun startChain() {
        McLog.d("Orchestrator.BK", "startOrchestration:")
        val chain = OnBoardingChainBuilder.getChainForBackgroundOrchestration()
        var chainContext: ChainContext = OnBoardingChainBuilder.getChainContextWithLooper(mContext, mAppStateManager, OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME)
        chainContext.setChainListener(this)
        // Kept only while the chain runs; clearChain drops it once the run finishes.
        currentChain = chain
        chain.execute(chainContext)
    }

    override fun cancelRetry() {
        // Cancel it only when its not in progress
        if (!isProgress()) {
            McLog.d("Orchestrator.BK", "cancelRetry: Published cancel Scheduled Event")
            // Cancels by the unique name given in scheduleRetry, so any pending run or retry is
            // removed.
            Command.publish(EventCancelScheduleTask(CancelBy.UNIQUE_NAME, NOTIFICATION_KEY))
        }
    }

    override fun getOrchestrateDetail(): LiveData<OrchestrateDetail> {
        return orchestrateDetailLiveData
    }

    override fun isProgress(): Boolean {
        return orchestrateDetail.isProgress
    }

    override fun onCompleted(chainOutput: ChainOutput) {
        McLog.d("Orchestrator.BK", "onCompleted: output:${chainOutput}")
        finishOrchestration(OrchestrationStatus.COMPLETED, null, false)
    }

    override fun orchestrate(): LiveData<OrchestrateDetail> {
        // Injection happens here, before the first ledger lookup below.
        var app: BaseApplicationWithDagger = mContext.applicationContext as BaseApplicationWithDagger;
        app.getAppComponents().inject(this);

        // Either ledger state counts as done. For example, an already authenticated user never
        // schedules the work.
        val completed = mLedgerManager.isStatePresent("mms_m1a_bk_on_boarding_completed")
                || mLedgerManager.isStatePresent("user_authenticated")

        if (completed) {
            McLog.d("Orchestrator.BK", "orchestrate: Already completed");
            updateStatus(OrchestrationStatus.COMPLETED)
            return orchestrateDetailLiveData
        }

        // Comparing with true treats a null flag as false.
        var isProgressOrWaiting = (true == orchestrateDetail.isProgress) || (true == orchestrateDetail.isWaiting)
        McLog.d("Orchestrator.BK", "orchestrate: isProgressOrWaiting:${isProgressOrWaiting}")
        if (!isProgressOrWaiting) {
            // A fresh LiveData keeps a new caller from first seeing the final status of an earlier
            // run.
            orchestrateDetailLiveData = MutableLiveData()
            updateStatus(OrchestrationStatus.WAITING)
            // A delay of 0 lets the task start as soon as the network constraint is met.
            scheduleRetry(0)
        }
        return getOrchestrateDetail()
    }

    override fun orchestrateInvokedFromScheduler(scheduledTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask) {
        McLog.d("Orchestrator.BK", "orchestrateInvokedFromScheduler: notified")

        // For an authenticated user, the task is stored only so that finishOrchestration can
        // report it completed, with FAILED status and no retry.
        var authenticated = mLedgerManager.isStatePresent("user_authenticated")
        if (authenticated) {
            this.currentScheduledTask = scheduledTask
            finishOrchestration(OrchestrationStatus.FAILED, null, false);
            McLog.d("Orchestrator.BK","orchestrateInvokedFromScheduler: Already User registered so stopping the work")
            return;
        }
        // Set just before the chain starts, so the logged time covers only the chain run.
        startTime = System.currentTimeMillis();
        startFromScheduledTask(scheduledTask);
    }
}
