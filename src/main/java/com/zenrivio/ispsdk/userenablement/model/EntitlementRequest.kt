/*
 * Holds the fields of an entitlement request. Device type, device ID, locale, client ID and
 * platform are copied from Config when the request is built. UserEnablementManager sets the
 * dialing code, identifier and identifier type afterwards.
 */
package com.zenrivio.ispsdk.userenablement.model

import com.google.gson.annotations.Expose
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Request
import com.zenrivio.ispsdk.model.Transaction

/**
 * MFUJEntitlement request object.
 */
open class EntitlementRequest(config: Config) : Request(config), Transaction {
    @Expose
    var dialing_code: Int = 0

    @Expose
    lateinit var identifier: String

    @Expose
    var device_type: Int = config.deviceType

    @Expose
    var device_id: String = config.deviceId

    @Expose
    var locale: String = config.locale

    @Expose
    var csp_client_id = config.cspClientId

    @Expose
    var platform: Int = config.platform

    /**
     * Starts at 1 and is overwritten by the manager with IdentifierType.value.
     */
    @Expose
    var identifier_type: Int = 1
}
