/*
 * Sorts each of the four kinds of dashboard card list by its cards' cardContext.priority, lowest
 * first. Each sort happens in place, and the method returns the same wrapper object it was given.
 * Each method repeats the same guard-and-sort step on its own list type.
 */
package com.android.mcafee.dashboard.utils

import com.android.mcafee.dashboard.model.DiscoverMoreCardList
import com.android.mcafee.dashboard.model.FeatureCardList
import com.android.mcafee.dashboard.model.ProtectionMenuCardList
import com.android.mcafee.dashboard.model.UpdateProtectionCardList

object DashboardUtils {

    /**
     * sortBy is stable, so cards with equal priority keep their incoming order. For example,
     * priorities [3,1,3] become [1,3,3] with the two 3s in their original relative order. Lists of
     * zero or one card are returned untouched.
     */
    fun sortDiscoverMoreCards(discoverMoreCardList: DiscoverMoreCardList) : DiscoverMoreCardList {
        if (discoverMoreCardList.discoverMoreCardList.size > 1) {
            discoverMoreCardList.discoverMoreCardList.sortBy {
                it.cardContext.priority
            }
        }
        return discoverMoreCardList
    }

    fun sortFeatureCards(featureCardList : FeatureCardList): FeatureCardList {
        if (featureCardList.featureCardList.size > 1) {
            featureCardList.featureCardList.sortBy {
                it.cardContext.priority
            }
        }
        return featureCardList
    }

    fun sortProtectionMenuCards(protectionMenuCardList: ProtectionMenuCardList) : ProtectionMenuCardList {
        if (protectionMenuCardList.protectionMenuCardList.size > 1) {
            protectionMenuCardList.protectionMenuCardList.sortBy {
                it.cardContext.priority
            }
        }
        return protectionMenuCardList
    }

    fun sortUpdateProtectionCards(updateProtectionCardList: UpdateProtectionCardList) : UpdateProtectionCardList {
        if (updateProtectionCardList.updateProtectionCardList.size > 1) {
            updateProtectionCardList.updateProtectionCardList.sortBy {
                it.cardContext.priority
            }
        }
        return updateProtectionCardList
    }
}
