/*
 * Holds the dashboard's card builders in one synchronized list and finds builders of a given kind
 * by type checks over that list. Each single-kind getter scans the list in order and returns the
 * first match, or null if there is none. featureCardBuilders instead collects every match. No
 * getter caches its result, so each read reflects the list's current contents, and after cleanUp
 * every getter yields null or an empty list.
 */
package com.android.mcafee.dashboard.impl

import com.android.mcafee.dashboard.interfaces.DashboardActivationCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardProtectMoreDeviceCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardSubscriptionCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardTitleCardBuilder

import java.util.ArrayList
import java.util.Collections

class DashboardCardHolder(
    builders: List<DashboardCardBuilder>
) {

    /**
     * Collections.synchronizedList wraps the given list rather than copying it, so clear() and any
     * other change here also reach the list the caller passed in.
     */
    val cardBuilders: MutableList<DashboardCardBuilder> = Collections.synchronizedList(builders)

    fun cleanUp() {
        cardBuilders.clear()
    }

    /**
     * If more than one activation builder is present, the one earliest in the list wins; the three
     * single-kind getters below follow the same first-match rule.
     */
    val activationCardBuilder: DashboardActivationCardBuilder?
        get() {
            for (builder in cardBuilders) {
                if (builder is DashboardActivationCardBuilder) {
                    return builder
                }
            }
            return null
        }

    val subscriptionCardBuilder: DashboardSubscriptionCardBuilder?
        get() {
            for (builder in cardBuilders) {
                if (builder is DashboardSubscriptionCardBuilder) {
                    return builder
                }
            }
            return null
        }

    val dashboardTitleCardBuilder: DashboardTitleCardBuilder?
        get() {
            for (builder in cardBuilders) {
                if (builder is DashboardTitleCardBuilder) {
                    return builder
                }
            }
            return null
        }

    val protectMoreDeviceCardBuilder: DashboardProtectMoreDeviceCardBuilder?
        get() {
            for (builder in cardBuilders) {
                if (builder is DashboardProtectMoreDeviceCardBuilder) {
                    return builder
                }
            }
            return null
        }

    val featureCardBuilders: List<DashboardFeatureCardBuilder>
        get() {
            // A fresh list is built on each read, in the order of cardBuilders, so a caller can
            // keep or change it without affecting the holder.
            val featureCardBuilders: MutableList<DashboardFeatureCardBuilder> =
                Collections.synchronizedList(
                    ArrayList<DashboardFeatureCardBuilder>()
                )
            for (builder in cardBuilders) {
                if (builder is DashboardFeatureCardBuilder) {
                    featureCardBuilders.add(builder)
                }
            }
            return featureCardBuilders
        }
}
