/*
 * Measures how long the app has run since the launch time stored by the DAO. The millisecond
 * difference is converted into the caller's unit, and the work runs on the IO dispatcher.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.single

internal class TimeSpentEvaluation(
    override val campaignId: String,
    override val systemEventData: SystemEventData,
    override var result: EvaluationResult?,
    private val defaultEventDao: DefaultEventDao,
    private val coroutineScope: CoroutineScope
) : EvaluationData {

    /**
     * Elapsed time since app launch in whole units of [unit], truncated; 90,500 ms gives 90
     * seconds or 1 minute.
     */
    suspend fun getTotalTimeSpent(unit: TimeUnit): Long {
        return coroutineScope.async(Dispatchers.IO) {
            // Treated as epoch milliseconds, since it is subtracted from System.currentTimeMillis
            // and converted from MILLISECONDS.
            val appLaunchTime = defaultEventDao.getAppLaunchTime().single()
            // valueOf maps the SDK TimeUnit to the JDK TimeUnit by constant name. Each SDK
            // constant needs a matching JDK name, or this throws IllegalArgumentException.
            return@async java.util.concurrent.TimeUnit.valueOf(unit.name)
                .convert(System.currentTimeMillis() - appLaunchTime, java.util.concurrent.TimeUnit.MILLISECONDS)
        }.await()
    }

    companion object
}
