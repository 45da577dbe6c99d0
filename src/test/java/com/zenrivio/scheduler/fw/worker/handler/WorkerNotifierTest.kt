package com.zenrivio.scheduler.fw.worker.handler

import android.app.Application
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.zenrivio.scheduler.dagger.SchedulerComponent
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.scheduler.fw.executors.NotifiedExecutionManager
import com.zenrivio.scheduler.fw.utils.ScheduleMessageHandler
import com.zenrivio.sdk.scheduler.TaskDetail
import com.zenrivio.sdk.scheduler.TaskResult
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerNotifierTest.App::class)
class WorkerNotifierTest {

    class App : Application(), SchedulerComponentProvider {
        val manager by lazy { NotifiedExecutionManager(this) }
        override val schedulerComponent: SchedulerComponent = Proxy.newProxyInstance(
            SchedulerComponent::class.java.classLoader, arrayOf(SchedulerComponent::class.java)
        ) { _, _, args ->
            (args?.get(0) as? WorkerNotifier)?.apply {
                mNotifiedExecutionManager = manager
                mScheduleMessageHandler = ScheduleMessageHandler()
            }
            null
        } as SchedulerComponent
    }

    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun failureWithExceptionFailsTheWork() {
        val app = RuntimeEnvironment.getApplication() as App
        val id = UUID.randomUUID()
        val params = WorkerParameters(id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, Runnable::run, stub(), WorkerFactory.getDefaultWorkerFactory(), stub(), stub())
        val future = WorkerNotifier(app, params).startWork()
        val error = IllegalStateException("failed")

        app.manager.onTaskCompletionStateReceived(
            TaskResult(TaskDetail(id, id.toString(), ""), isSuccess = false, exception = error))

        assertFalse(future.isCancelled)
        try {
            future.get()
            fail()
        } catch (e: ExecutionException) {
            assertSame(error, e.cause)
        }
    }
}
