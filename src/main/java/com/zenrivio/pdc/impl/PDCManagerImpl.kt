package com.zenrivio.pdc.impl

import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCUserProfileService

/**
 * PDCManager implementation that provides the user profile and scan services
 */
class PDCManagerImpl(
    private val userProfileService: PDCUserProfileService,
    private val scanService: PDCScanService
) : PDCManager {

    /**
     * Returns the instances given at construction; no new service is created per call.
     */
    override fun getUserProfileService() = userProfileService

    override fun getScanService() = scanService
}
