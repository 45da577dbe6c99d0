package com.zenrivio.pdc.impl

import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCUserProfileService

/**
 * PDCManager implementation that provides the user profile and scan services
 */
class PDCManagerImpl(
    /**
     * The instances given at construction; no new service is created per call.
     */
    override val userProfileService: PDCUserProfileService,
    override val scanService: PDCScanService
) : PDCManager

