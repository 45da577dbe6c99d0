/*
 * Wires the scheduler's object graph for Dagger. The Application from the graph feeds a singleton
 * notified-execution manager and a work-backed executor, and the singleton ScheduleManager is
 * built from both. The executor and WorkScheduler providers are unscoped, so each injection of
 * ScheduleExecutor builds a new executor around a new WorkScheduler. The ScheduleManager keeps the
 * executor it got when it was first created.
 */
package com.zenrivio.scheduler.dagger

import android.app.Application

import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.ScheduleManagerImpl
import com.zenrivio.scheduler.fw.ScheduleExecutor
import com.zenrivio.scheduler.fw.executors.NotifiedExecutionManager
import com.zenrivio.scheduler.fw.utils.ScheduleMessageHandler
import com.zenrivio.scheduler.fw.worker.WorkScheduleExecutorImpl
import com.zenrivio.scheduler.fw.worker.WorkScheduler
import com.zenrivio.scheduler.utils.ScheduleConstants
import com.zenrivio.sdk.scheduler.ScheduleManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ScheduleManagerModule {

    @Provides
    @Singleton
    fun getScheduleMessageHandler() = ScheduleMessageHandler()

    @Provides
    @Singleton
    fun provideNotifiedExecutionManager(application: Application): NotifiedExecutionManager = NotifiedExecutionManager(application)

    @Provides
    fun provideScheduleExecutor(
            application: Application,
            workScheduler: WorkScheduler
    ): ScheduleExecutor = WorkScheduleExecutorImpl(application, workScheduler)

    @Provides
    @Singleton
    fun provideScheduleManager(application: Application,
                               notifiedExecutionManager: NotifiedExecutionManager,
                               scheduleExecutor: ScheduleExecutor
    ): ScheduleManager {
        // This log runs only when Dagger first creates the singleton in a component, not on every
        // injection.
        McLog.d(
                ScheduleConstants.getTag("ScheduleManagerModule"),
                "provideScheduleManager called"
        )

        return ScheduleManagerImpl(application, notifiedExecutionManager, scheduleExecutor)
    }

    @Provides
    fun provideWorkScheduler() = WorkScheduler()

    companion object
}
