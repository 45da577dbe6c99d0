/*
 * Wraps a WorkManager Data object as a task's input.
 */
package com.zenrivio.sdk.scheduler

import androidx.work.Data

data class TaskInput (val inputData: Data)
