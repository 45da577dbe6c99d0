/*
 * Builds the dashboard sign-in card that shows while the ledger lacks the "user_authenticated"
 * state and tracks its changes. initialize builds the first card and, when the ledger also
 * implements DataChangeListenerHandler, registers a listener whose every data change triggers
 * refresh. refresh rebuilds the card, compares it with the previous one and reports a new or
 * changed card through notifyCardChanged, or a vanished one through notifyCardRemoved. cleanUp
 * unregisters the same listener instance before base cleanup, and a click on the card navigates to
 * the sign-in screen.
 */
package com.android.mcafee.activation.dashboard.cards

import android.app.Activity
import androidx.navigation.NavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.interfaces.DashboardActivationCardBuilder
import com.android.mcafee.dashboard.model.ActivationCard
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.ChangedActivationCard
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.util.DataChangeListenerHandler
import com.android.mcafee.util.OnDataChangeListener
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class DashboardActivationCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardActivationCardBuilder(dashboardContext) {

    /**
     * Set by the init block's injection, so it must not be read before that block runs.
     */
    @Inject
    lateinit var mLedgerManager: LedgerManager

    /**
     * Kept so cleanUp can unregister exactly the instance that initialize registered; null means
     * none is registered.
     */
    private var dataChangeListener: OnDataChangeListener? = null

    /**
     * Last built card; it stays null before initialize and after the user is authenticated.
     */
    private var activationCard: ActivationCard? = null

    /**
     * Throws ClassCastException if the application context does not implement
     * ActivationComponentProvider.
     */
    init {
        (context.applicationContext as ActivationComponentProvider)
            .activationComponent.inject(this)
    }

    override fun getLogPostFix(): String {
        return "act"
    }

    override fun getActivationCard(): ActivationCard? {
        return activationCard
    }

    /**
     * Yields a card only while the "user_authenticated" state is absent; once present it returns
     * null, which handleCardChanged reports as a removed card.
     */
    private fun createActivationCard(): ActivationCard? {
        var card: ActivationCard? = null
        val isUserAuthenticated: Boolean
                = mLedgerManager.isStatePresent("user_authenticated")
        if (!isUserAuthenticated) {
            val cardContext = DashboardCardContexts.ACTIVATION_NEED_ATTENTION.toCardContext(this)
            val cardDetail = CardDetail(resources.getString(R.string.got_an_account_or_sunscription),"")
            val cardActionDetail =
                CardActionDetailWithCaption(resources.getString(R.string.sign_in_text))
            val cardActionData = CardAction(this)
            card = ActivationCard(cardContext, cardDetail, cardActionDetail, cardActionData)
        }
        return card
    }

    /**
     * When base initialization fails, no card is built and no listener is registered.
     */
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        activationCard = createActivationCard()
        (mLedgerManager as? DataChangeListenerHandler)?.let {
            // The dataMap contents are only logged; any change event leads to a full rebuild and
            // comparison in refresh.
            val listener = object : OnDataChangeListener {
                override fun onDataChanged(dataMap: Map<String, Any>?) {
                    McLog.d(logTag, "onDataChanged dataMap:$dataMap")
                    McLog.d(logTag, "onDataChanged user registered so removing the activation card")
                    refresh()
                }

            }
            dataChangeListener = listener
            it.register(listener)
        }
        return isInitialized
    }

    /**
     * The arguments are ignored, and returning true reports the click as handled.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "onCardClicked")
        navController.navigate(NavigationUri.URI_NORTH_STAR_ONBOARDING_SIGNIN_FRAGMENT.getUri())
        return true
    }

    override fun refresh() {
        McLog.d(logTag, "refreshing...")
        handleCardChanged()
    }

    /**
     * Nulling the field after unregistering makes a second cleanUp skip the ledger call.
     */
    override fun cleanUp() {
        McLog.d(logTag, "cleanUp:$isInitialized")
        dataChangeListener?.let {
            (mLedgerManager as? DataChangeListenerHandler)?.unregister(it)
            dataChangeListener = null
        }
        super.cleanUp()
    }

    /**
     * The new card is stored before any notification, so getActivationCard already returns the new
     * state during notify calls.
     */
    private fun handleCardChanged() {
        McLog.d(logTag, "handleCardChangedEventInternal")
        val oldCard: ActivationCard? = activationCard
        val newCard: ActivationCard? = createActivationCard()
        activationCard = newCard
        if (isCardChanged(oldCard, newCard)) {
            // Card changed, so create the card context and notify the change
            val cardContext = DashboardCardContexts.ACTIVATION_NEED_ATTENTION.toCardContext(this)
            if (newCard != null) {
                // Card created
                val changedNewCard = ChangedActivationCard(cardContext, newCard)
                val changedOldCard = ChangedActivationCard(cardContext, oldCard)
                // With old null and new present (for example right after a logout), the old side
                // is wrapped with a null card.
                notifyCardChanged(changedOldCard, changedNewCard, changedNewCard)
            } else {
                // Card deleted
                val changedNewCard = ChangedActivationCard(cardContext, oldCard)
                // The removal event carries the old card, since there is no new card to report.
                notifyCardRemoved(changedNewCard, changedNewCard)
            }
        }
    }

    /**
     * Decides whether refresh notifies at all; while the user stays unauthenticated, two
     * successive cards built from the same strings compare as unchanged, so repeated refreshes
     * send nothing.
     */
    private fun isCardChanged(
        oldCard: ActivationCard?,
        newCard: ActivationCard?
    ): Boolean {
        return when {
            oldCard == null && newCard == null -> {
                false
            }
            (DashboardCardUtils.compareNullCards(oldCard, newCard)
                    != DashboardCardUtils.NullableCheck.BOTH_ARE_NOT_NULL) -> {
                true
            }
            // The !! relies on compareNullCards reporting BOTH_ARE_NOT_NULL only when neither card
            // is null; only the caption and detail are compared, not the card context or action.
            oldCard!!.cardActionDetailWithCaption.isSame(newCard!!.cardActionDetailWithCaption) &&
                    oldCard.cardDetail.isSame(newCard.cardDetail) -> {
                false
            }
            else -> {
                true
            }
        }
    }

    companion object
}
