/*
 * Declares the single-method callback that startASync invokes once every parallel block has
 * completed.
 */
package com.android.mcafee.background

fun interface BackgroundParallelTaskListener {
    fun onCompleted()
}
