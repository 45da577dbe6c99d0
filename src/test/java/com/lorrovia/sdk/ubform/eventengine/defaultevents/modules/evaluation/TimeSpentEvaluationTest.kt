package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeSpentEvaluationTest {

    /** Stored values with the app launched at [time]. */
    private class LaunchedAt(private val time: Long) : DefaultEventDao {
        override fun getTracking(key: String): Flow<String?> = flowOf(null)
        override fun updateTracking(key: String, value: String): Flow<Int> = flowOf(0)
        override fun getAppLaunchTime(): Flow<Long> = flowOf(time)
    }

    @Test
    fun timeSpentIsGivenInTheAskedUnit() = runBlocking {
        val evaluation = TimeSpentEvaluation("campaign", SystemEventData(), null,
            LaunchedAt(System.currentTimeMillis() - 90_500), this)

        assertEquals(1L, evaluation.getTotalTimeSpent(TimeUnit.MINUTES))
    }
}
