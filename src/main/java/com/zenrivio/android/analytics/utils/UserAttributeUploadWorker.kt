/*
 * Handles scheduled tasks keyed "user.attribute.upload". It loads every stored user attribute from
 * the analytics DAO and decodes the non-empty values with the storage encryptor. It then publishes
 * the attributes together as one UserAttributeEvent, followed by a successful task-completed
 * event. Dependencies are injected in init from the application's analytics component, and
 * isNotificationKeyMatched answers true only for that key.
 */
package com.zenrivio.android.analytics.utils

import android.app.Application
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.common.event.EventScheduledTaskCompleted
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.event.UserAttributeEvent
import com.zenrivio.android.analytics.storage.database.AnalyticsDao
import com.zenrivio.android.analytics.storage.preferences.AnalyticsStateManagerImpl
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.StorageEncryptor
import javax.inject.Inject

private const val TAG = "UserAttributeUploadWorker"

class UserAttributeUploadWorker(application: Application, event: Event) :
    ActionOnScheduledTaskTriggeredBase(application, event) {

    @Inject
    lateinit var analyticsDao: AnalyticsDao

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mStorageEncryptor: StorageEncryptor

    val analyticsStateManager: AnalyticsStateManagerImpl

    init {
        (application as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)
        // This must run after inject(), because it reads the lateinit mAppStateManager, which is
        // only set by injection.
        analyticsStateManager = AnalyticsStateManagerImpl(application, mAppStateManager)
    }

    companion object {
        const val NOTIFICATION_KEY = "user.attribute.upload"
    }

    override fun getTag(): String = TAG

    override fun isNotificationKeyMatched(notificationKey: String): Boolean {
        return NOTIFICATION_KEY == notificationKey
    }

    private fun sendChangedAttributes() {
        var changedAttrs = analyticsDao.getAllItems()
        McLog.d(TAG, "Inside checkAnyChangeInParamsAndSend ${changedAttrs.size}")
        val userAttributeMap = mutableMapOf<String, Any>()
        changedAttrs.forEach { userAttribute ->
            if (userAttribute.value.isNotEmpty()) {
                if (analyticsStateManager.isUploadDoneOnce) {
                    userAttributeMap[userAttribute.key] =
                        mStorageEncryptor.decode(userAttribute.value)
                } else {
                    userAttributeMap[userAttribute.key] =
                        mStorageEncryptor.decode(userAttribute.value)
                }
            } else {
                userAttributeMap[userAttribute.key] = userAttribute.value
            }
        }
        // When the DAO returns no rows, nothing is published and isUploadDoneOnce stays unchanged.
        // Any row, even one with an empty value, triggers a send.
        if (userAttributeMap.isNotEmpty()) {
            McLog.d(TAG, "Sending User Attribute")
            analyticsStateManager.isUploadDoneOnce = true
            publishUserAttributes(userAttributeMap)
        }
    }

    private fun publishUserAttributes(data: Map<String, Any>) {
        Command.publish(UserAttributeEvent(data))
    }

    /**
     * Attributes are sent before completion is published, and the task is marked successful even
     * when no attributes were found.
     */
    override fun onExecuteScheduledTask(scheduledTask: ScheduledTask) {
        McLog.d(TAG, "Executing User Attribute Worker:$scheduledTask")
        sendChangedAttributes()
        // The completion event is built from the task's taskDetail: its mIdAsString,
        // notificationKey and mId.
        val taskCompletionEventBuilder = EventScheduledTaskCompleted.getTaskCompletionBuilder(
            scheduledTask.taskDetail.mIdAsString, scheduledTask.taskDetail.notificationKey,
            scheduledTask.taskDetail.mId
        )
        taskCompletionEventBuilder.setTaskSuccess()
        taskCompletionEventBuilder.applyAndPublish()
    }
}
