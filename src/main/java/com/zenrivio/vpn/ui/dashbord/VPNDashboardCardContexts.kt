package com.zenrivio.vpn.ui.dashbord

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature

/**
 * The cards the VPN feature shows on the dashboard. Card ids are the ones the dashboard's card
 * factory and feature map know; priorities follow the dashboard's card order.
 */
enum class VPNDashboardCardContexts(
    private val featureName: String,
    private val id: String,
    private val cardCode: String,
    private val cardType: CardType,
    private val priority: Int
) : CardContextAdapter {
    ADD_VPN_LOCATION_PERMISSION_CARD(Feature.VPN.name, "add_vpn_location_permission_card", "VPNLOCAL1", CardType.LOCAL, 210),
    ADD_VPN_RECOMMENDED(Feature.VPN.name, "add_vpn_recommended", "VPNLOCAL2", CardType.LOCAL, 220),
    DISCOVER_MORE_CARD(Feature.VPN.name, "vpn_learn_more", "VPNLOCAL3", CardType.LOCAL, 180),
    PROTECTION_MENU_CARD(Feature.VPN.name, "vpn_protection_menu_card", "VPNLOCAL4", CardType.LOCAL, 1),
    UPDATE_PROTECTION_MENU_CARD(Feature.VPN.name, "vpn_protection_menu_card", "VPNLOCAL5", CardType.LOCAL, 1),
    SMB_VPN_CARD(Feature.VPN.name, "smb_vpn_card", "VPNLOCAL6", CardType.LOCAL, 1);

    fun getCardId(): String = id

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(featureName, id, cardCode, cardType, priority, extras = extras, any = src)
    }
}
