/*
 * Writes a debug dump of a DashboardCardsList through McLog under a single tag, between START and
 * DONE lines. Each of the four card lists is logged as one line built in a shared StringBuilder.
 * The title, activation, protect-more and subscription cards each get a line of their own. The
 * buffer is cleared after each list so one line does not carry over the previous section.
 */
package com.android.mcafee.dashboard.utils

import com.android.mcafee.dashboard.model.DashboardCardsList
import com.zenrivio.android.debug.McLog

object LogDashboardUtil {
    fun logDashboardCardsList(
        dashboardCardsList: DashboardCardsList,
        tag: String = "Dashboard.Cards"
    ) {
        McLog.d(tag, "Dumping Dashboard cards - START")
        val buffer = StringBuilder()
        // Each list line looks like FeatureCards[size:2, [idA,idB,]], with a comma after every id
        // including the last. An empty list gives FeatureCards[size:0, []].
        buffer.append("FeatureCards[")
            .append("size:")
            .append(dashboardCardsList.featureCardList.featureCardList.size)
            .append(", [")
        dashboardCardsList.featureCardList.featureCardList.forEach { card ->
            buffer.append(card.cardContext.cardId).append(",")
        }
        buffer.append("]]")
        McLog.d(tag, buffer.toString())
        buffer.clear()

        // A missing title card or missing section title is logged as an empty string, not as null.
        val title = dashboardCardsList.dashboardTitle?.sectionTitle?.sectionTitle ?: ""
        McLog.d(tag, "Has Title card:$title")
        // This line and the next two report only whether a card is present, not what it contains.
        McLog.d(tag, "Has Activation card:${dashboardCardsList.activationCard != null}")
        McLog.d(tag, "Has Protect more card:${dashboardCardsList.protectMoreDeviceCard != null}")
        McLog.d(
            tag, "Has Subscription card:${dashboardCardsList.subscriptionBannerCard != null}"
        )

        buffer.append("ProtectionCards[")
            .append("size:")
            .append(dashboardCardsList.protectionMenuCardList.protectionMenuCardList.size)
            .append(", [")
        dashboardCardsList.protectionMenuCardList.protectionMenuCardList.forEach { card ->
            buffer.append(card.cardContext.cardId).append(",")
        }
        buffer.append("]]")
        McLog.d(tag, buffer.toString())
        buffer.clear()

        buffer.append("UpdateProtectionCards[")
            .append("size:")
            .append(dashboardCardsList.updateProtectionCardList.updateProtectionCardList.size)
            .append(", [")
        dashboardCardsList.updateProtectionCardList.updateProtectionCardList.forEach { card ->
            buffer.append(card.cardContext.cardId).append(",")
        }
        buffer.append("]]")
        McLog.d(tag, buffer.toString())
        buffer.clear()

        buffer.append("DiscoverMoreCards[")
            .append("size:")
            .append(dashboardCardsList.discoverMoreCardList.discoverMoreCardList.size)
            .append(", [")
        dashboardCardsList.discoverMoreCardList.discoverMoreCardList.forEach { card ->
            buffer.append(card.cardContext.cardId).append(",")
        }
        buffer.append("]]")
        McLog.d(tag, buffer.toString())

        McLog.d(tag, "Dumping Dashboard cards - DONE")
    }
}
