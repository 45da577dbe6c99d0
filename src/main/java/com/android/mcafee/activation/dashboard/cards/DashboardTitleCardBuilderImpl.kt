package com.android.mcafee.activation.dashboard.cards

import android.app.Activity
import androidx.navigation.NavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.interfaces.DashboardTitleCardBuilder
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.ChangedDashboardTileCard
import com.android.mcafee.dashboard.model.DashboardTitle
import com.android.mcafee.dashboard.model.SectionTitle
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.util.DataChangeListenerHandler
import com.android.mcafee.util.OnDataChangeListener
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Builds the title card at the top of the dashboard. It shows once the ledger holds
 * "user_authenticated"; before that the activation card takes its place.
 */
class DashboardTitleCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardTitleCardBuilder(dashboardContext) {

    @Inject
    lateinit var mLedgerManager: LedgerManager

    private var dataChangeListener: OnDataChangeListener? = null

    private var titleCard: DashboardTitle? = null

    init {
        (context.applicationContext as ActivationComponentProvider)
            .activationComponent.inject(this)
    }

    override val dashboardTitleCard: DashboardTitle?
        get() = titleCard

    override fun getLogPostFix(): String = "title"

    private fun createTitleCard(): DashboardTitle? {
        if (!mLedgerManager.isStatePresent("user_authenticated")) {
            return null
        }
        val cardContext = DashboardCardContexts.DASHBOARD_TITLE.toCardContext(this)
        return DashboardTitle(SectionTitle(resources.getString(R.string.dashboard_title)), cardContext, CardAction(this))
    }

    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        titleCard = createTitleCard()
        (mLedgerManager as? DataChangeListenerHandler)?.let {
            val listener = object : OnDataChangeListener {
                override fun onDataChanged(dataMap: Map<String, Any>?) {
                    McLog.d(logTag, "onDataChanged dataMap:$dataMap")
                    refresh()
                }
            }
            dataChangeListener = listener
            it.register(listener)
        }
        return isInitialized
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        // The title is not an action.
        return false
    }

    override fun refresh() {
        val oldCard = titleCard
        val newCard = createTitleCard()
        titleCard = newCard
        if (oldCard?.sectionTitle != newCard?.sectionTitle) {
            val cardContext = DashboardCardContexts.DASHBOARD_TITLE.toCardContext(this)
            if (newCard != null) {
                val changedNewCard = ChangedDashboardTileCard(cardContext, newCard)
                notifyCardChanged(ChangedDashboardTileCard(cardContext, oldCard), changedNewCard, changedNewCard)
            } else {
                val changedOldCard = ChangedDashboardTileCard(cardContext, oldCard)
                notifyCardRemoved(changedOldCard, changedOldCard)
            }
        }
    }

    override fun cleanUp() {
        dataChangeListener?.let {
            (mLedgerManager as? DataChangeListenerHandler)?.unregister(it)
            dataChangeListener = null
        }
        super.cleanUp()
    }

    companion object
}
