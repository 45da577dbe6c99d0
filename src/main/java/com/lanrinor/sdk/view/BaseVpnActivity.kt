/*
 * Base activity that builds a VpnClient from a VpnClientBuilder, which is created in onCreate.
 * getClient must be called only after onCreate has run, because the lateinit builder is set there.
 * The permission, plan-change and user-info callbacks default to no-ops, so subclasses override
 * only the ones they need.
 */
package com.lanrinor.sdk.view

import android.app.Activity
import android.os.Bundle
import androidx.annotation.CallSuper
import com.lanrinor.sdk.client.VpnClient
import com.lanrinor.sdk.client.VpnClientBuilder
import com.lanrinor.sdk.model.UserInfo

abstract class BaseVpnActivity : Activity(), PolarCallback {

    private lateinit var client: VpnClient
    protected lateinit var builder: VpnClientBuilder

    fun getClient(
        partnerName: String,
        hostname: String,
        vararg spkiPins: String,
    ): VpnClient {
        if (partnerName.contains("://")) {
            throw IllegalArgumentException("Partner name cannot be URL/URI, please use A-Za-z")
        }

        val vpnClient = builder
            .setHostname(
                hostname,
                *spkiPins,
            )
            .setPartnerName(partnerName)
            .build()
        // Keeps the last built client.
        client = vpnClient
        return vpnClient
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        builder = VpnClientBuilder(this).setConfigActivity(javaClass)
    }

    override fun onNeedsVpnPermission() {}

    override fun onPlanChangeRequested() {}

    override fun onUserInfo(userInfo: UserInfo) {}
}
