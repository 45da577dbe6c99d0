// Stand-in for the marketing SDK's real-time trigger repository: the registry does not serve the library. Nothing is
// stored or fetched: there is never a campaign to show.
package com.moengage.rtt.internal.repository

import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.rtt.internal.model.TriggerCampaign
import com.moengage.rtt.internal.model.UisData
import com.moengage.rtt.internal.repository.local.LocalRepositoryImpl
import com.moengage.rtt.internal.repository.remote.RemoteRepositoryImpl

internal class RttCache {
    var triggerEvents: Set<String> = emptySet()
}

internal class RttRepository(
    private val remoteRepository: RemoteRepositoryImpl,
    private val localRepository: LocalRepositoryImpl,
    val cache: RttCache,
    private val sdkInstance: SdkInstance
) {
    val lastShowTime: Long get() = localRepository.lastShowTime

    val globalDelay: Long get() = localRepository.globalDelay

    fun getCampaignToShow(event: Event): TriggerCampaign? = null

    fun getCampaignPayload(campaign: TriggerCampaign, event: Event): UisData? = null
}
