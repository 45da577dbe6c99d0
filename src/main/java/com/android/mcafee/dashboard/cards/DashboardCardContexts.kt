/*
 * Defines the fixed set of dashboard card identities, each holding a feature name, card id, card
 * code, card type and priority, and turns any of them into a CardContext through toCardContext.
 * Every entry uses the APP_DEFAULT feature name, and PROTECT_MORE_DEVICES_FEATURE_CARD is the only
 * REMOTE card.
 */
package com.android.mcafee.dashboard.cards

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType

/**
 * Enumeration class to maintain card context objects
 */
enum class DashboardCardContexts(
        val featureName: String,
        val cardId: String,
        val cardCode: String,
        val cardType: CardType,
        var priority: Int
):CardContextAdapter {
    SUBSCRIPTION_BANNER("APP_DEFAULT", "subscription_banner", "1000",
            CardType.LOCAL, 0),
    SUBSCRIPTION_FLOATING("APP_DEFAULT", "subscription_floating", "1001",
            CardType.LOCAL, 1000),
    ACTIVATION_NEED_ATTENTION("APP_DEFAULT", "activation_suggestion", "1002",
            CardType.LOCAL, 2),

    PROTECT_MORE_DEVICES("APP_DEFAULT", "protect_more_devices", "1003",
            CardType.LOCAL, 150),

    PROTECT_MORE_DEVICES_PROTECTION_MENU("APP_DEFAULT", "protect_more_devices_protection_menu", "1004",
            CardType.LOCAL, 150),

    PROTECT_MORE_DEVICES_UPDATE_PROTECTION_MENU("APP_DEFAULT", "protect_more_devices_protection_menu", "1005",
            CardType.LOCAL, 150),


    UNLOCK_ALL_FEATURES("APP_DEFAULT", "unlock_all_features", "1006",
            CardType.LOCAL, 150),

    DASHBOARD_TITLE("APP_DEFAULT", "dashboard_title", "1007",
            CardType.LOCAL, 150),


        /** Features remote configs  **/
        PROTECT_MORE_DEVICES_FEATURE_CARD("APP_DEFAULT", "protect_new_device", "PPS1",
            CardType.REMOTE, 320),

    ADD_NOTIFICATION_PERMISSION("APP_DEFAULT", "add_notification_permission", "NOT1",
            CardType.LOCAL, 310),

       GRANT_UNRESTRICTED_BATTERY_ACCESS("APP_DEFAULT", "add_battery_permission", "battery_unrestricted_access1",
            CardType.LOCAL, 1),
    SMB_DEVICE_SECURITY("APP_DEFAULT", "smb_device_security", "device_security", CardType.LOCAL, 6);

    /**
     * Copies the entry's five values into a new CardContext, reading priority at call time, and
     * passes extras and any through unchanged; because priority is a var on a single shared enum
     * instance, a change to it shows up in every later context built from that entry.
     */
    override fun toCardContext(any: Any?, extras:  Map<String, Any>?) = CardContext (featureName,
            cardId,
            cardCode,
            cardType,
            priority, extras = extras, any = any)
}
