/*
 * Builds a dashboard card group from a subclass-supplied ChangedFeatureCard snapshot, reports how
 * it changes between builds, and tracks per-card action states keyed by cardId. initialize and
 * each refresh pull the latest snapshot through getLatestChangedFeatureCard. refresh runs
 * handleCardChangedEvent on the executor, which diffs the old snapshot against the new one and
 * calls notifyCardChanged or notifyCardRemoved. CTA taps navigate through a deep-link adapter and
 * may mark the card TRIGGERED, while onHandleCommonEvent consumes remove and action-state events
 * that edit the map and snapshot. handleCardChangedEvent and the card removal in
 * onHandleCommonEvent lock the same monitor, this builder.
 */
package com.android.mcafee.dashboard.interfaces

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.R
import com.android.mcafee.navigation.handlers.NavigationAdapterFactory
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class DashboardFeatureCardBuilder(dashboardContext: DashboardContext)
    : DashboardCardBuilder(dashboardContext),
    CardActionHandlerExpanded {
    /**
     * Last snapshot from getLatestChangedFeatureCard or removeFeatureCard. It is null before
     * initialize, after cleanUp, or when the subclass has no cards, and it is the old side of each
     * diff.
     */
    private var changedFeatureCard: ChangedFeatureCard? = null
    /**
     * Action state per card, keyed by cardContext.cardId, so two contexts with the same id share
     * one entry. NONE is never stored: addActionDetail deletes the entry instead, and a missing
     * entry reads as NONE.
     */
    private val actionDetails: MutableMap<String, FeatureActionDetail> = mutableMapOf()

    /***
     * Get the appropriate string for Upgrade user
     */
    open fun getUpdateProtectionCaption(subLevel: SubscriptionUtils.SubscriptionLevel): String {
        // The when is an expression over every subscription level, so adding a level to the enum
        // fails to compile until it is mapped here.
        return when (subLevel) {
            // Only the free-try level varies: an expired subscription gets the upgrade text, an
            // active one the unlock text.
            SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> {
                if (mDashboardContext.subscription.isSubscriptionExpired())
                    resources.getString(R.string.upgrade) // Try for free + account expired
                else
                    resources.getString(R.string.unlock) // Try for free + active
            }
            // Every trial, paid, extended-expiry and leave-behind level shows the upgrade text
            // regardless of expiry.
            SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER,
            SubscriptionUtils.SubscriptionLevel.TRIAL_BASIC,
            SubscriptionUtils.SubscriptionLevel.TRIAL_ADVANCED,
            SubscriptionUtils.SubscriptionLevel.PAID_BASIC,
            SubscriptionUtils.SubscriptionLevel.PAID_ADVANCED,
            SubscriptionUtils.SubscriptionLevel.EXTENDED_EXPIRY_BASIC,
            SubscriptionUtils.SubscriptionLevel.EXTENDED_EXPIRY_ADVANCED -> {
                resources.getString(R.string.upgrade)
            }
        }
    }

    /**
     * Resolves the level from the current subscription and product settings on each call, so the
     * caption follows subscription changes.
     */
    open fun getUpdateProtectionCaption(): String =
        getUpdateProtectionCaption(getSubscriptionLevel())

    fun handleActionCTA(
        cardContext: CardContext,
        navUri: Uri,
        navController: NavController,
        addActionDetail: Boolean,
        trigger: String = ""
    ) {
        // Uses the card's own featureName; callers that need a different feature use the overload
        // below.
        handleActionCTA(
            cardContext,
            navUri,
            navController,
            addActionDetail,
            cardContext.featureName,
            trigger
        )
    }

    fun handleActionCTA(
        cardContext: CardContext,
        navUri: Uri,
        navController: NavController,
        addActionDetail: Boolean,
        featureName: String,
        trigger: String,
    ) {
        McLog.d(logTag, "handleActionCTA: navUrl:$navUri")
        // Feature.getFeature maps the name to the feature the deep-link adapter is built for;
        // trigger passes through unchanged and defaults to an empty string.
        val navAdapter = NavigationAdapterFactory.getFeatureNotifyDeepLinkAdapter(
                mDashboardContext.context,
                Feature.getFeature(featureName),
                navUri,
                navController,
                trigger
        )
        // Navigation starts before the state is recorded, so a navigate call that throws leaves no
        // TRIGGERED entry.
        navAdapter.navigate()

        // Add state detail
        if (addActionDetail) {
            McLog.d(logTag, "Adding action state to TRIGGERED")
            // Creates the entry if needed; while it stays TRIGGERED, isActionInProgress reports
            // true for this card.
            addActionDetail(cardContext, FeatureCardActionState.TRIGGERED)
        }
    }

    override fun cleanUp() {
        // Only the snapshot is dropped; recorded action states in actionDetails are kept across
        // cleanUp.
        changedFeatureCard = null
        super.cleanUp()
    }

    internal fun getActionDetail(cardContext: CardContext): FeatureActionDetail? {
        // Lookup only: returns null for a card with no recorded state and never adds an entry.
        return findActionDetail(cardContext, false)
    }

    private fun createActionDetail(cardContext: CardContext): FeatureActionDetail {
        McLog.d(logTag, "createFeatureActionDetail:$cardContext")
        // Starts at NONE; addActionDetail sets the real state right after, and the put overwrites
        // any entry for the same cardId.
        val actionDetail = FeatureActionDetail(
                cardContext,
                FeatureCardActionState.NONE
        )
        // Add the created object always
        actionDetails[cardContext.cardId] = actionDetail
        return actionDetail
    }

    private fun findActionDetail(
            cardContext: CardContext,
            createIfNotPresent: Boolean
    ): FeatureActionDetail? {
        var actionDetail = actionDetails[cardContext.cardId]
        if (null == actionDetail && createIfNotPresent) {
            actionDetail = createActionDetail(cardContext)
        }
        return actionDetail
    }

    /**
     * Both null gives null, and a first snapshot (old null) counts entirely as changed. A vanished
     * snapshot (new null) gives null, which handleCardChangedEvent treats as removal; otherwise
     * compare yields the changed part.
     */
    private fun diffCards(
            oldCard: ChangedFeatureCard?,
            newCard: ChangedFeatureCard?
    ): ChangedFeatureCard? {
        if( oldCard == null && newCard == null )
            return null
        if( oldCard == null )
            return newCard
        else if( newCard == null) {
            return null
        }else {
            McLog.d(logTag,"comparing oldCard and newCard oldCard is $oldCard " +
                    "new card is $newCard")
            return oldCard.compare(newCard)
        }
    }

    private fun postCardChangedEvent(protectionFeatureCardBuilder: DashboardFeatureCardBuilder) =
            protectionFeatureCardBuilder.handleCardChangedEvent()

    override fun refresh() {
        McLog.d(logTag, "refresh")
        // Runs on the executor so refresh returns at once; repeated refreshes serialize on the
        // synchronized handleCardChangedEvent.
        executor.execute {
            postCardChangedEvent(this)
        }
    }

    private fun removeActionDetail(cardContext: CardContext) {
        McLog.d(logTag, "removeActionDetail:$cardContext")
        actionDetails.remove(cardContext.cardId)
    }

    fun addActionDetail(cardContext: CardContext, actionState: FeatureCardActionState) {
        McLog.d(logTag, "addActionDetail:$cardContext=State:$actionState")
        // NONE removes the entry rather than storing it; any other state creates the entry on
        // demand, so findActionDetail with true never returns null here.
        if (FeatureCardActionState.NONE == actionState) {
            removeActionDetail(cardContext)
        } else {
            val actionDetail = findActionDetail(cardContext, true)
            actionDetail?.setActionState(actionState)
        }
    }

    open fun removeFeatureCard(cardContext: CardContext) {
        // Replaces the snapshot with the one DashboardCardUtils returns for the given card;
        // onHandleCommonEvent holds the builder's lock while calling this.
        changedFeatureCard = DashboardCardUtils.removeFeatureCard(cardContext, changedFeatureCard)
    }

    open fun getDashboardFeatureCard(): ChangedFeatureCard? {
        return changedFeatureCard
    }

    fun getChangedFeatureCard(): ChangedFeatureCard? {
        return changedFeatureCard
    }

    /**
     * A snapshot holds at most one discover-more card, so it is returned only when its cardId
     * matches; otherwise null.
     */
    fun getCurrentDiscoverMoreCard(cardId: String): DiscoverMoreCard? {
        val discoverMoreCardWithContext =
            changedFeatureCard?.discoverMoreCardWithContext?.discoverMoreCard
        return if (discoverMoreCardWithContext != null && discoverMoreCardWithContext.cardContext.cardId == cardId)
            discoverMoreCardWithContext
        else null
    }

    fun getCurrentFeatureCard(cardId: String): FeatureCard? {
        val featureCardWithContext = changedFeatureCard?.featureCardsWithContext
        return if (featureCardWithContext != null) {
            // First feature card whose cardId matches; null if none matches or the snapshot has no
            // feature-card list.
            val featureCardData = featureCardWithContext.find { it.cardContext.cardId == cardId }
            featureCardData?.featureCard
        } else null
    }

    fun getCurrentProtectionMenuCard(cardId: String): ProtectionMenuCard? {
        val protectionMenuCardWithContext =
            changedFeatureCard?.protectionMenuCardWithContext
        return if (protectionMenuCardWithContext != null && protectionMenuCardWithContext.cardContext.cardId == cardId) {
            protectionMenuCardWithContext.protectionMenuCard
        } else null
    }

    fun getCurrentUpdateProtectionCard(cardId: String): UpdateProtectionCard? {
        val updateProtectionCardWithContext =
            changedFeatureCard?.updateProtectionCardWithContext
        return if (updateProtectionCardWithContext != null && updateProtectionCardWithContext.cardContext.cardId == cardId) {
            updateProtectionCardWithContext.updateProtectionCard
        } else null
    }

    /**
     * Synchronized so refresh, forced updates and removal in onHandleCommonEvent do not interleave
     * their read-replace-diff of the snapshot.
     */
    @Synchronized
    fun handleCardChangedEvent(forceNotify: Boolean = false) {
        // Compare the old card with the latest one and notify the changes
        McLog.d(logTag, "handleCardChangedEvent")
        var oldChangedFeatureCard: ChangedFeatureCard? = changedFeatureCard
        // The snapshot is replaced before any notify call, so getters used during notification
        // already return the new card.
        changedFeatureCard = getLatestChangedFeatureCard()
        val updatedChangedFeatureCard = diffCards(oldChangedFeatureCard, changedFeatureCard)
        var removeCards = true
        // Notifies a change when forced or when the diff has content. For example, on a first
        // build the old snapshot is null and the diff equals the new card, so notifyCardChanged
        // gets (null, new, new).
        if( forceNotify || (updatedChangedFeatureCard!= null && !updatedChangedFeatureCard.isEmpty())) {
            if( changedFeatureCard != null ) {
                changedFeatureCard!!.featureCardsWithContext?.let {
                    McLog.d(logTag, "Changed Feature Card changed. Size:" + it.size + "->${it}")
                }
                changedFeatureCard!!.protectionMenuCardWithContext.let {
                    McLog.d(logTag, "Notify Card changed. PC:${it?.protectionMenuCard}")
                }
                notifyCardChanged(
                    oldChangedFeatureCard,
                    changedFeatureCard!!,
                    updatedChangedFeatureCard
                )
                removeCards = false

            } else {
                McLog.d(logTag, "Notify Card changed no new one is null")
            }
        } else {
            McLog.d(logTag, "updatedFeatureCard is $updatedChangedFeatureCard")
            // An empty diff means nothing changed and nothing is sent. A null diff here means the
            // new snapshot is null, so the old one is cleared and removal is reported with
            // getEmptyChangedFeatureCard and a null diff.
            removeCards = updatedChangedFeatureCard == null
            McLog.d(logTag, "No change but removeCards:$removeCards")
            oldChangedFeatureCard = null
        }
        if( removeCards ) {
            McLog.d(logTag, "Notify Card removed")
            notifyCardRemoved(
                oldChangedFeatureCard?: getEmptyChangedFeatureCard(),
                updatedChangedFeatureCard)
        }

    }

    /**
     * Supplied by subclasses as the removed card whenever no old snapshot is passed to
     * notifyCardRemoved.
     */
    protected abstract fun getEmptyChangedFeatureCard(): ChangedFeatureCard

    /**
     * Returns 0 when the event was consumed and 1 for unknown event ids or an unparsable action
     * state.
     */
    fun onHandleCommonEvent(
        cardContext: CardContext,
        eventId: Int,
        extras: Bundle
    ): Int {
        if (CardEventId.REMOVE_CARD.eventId == eventId) {
            // Handle RemoveCard
            val actionDetail = getActionDetail(cardContext)
            var actionState: FeatureCardActionState? = null
            if (actionDetail != null) {
                actionState = actionDetail.featureCardActionState
            }
            McLog.d(
                logTag,
                "handleOnRemoveEvent: RemoveCard " + cardContext + ": " + actionState
            )
            // Removal acts only on cards with a recorded action state; other remove requests still
            // return 0 but change nothing.
            if (actionDetail != null) {// Remove card requested.
                // Clears the state first, then drops the card from the snapshot under the same
                // lock as handleCardChangedEvent.
                addActionDetail(cardContext, FeatureCardActionState.NONE)
                synchronized(this) {
                    removeFeatureCard(cardContext)
                }
                // The forced update runs on a new coroutine on the default dispatcher, so the
                // caller is not blocked; it reloads the snapshot and notifies even for an empty
                // diff.
                CoroutineScope(Dispatchers.Default).launch {
                    handleCardChangedEvent(true)
                }
            }
            return 0
        } else if (CardEventId.UPDATE_ACTION_STATE.eventId == eventId) {
            val reqActionState =
                extras.getString("UPDATE_ACTION_STATE", "")
            val featureCardActionState = FeatureCardActionState.getFeatureActionState(reqActionState)
            McLog.d(
                logTag,
                "Received UPDATE ACTION STATE event:$reqActionState -> $featureCardActionState"
            )
            if (featureCardActionState != null) {
                val actionDetail = getActionDetail(cardContext)
                var actionState: FeatureCardActionState? = null
                if (actionDetail != null) {
                    actionState = actionDetail.featureCardActionState
                }
                // Only a card whose stored state is COMPLETED takes the new state; otherwise the
                // request is ignored but still returns 0.
                if (FeatureCardActionState.COMPLETED == actionState) {
                    addActionDetail(cardContext, featureCardActionState)
                }
                return 0
            }
        }
        return 1
    }

    /**
     * Called by initialize and each handleCardChangedEvent; null means the builder currently has
     * no card to show.
     */
    abstract fun getLatestChangedFeatureCard(): ChangedFeatureCard?

    protected fun getSubscriptionLevel(): SubscriptionUtils.SubscriptionLevel {
        return SubscriptionUtils.getSubscriptionLevel(
            mDashboardContext.subscription,
            mDashboardContext.productSettings
        )
    }

    /**
     * Lets subclasses read or replace the private snapshot directly, bypassing diffing and
     * notification.
     */
    protected var mChangedFeatureCard: ChangedFeatureCard?
        get() = changedFeatureCard
        set(value) {
            changedFeatureCard = value
        }

    protected val executor: Executor
        get() = mDashboardContext.dashboardCardPolicy.executor ?: BackgroundWorker.getExecutor()

    protected fun isActionInProgress(cardContext: CardContext): Boolean {
        val actionDetail = findActionDetail(cardContext, false)
        val state =
            actionDetail?.featureCardActionState ?: FeatureCardActionState.NONE
        // TRIGGERED and IN_PROGRESS count as in progress; COMPLETED, NONE and cards with no entry
        // do not.
        return FeatureCardActionState.TRIGGERED == state || FeatureCardActionState.IN_PROGRESS == state
    }

    protected fun isAdvancePlusPlanAvailable() : Boolean{
        val advanceIAPSku = mDashboardContext.productSettings.getStringProductSetting(ProductConfig.INAPP_PURCHASE_ADVANCEPLUS_CATALOG)
        // All three must hold: the split treatment equals "on" exactly, the user is not an
        // existing user, and the advance-plus SKU setting is non-blank.
        return mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment == "on" &&
                !mDashboardContext.appStateManager.isExistingUser &&
                advanceIAPSku.isNotEmpty() && !advanceIAPSku.isBlank()
    }


    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        // Loads the first snapshot without notifying, so the first handleCardChangedEvent diffs
        // against it rather than against null.
        changedFeatureCard = getLatestChangedFeatureCard()
        // Returns the flag left by the base initialize; the snapshot may still be null on success.
        return isInitialized
    }
}
