/*
 * Changed-card variant that passes its context to ChangedCard and carries an optional
 * protect-more-device card; toString wraps the parent's text.
 */
package com.android.mcafee.dashboard.model

class ChangedProtectMoreDeviceCard constructor(
    cardContext: CardContext,
    val protectMoreDeviceCard: ProtectMoreDeviceCard?
) : ChangedCard(cardContext) {
    override fun toString(): String {
        return "ChangedProtectMoreDeviceCard[${super.toString()}, $protectMoreDeviceCard]"
    }
}
