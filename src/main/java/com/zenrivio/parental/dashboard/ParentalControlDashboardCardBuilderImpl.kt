/*
 * Builds the parental-control dashboard cards and keeps them in step with child and invitation
 * counts held in AppStateManager. When the dashboard view is created for an unlocked feature and
 * an authenticated user, fetchChildUsers publishes a request event and parses the JSON reply, then
 * chains to fetchPendingInvitations, and each stores its count in AppStateManager. The builder
 * registers for those keys and for the setup-completed flag in initialize, and onKeyStateChanged
 * calls refresh so the cards are rebuilt from the stored counts. buildChangedFeatureCard bundles a
 * setup feature card and a protection menu card, and each is produced only when its conditions on
 * role, authentication and unlock state hold.
 */
package com.zenrivio.parental.dashboard

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.OnDataChangeListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlDashboardCardAnalytics
import com.zenrivio.parental.event.GetChildUsersEvent
import com.zenrivio.parental.event.GetPendingInvitationsEvent
import com.zenrivio.parental.networkservice.model.Invitation
import com.zenrivio.parental.networkservice.model.InvitationsData
import com.zenrivio.parental.networkservice.model.User
import com.zenrivio.parental.networkservice.model.UsersData
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements OnDataChangeListener so it can be registered with AppStateManager, whose key changes
 * arrive through onKeyStateChanged.
 */
