/*
 * Lets an owner expose VpnUIComponent so other code can request member injection.
 */
package com.zenrivio.vpn.ui.dagger

interface VpnUIComponentProvider {

    fun getVpnUIComponent(): VpnUIComponent
}
