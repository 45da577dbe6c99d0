/*
 * Combines the API callbacks and the VPN service callbacks into one listener type.
 */
package com.lanrinor.sdk.view

import com.lanrinor.sdk.api.ApiCallback
import com.lanrinor.sdk.vpnservice.OpenVpnCallback

interface PolarCallback : ApiCallback, OpenVpnCallback
