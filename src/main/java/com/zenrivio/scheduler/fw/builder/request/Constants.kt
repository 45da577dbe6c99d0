package com.zenrivio.scheduler.fw.builder.request

/**
 * Keys of a single schedule request that the scheduler's shared constants do not name.
 */
internal object Constants {
    const val UNIQUE_TASK = "uniqueTask"
    const val RETRY_DELAY_IN_SECONDS = "retryDelayInSeconds"
    const val NOTIFICATION_KEY_LIST = "notificationKeyList"
    const val ORIGINAL_ID = "originalId"
    const val WORK_UNIQUE_NAME = "workUniqueName"
}
