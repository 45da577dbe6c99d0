/*
 * Publishes fixed analytics for two home protection dashboard cards: the network security card and
 * the status card. Each function builds a CardAnalytics or a CardActionAnalytics from hard-coded
 * positional strings and publishes it at once, keeping no state between calls.
 */
package com.zenrivio.homeprotection.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics

object HomeProtectionDashboardCardAnalytics {

    fun homeProtectionCardAnalytics() {

        CardAnalytics(
                "shp_home_netwrok_security_card",
                "secure_home_platform",
                "protection",
                "dashboard",
                "",
                "shp_home_netwrok_security_card",
                "shp",
                "card"
        ).publish()
    }

    /**
     * Takes the same arguments as homeProtectionCardAnalytics but sends them through
     * CardActionAnalytics, so the two calls differ only in event class.
     */
    fun homeProtectionCardActionAnalytics() {

        CardActionAnalytics(
                "shp_home_netwrok_security_card",
                "secure_home_platform",
                "protection",
                "dashboard",
                "",
                "shp_home_netwrok_security_card",
                "shp",
                "card"
        ).publish()
    }

    /**
     * The status card pairs the id "shp_status_card" with the sixth argument
     * "shp_status_card_on_off". The network card instead repeats its id in both places.
     */
    fun homeProtectionMenuCardAnalytics() {

        CardAnalytics(
            "shp_status_card",
            "secure_home_platform",
            "protection",
            "dashboard",
            "",
            "shp_status_card_on_off",
            "shp",
            "card"
        ).publish()
    }

    fun homeProtectionMenuCardActionAnalytics() {

        CardActionAnalytics(
            "shp_status_card",
            "secure_home_platform",
            "protection",
            "dashboard",
            "",
            "shp_status_card_on_off",
            "shp",
            "card"
        ).publish()
    }

}
