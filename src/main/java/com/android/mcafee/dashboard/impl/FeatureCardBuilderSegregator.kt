/*
 * Splits the cards produced by a list of feature card builders into four buckets: feature,
 * protection menu, update protection and discover-more cards. segregate must run first. It asks
 * each builder for its card bundle, appends every non-null card to the matching bucket, and
 * returns this so a getter can be chained. Each getter wraps its bucket with the given section
 * title and passes it to the matching DashboardUtils sort routine. Before segregate the buckets
 * are empty, and calling segregate again appends the same cards a second time.
 */
package com.android.mcafee.dashboard.impl

import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.DiscoverMoreCardList
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardList
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.ProtectionMenuCardList
import com.android.mcafee.dashboard.model.SectionTitle
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.UpdateProtectionCardList
import com.android.mcafee.dashboard.utils.DashboardUtils
import com.android.mcafee.ui.framework.R

class FeatureCardBuilderSegregator(
    private val featureCardBuilders: List<DashboardFeatureCardBuilder>
) {

    /**
     * The buckets start empty and only grow; nothing in this class ever clears them.
     */
    private val featureCards = ArrayList<FeatureCard>()
    private val protectionMenuCards = ArrayList<ProtectionMenuCard>()
    private val updateProtectionCards = ArrayList<UpdateProtectionCard>()
    private val discoverMoreCards = ArrayList<DiscoverMoreCard>()

    /**
     * Only the resource id is set here; no Drawable is resolved, because this class holds no
     * Resources.
     */
    private fun createDiscoverMoreIllustration(): CardDrawable {
        return CardDrawable(
            R.drawable.ic_illustration_discover_more,
            null
        )
    }

    /**
     * Only the discover-more list also carries an illustration; the other three getters wrap just
     * the title and the cards.
     */
    fun getDiscoverMoreCardList(sectionTitle: SectionTitle): DiscoverMoreCardList {
        return DashboardUtils.sortDiscoverMoreCards(
            DiscoverMoreCardList(
                sectionTitle,
                createDiscoverMoreIllustration(),
                discoverMoreCards
            )
        )
    }

    fun getFeatureCardList(sectionTitle: SectionTitle): FeatureCardList {
        return DashboardUtils.sortFeatureCards(
            FeatureCardList(sectionTitle, featureCards)
        )
    }

    fun getProtectMenuCardList(sectionTitle: SectionTitle): ProtectionMenuCardList {
        return DashboardUtils.sortProtectionMenuCards(
            ProtectionMenuCardList(
                sectionTitle,
                protectionMenuCards
            )
        )
    }

    fun getUpdateProtectionCardList(sectionTitle: SectionTitle): UpdateProtectionCardList {
        return DashboardUtils.sortUpdateProtectionCards(
            UpdateProtectionCardList(
                sectionTitle,
                updateProtectionCards
            )
        )
    }

    /**
     * A null bundle skips that builder entirely. Feature-card contexts can add several cards,
     * while each of the other three slots adds at most one. For example, a bundle with two
     * feature-card contexts, one of them holding a null card, plus a protection menu card, adds
     * one feature card and one protection menu card. Builder order sets the insertion order before
     * the getters sort.
     */
    fun segregate(): FeatureCardBuilderSegregator {
        for (featureCardBuilder in featureCardBuilders) {
            val dashboardFeatureCard = featureCardBuilder.getDashboardFeatureCard()
            if (dashboardFeatureCard != null) {
                dashboardFeatureCard.featureCardsWithContext?.forEach { context ->
                    val featureCard = context.featureCard
                    if (featureCard != null) {
                        featureCards.add(featureCard)
                    }
                }
                dashboardFeatureCard.protectionMenuCardWithContext
                    ?.let { protectionMenuCardWithContext ->
                        val protectionMenuCard =
                            protectionMenuCardWithContext.protectionMenuCard
                        if (protectionMenuCard != null) {
                            protectionMenuCards.add(protectionMenuCard)
                        }
                    }
                dashboardFeatureCard.updateProtectionCardWithContext
                    ?.let { updateProtectionCardWithContext ->
                        val updateProtectionCard =
                            updateProtectionCardWithContext.updateProtectionCard
                        if (updateProtectionCard != null) {
                            updateProtectionCards.add(updateProtectionCard)
                        }
                    }
                dashboardFeatureCard.discoverMoreCardWithContext
                    ?.let { discoverMoreCardWithContext ->
                        val discoverMoreCard =
                            discoverMoreCardWithContext.discoverMoreCard
                        if (discoverMoreCard != null) {
                            discoverMoreCards.add(discoverMoreCard)
                        }
                    }
            }
        }
        // Returning this allows the chained call
        // FeatureCardBuilderSegregator(builders).segregate().getFeatureCardList(title).
        return this
    }
}
