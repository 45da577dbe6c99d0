package com.zenrivio.schedule

import org.junit.Assert.assertEquals
import org.junit.Test

class ScheduleTaskTest {

    @Test
    fun fireGivesTheReminderTheFireCount() {
        var given = -1
        val reminder = ScheduleReminder { _, fireCount, _ -> given = fireCount }
        ScheduleTask("task", null, reminder, 0L, 0L, 3, 0).fire(null, null)
        assertEquals(3, given)
    }
}