class ParentalControlDashboardCardBuilderImpl(dashboardContext: DashboardContext) : DashboardFeatureCardBuilder(
    dashboardContext
), OnDataChangeListener {
    /**
     * Both managers are read once from the dashboard context at construction and shared by every
     * fetch and build step below.
     */
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager
    private val ledgerManager: LedgerManager = mDashboardContext.ledgerManager

    override fun onDataChanged(dataMap: Map<String, Any>?) {
    }

    /**
     * Action handler attached to the setup feature card; the menu card uses
     * ParentalControlCardActionHandler instead.
     */
    private val cardActionHandler = object : CardActionHandler {
        override fun onCardCancelled(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Int {
            return 1
        }

        // Sends analytics, then opens the child users list under the parental controls trigger
        // without adding action detail, returning 0 where the other callbacks here return 1.
        override fun onHandleAction(
            activity: Activity,
            navigationController: NavController,
            arguments: CardActionData?
        ): Int {
            ParentalControlDashboardCardAnalytics.parentalControlCardActionAnalytics()

            handleActionCTA(
                ParentalControlCardContext.PARENTAL_CONTROL_CARD_CONTEXT.toCardContext(
                    this
                ), NavigationUri.CHILD_USERS_LIST.getUri(), navigationController,
                addActionDetail = false,
                trigger = "parental_controls"
            )
            return 0
        }

        // Only ON_VIEW_CREATED sends the card-view analytics; every event id, including that one,
        // returns 1.
        override fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int {
            if (eventId == CardEventId.ON_VIEW_CREATED.eventId) {
                ParentalControlDashboardCardAnalytics.parentalControlCardAnalytics()
            }
            return 1
        }
    }

    companion object {
        /**
         * One shared creator; each createFeatureCardBuilder call returns a new builder bound to
         * the given DashboardContext.
         */
        private val cardCreator: DashboardFeatureCardCreator =
            object : DashboardFeatureCardCreator {
                override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                    return ParentalControlDashboardCardBuilderImpl(dashboardContext)
                }
            }

        val CREATOR: DashboardFeatureCardCreator
            get() = cardCreator
    }

    /**
     * Builder-level action, click and cancel callbacks do nothing; taps are handled by the
     * handlers attached to each card.
     */
    override fun onHandleAction(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Int {
        return 1
    }

    /**
     * Unregisters only when initialize got far enough to register, which keeps registration and
     * removal paired.
     */
    override fun cleanUp() {
        if (isInitialized) {
            appStateManager.unRegisterOnStateChangeListener(this)
        }
        super.cleanUp()
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        data: CardActionData?
    ): Boolean {
        return false
    }

    override fun onCardCancelled(
        activity: Activity,
        navController: NavController,
        data: CardActionData?
    ): Int {
        return 1
    }

    /**
     * Fetching starts on view creation only when the feature is unlocked and the user is
     * authenticated; the event is then passed on to the base class either way.
     */
    override fun onHandleEvent(eventId: Int, arguments: Bundle, eventSpecificObject: Any?): Int {
        if (BuilderEventId.ON_VIEW_CREATED.eventId == eventId && isFeatureUnlocked() && isUserAuthenticated()) {
            fetchChildUsers()
        }
        return super.onHandleEvent(eventId, arguments, eventSpecificObject)
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard {
        return buildChangedFeatureCard()
    }

    override fun getFeature(): Feature {
        return Feature.PARENTAL_CONTROL
    }

    /**
     * These three keys are the ones onKeyStateChanged reacts to; the count keys are written by the
     * two fetch methods.
     */
    override fun getKeyListToMonitor(): List<String> {
        return listOf(
            AppStateManager.Config.PARENTAL_CONTROL_SETUP_COMPLETED.key,
            AppStateManager.Config.KEY_CHILD_COUNT.key,
            AppStateManager.Config.KEY_INVITATION_COUNT.key
        )
    }

    /**
     * Any monitored key triggers a refresh, and the setup flag additionally moves the feature card
     * to COMPLETED when it reads true.
     */
    override fun onKeyStateChanged(key: String) {
        var updateCard = false
        if (key == AppStateManager.Config.PARENTAL_CONTROL_SETUP_COMPLETED.key) {
            updateCard = true
            val isSetupCompleted = appStateManager.isParentalControlSetUpCompleted
            if (isSetupCompleted) {
                DashboardCardBuilderHelper.moveFeatureCardActionState(
                    cardContext,
                    this,
                    FeatureCardActionState.COMPLETED
                )
            }
        } else if ((key == AppStateManager.Config.KEY_CHILD_COUNT.key) || (key == AppStateManager.Config.KEY_INVITATION_COUNT.key)) {
            updateCard = true
        }
        if (updateCard) {
            refresh()
        }
    }

    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        TODO("Not yet implemented")
    }

    override fun getLogPostFix(): String {
        return "PARENTAL_CONTROLS"
    }

    /**
     * Registration happens only after the base initialize succeeds, so a failed initialize leaves
     * no listener behind for cleanUp to remove.
     */
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        appStateManager.registerOnStateChangeListener(this)
        return isInitialized
    }

    /**
     * Uses desc_color for both the normal and the pressed colour, so the indicator looks the same
     * when pressed; colours are looked up again on each access.
     */
    private val descriptionCardColor: CardColor
        get() {
            val normalTextColor = getColor(R.color.desc_color)
            val pressedBackgroundColor = getColor(R.color.desc_color)
            return CardColor(normalTextColor, pressedBackgroundColor)
        }

    /**
     * Menu card colours: pc_card_color normally, pc_card_pressed when pressed.
     */
    private val protectionCardColor: CardColor
        get() {
            val normalTextColor = getColor(R.color.pc_card_color)
            val pressedBackgroundColor = getColor(R.color.pc_card_pressed)
            return CardColor(normalTextColor, pressedBackgroundColor)
        }

    /**
     * A fresh MutableLiveData is created per call and handed to the published event, which posts a
     * Bundle whose "response" string carries the reply.
     */
    private fun fetchChildUsers() {
        val liveData = MutableLiveData<Bundle>()
        GetChildUsersEvent(
            liveData
        ).publish()
        // observeForever must be called on the main thread, hence the launch on Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            val distinctLiveData = liveData.distinctUntilChanged()
            distinctLiveData.observeForever(
                object : Observer<Bundle?> {
                    override fun onChanged(data: Bundle?) {
                    val response = data?.getString("response")
                    if (!response.isNullOrEmpty()) {
                        // A raw substring test for the data key decides whether to parse; a
                        // non-empty reply without it is stored as zero children.
                        if (response.contains("\"data\"")) {
                            val usersData = GsonBuilder().create()
                                .fromJson(response, UsersData::class.java)
                            // When the parsed user list is empty, childCount is left unchanged and
                            // no names are saved.
                            if (usersData.data.users.isNotEmpty()) {
                                var childUsers: ArrayList<User> = arrayListOf()
                                usersData.data.users.forEach { user ->
                                    if (user.role.roleName == "Child") {
                                        childUsers.add(user)
                                    }
                                }

                                // Counts only users whose role name is exactly "Child"; for
                                // example three users with one "Child" store 1, and a list with no
                                // child roles stores 0.
                                appStateManager.childCount = childUsers.size
                                saveChildUserNames(childUsers)
                            }
                        } else {
                            appStateManager.childCount = 0
                        }
                    } else {
                        // -1 marks a failed request
                        appStateManager.childCount = -1
                    }
                    // Invitations are fetched only after the child reply has been handled, on
                    // every branch, so the two counts are written in that order.
                    fetchPendingInvitations()
                    // The registered observer removes itself from the distinctUntilChanged
                    // LiveData once the response has been handled.
                    distinctLiveData.removeObserver(this)
                    }
                })
        }
    }

    /**
     * Both cards are registered under their own card contexts; either one may be null when its
     * build conditions fail.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard {
        val changedFeatureCardBuilder =
            DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        val card = buildFeatureCard()
        changedFeatureCardBuilder.addFeatureCard(
            ParentalControlCardContext.PARENTAL_CONTROL_CARD_CONTEXT, card
        )

        // The menu card is built from the counts already stored, so it shows whatever the last
        // fetch wrote.
        val protectionCard = buildProtectionMenuCard()
        McLog.d(logTag, "Protection menu Card:$protectionCard")
        changedFeatureCardBuilder.setProtectionMenuCard(
            ParentalControlCardContext.PARENTAL_CONTROL_MENU_CARD,
            protectionCard
        )

        return changedFeatureCardBuilder.build()
    }

    private val cardContext: CardContext
        get() = ParentalControlCardContext.PARENTAL_CONTROL_CARD_CONTEXT.toCardContext(this)

    /**
     * The listener decides whether the card is needed and how to create it, with the state passed
     * in by DashboardCardUtils.
     */
    private fun buildFeatureCard(): FeatureCard? {
        val cardContext = cardContext
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext,
            object : DashboardCreateCardListener {
                // The setup card is wanted only while setup is not completed, for an authenticated
                // user whose role is "admin" and with the feature unlocked.
                override fun cardRequiredToCreate(): Boolean {
                    return isFeatureUnlocked() && !mDashboardContext.appStateManager.isParentalControlSetUpCompleted &&
                            isUserAuthenticated() && appStateManager.userRole == "admin"
                }

                override fun createCard(cardState: FeatureCardActionState): FeatureCard {
                    return FeatureCard(
                        cardContext,
                        CardDetail(getString(R.string.parental_control_card_title), ""),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.RECOMMENDED,
                        CardUICTAIndicator(
                            descriptionCardColor, CardDrawable(
                                R.drawable.ic_ns_parental_control,
                                getDrawable(
                                    R.drawable.ic_ns_parental_control
                                )
                            )
                        ), cardState,
                        CardAction(cardActionHandler)
                    )
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return this@ParentalControlDashboardCardBuilderImpl
                }
            })
    }

    /**
     * Follows the same publish-and-observe pattern as fetchChildUsers, writing invitationCount
     * instead of childCount.
     */
    private fun fetchPendingInvitations() {
        val liveData = MutableLiveData<Bundle>()
        GetPendingInvitationsEvent(
            liveData
        ).publish()
        CoroutineScope(Dispatchers.Main).launch {
            val distinctLiveData = liveData.distinctUntilChanged()
            distinctLiveData.observeForever(
                object : Observer<Bundle?> {
                    override fun onChanged(data: Bundle?) {
                    val response = data?.getString("response")
                    if (!response.isNullOrEmpty()) {
                        // As with users, a non-empty reply lacking the data key stores zero
                        // invitations.
                        if (response.contains("\"data\"")) {
                            val invitationsData = GsonBuilder().create()
                                .fromJson(response, InvitationsData::class.java)
                            // An empty invitation list stores an invitation count of 0.
                            if (invitationsData.data.isNotEmpty()) {
                                val invitations = invitationsData.data
                                val pendingInvitations: MutableList<Invitation> = mutableListOf()
                                for (invitation in invitations) {
                                    // only invitations that have not expired yet are pending
                                    if (invitation.expiryDate > Date().time) {
                                        pendingInvitations.add(invitation)
                                    }
                                }
                                // expiryDate is compared with the current epoch milliseconds, so
                                // an invitation expiring exactly now is not counted.
                                appStateManager.invitationCount = pendingInvitations.size
                            } else {
                                appStateManager.invitationCount = 0
                            }
                        } else {
                            appStateManager.invitationCount = 0
                        }
                    } else {
                        // -1 marks a failed request
                        appStateManager.invitationCount = -1
                    }
                    distinctLiveData.removeObserver(this)
                    }
                })
        }
    }

    /**
     * Separate context for the menu card, distinct from the feature card's context returned by
     * cardContext.
     */
    private val menuCardContext: CardContext
        get() = ParentalControlCardContext.PARENTAL_CONTROL_MENU_CARD.toCardContext(
            this
        )


    /**
     * Returns null, so no menu card appears, unless the feature is unlocked, the role is "admin"
     * and the user is authenticated.
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {

        if(isFeatureUnlocked() && appStateManager.userRole=="admin" && isUserAuthenticated()) {
            var cta: CardActionDetailWithCaption? = null
            var status: CardReport? = null
            // Zero children and zero invitations select the setup layout: a Set up caption, no
            // status and the SETUP card type.
            if (appStateManager.childCount == 0 && appStateManager.invitationCount == 0) {
                cta = CardActionDetailWithCaption(getString(R.string.set_up))
            } else {
                // Otherwise the status shows the child count alone; for example 2 children and 1
                // invitation show "2" with the ACTIVE type.
                status =
                    CardReport("", (appStateManager.childCount).toString())
            }
            val cardContext = menuCardContext
            // The description is empty for the setup case, the error text only when both counts
            // are -1, and the children-protected text otherwise, so 0 children with 1 pending
            // invitation still shows children-protected with status "0".
            val card = ProtectionMenuCard(
                cardContext,
                CardDetail(
                    getString(R.string.parental_controls_title),
                    if (appStateManager.childCount == 0 && appStateManager.invitationCount == 0) ""
                    else if (appStateManager.childCount == -1 && appStateManager.invitationCount == -1) getString(
                        R.string.pc_error
                    )
                    else getString(
                        R.string.children_protected
                    )
                ),
                null,
                CardUICTAIndicator(protectionCardColor, null),
                if (cta != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE, status, cta,
                cardAction = CardAction(ParentalControlCardActionHandler())
            )
            return card
        }
        return null
    }

    /**
     * Authentication is read from whether the "user_authenticated" state exists in the ledger.
     */
    private fun isUserAuthenticated(): Boolean {
        return ledgerManager.isStatePresent("user_authenticated")
    }

    /**
     * Stores a JSON object mapping each child's userRefID to its nickname; a repeated id keeps the
     * last nickname seen.
     */
    private fun saveChildUserNames(usersList: ArrayList<User>) {
        val map = HashMap<String, String>()
        usersList.forEach { user ->
            map[user.userRefID] = user.userNickName
        }
        val gson = Gson()
        val json = gson.toJson(map)
        appStateManager.childUserNames = json.toString()
    }

}
