/*
 * The contract for delivering a log zip: send posts it, and clean removes any temporary copies it
 * left behind.
 */
package com.android.mcafee.debug.monitor.logger.post

interface PostingLogFileService {
    fun send()
    fun clean()
}
