/*
 * Fixed integer ids for EventPublisher events, one per kind of event.
 */
package com.zenrivio.vsm.fw.utils

object EventPublisherMessageId{
    const val EVENT_COUNT_ID = 100
    const val EVENT_SCAN_REPORT_ID = 101
    const val EVENT_DAT_PROGRESS_ID = 102
}
