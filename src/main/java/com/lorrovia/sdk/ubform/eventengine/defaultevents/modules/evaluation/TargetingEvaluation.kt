/*
 * Makes a sampled yes/no targeting decision for each campaign and row number. The decision is
 * saved through the DAO, so later calls return the stored answer instead of drawing again.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.single

internal class TargetingEvaluation(
    override val campaignId: String,
    override val systemEventData: SystemEventData,
    override var result: EvaluationResult?,
    private val defaultEventDao: DefaultEventDao,
    private val coroutineScope: CoroutineScope
) : EvaluationData {
    suspend fun getTargeting(rowNumber: Int, value: Int): Boolean {
        return coroutineScope.async(Dispatchers.IO) {
            val key = "Targeting:$campaignId$rowNumber"
            // A saved answer is reused, which keeps the outcome the same across calls. Each DAO
            // flow must emit exactly one value, or single() throws.
            defaultEventDao.getTracking(key).single()?.toBoolean()?.let { return@async it }
            // Draws a number from 1 to 100. With value 30, draws 1 to 30 pass because 31 > r, a
            // 30% chance. Value 0 never passes, and 100 or more always passes.
            val shouldTrack = value + 1 > (1..100).random()
            defaultEventDao.updateTracking(key,shouldTrack.toString()).single()
            return@async shouldTrack
        }.await()
    }
}
