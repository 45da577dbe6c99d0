/*
 * Lets any holder of this interface hand out the VpnComponent that performs injection.
 */
package com.zenrivio.vpn.dagger

interface VPNComponentProvider {
    fun getVPNComponent(): VpnComponent
}
