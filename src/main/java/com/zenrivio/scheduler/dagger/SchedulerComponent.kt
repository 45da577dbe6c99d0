/*
 * Declares a Dagger subcomponent whose members-injection methods fill the injected fields of the
 * schedule action classes and of WorkerNotifier. Bindings marked SchedulerScope live as long as
 * one instance of this subcomponent. It is obtained from a parent component, whose bindings it can
 * also use.
 */
package com.zenrivio.scheduler.dagger

import com.zenrivio.scheduler.actions.ActionScheduleGetTaskRequest
import com.zenrivio.scheduler.actions.ActionScheduleRequestCancel
import com.zenrivio.scheduler.actions.ActionScheduleRequestOneTime
import com.zenrivio.scheduler.actions.ActionScheduleRequestOneTimeContinuation
import com.zenrivio.scheduler.actions.ActionScheduleRequestOneTimeParallelContinuation
import com.zenrivio.scheduler.actions.ActionScheduleRequestPeriodic
import com.zenrivio.scheduler.actions.ActionScheduleTaskCompleted
import com.zenrivio.scheduler.fw.worker.handler.WorkerNotifier

import dagger.Subcomponent

@SchedulerScope
@Subcomponent
interface SchedulerComponent {

    /**
     * Dagger picks each overload by the argument's declared type. An instance passed as a base
     * type gets only the base type's fields injected.
     */
    fun inject(actionScheduleRequestCancel: ActionScheduleRequestCancel)
    fun inject(actionScheduleOneTime: ActionScheduleRequestOneTime)
    fun inject(actionScheduleRequestOneTimeParallelContinuation: ActionScheduleRequestOneTimeParallelContinuation)
    fun inject(actionScheduleRequestOneTimeContinuation: ActionScheduleRequestOneTimeContinuation)
    fun inject(actionScheduleRequestPeriodic: ActionScheduleRequestPeriodic)
    fun inject(actionScheduleGetTaskRequest: ActionScheduleGetTaskRequest)
    fun inject(workerNotifier: WorkerNotifier)
    fun inject(actionScheduleTaskCompleted: ActionScheduleTaskCompleted)
}
