/*
 * Gives each in-app upsell action a fixed integer code, 1 to 4.
 */
package com.zenrivio.ispsdk.config

enum class InAppUpsellAction(val value: Int) {
    UPSELL(1),
    NOTIFY_PARTNER(2),
    PROVISION(3),
    REGISTRATION(4)
}
