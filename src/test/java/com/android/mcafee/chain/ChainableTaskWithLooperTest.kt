package com.android.mcafee.chain

import android.app.Application
import android.os.Message
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChainableTaskWithLooperTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val settings = EncryptedPreferencesSettings(application, "app_state", object : StorageEncryptor {
        override fun encode(data: String) = data
        override fun decode(data: String) = data
        override fun decodeWithNoExtraDecoration(data: String) = data
        override fun supportSalting() = false
    })
    private val appStateManager = AppStateManager(settings, ConfigManager(application, settings))

    private class LooperTask(private val totalRetry: Int) : ChainableTaskWithLooper() {
        val received = mutableListOf<Int>()
        override fun handleReceivedMessage(aMessage: Message) {
            received.add(aMessage.what)
        }
        override fun executeTask(retryCount: Int): ChainError? = null
        override fun getTotalRetry() = totalRetry
        override fun continueOnError() = true
        override fun getName() = "looper"
        fun finish(error: ChainError?) = notifyChainCompleted(error)
    }

    // Started but never finished, so the chain and its looper stay alive.
    private class PendingTask : ChainableTask() {
        override fun executeTask(): ChainError? = null
        override fun getName() = "pending"
    }

    private fun runAndSend(task: LooperTask, error: ChainError?) {
        task.setNextTask(PendingTask())
        task.execute(ChainContextWithLooper.createChainContext(application, "chain", appStateManager))
        task.finish(error)
        val handler = appStateManager.getHandler("chain")!![0]
        handler.sendEmptyMessage(7)
        shadowOf(handler.looper).idle()
    }

    @Test
    fun aTaskThatSucceededNoLongerReceivesMessages() {
        val task = LooperTask(2)
        runAndSend(task, null)
        assertEquals(emptyList<Int>(), task.received)
    }

    @Test
    fun aTaskThatFailedItsLastRetryNoLongerReceivesMessages() {
        val task = LooperTask(0)
        runAndSend(task, ChainError("", "failed"))
        assertEquals(emptyList<Int>(), task.received)
    }
}
