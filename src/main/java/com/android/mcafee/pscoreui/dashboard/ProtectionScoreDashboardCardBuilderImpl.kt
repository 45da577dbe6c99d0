/*
 * Builds the Protection Score dashboard card and keeps its score in step with broadcast replies.
 * initialize registers a receiver and requests the score. The receiver parses each successful
 * reply on a background worker through updateScore, which stores the score and asks for a refresh
 * only when the value changed; a failed reply falls back to syncScoreIfNeeded. The card shows a
 * locked teaser or the current score, and a tap posts analytics and navigates by the same lock
 * state. The receiver, the lifecycle callbacks and card building all share scoreModel,
 * lastSyncedTime, syncRetryCount and wasLocked.
 */
package com.android.mcafee.pscoreui.dashboard

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.android.mcafee.common.event.SyncPScoreEvent
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper.ChangedFeatureCardBuilder
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.pscoreui.R
import com.android.mcafee.pscoreui.analytics.PSDashboardCardAnalytics
import com.android.mcafee.pscoreui.events.GetPScoreBGEvent
import com.android.mcafee.pscoreui.utils.PScoreUtils
import com.android.mcafee.pscoreui.utils.ProtectionScoreModel
import com.google.gson.Gson
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

/**
 * Implementation of a dashboard feature card builder for Protection Score
 * */
internal class ProtectionScoreDashboardCardBuilderImpl(
    dashboardContext: DashboardContext
) : DashboardFeatureCardBuilder(dashboardContext) {

    /**
     * Counts sync requests sent while no score is known. syncScoreIfNeeded allows three in a row
     * before falling back to the ten-minute interval, and clears the count once a score exists.
     */
    private var syncRetryCount = 0

    /**
     * Holds the score as display text together with the rating state derived from it; it is built
     * only when a score exists.
     */
    data class ProtectionScoreDetail(
        val score: String,
        val scoreRenderingState: PScoreUtils.ScoreRenderingState
    )

    /**
     * The last parsed reply. It stays null until a reply arrives, which keeps retries going and
     * withholds the menu card in the unlocked state.
     */
    private var scoreModel: ProtectionScoreModel? = null
    /**
     * Epoch milliseconds of the last sync. It is set locally when a sync is published and again
     * from each successful broadcast; the starting zero makes the first interval check pass.
     */
    private var lastSyncedTime: Long = 0

    private class PScoreResponseReceiver(private val dashboardBuilder: ProtectionScoreDashboardCardBuilderImpl) : BroadcastReceiver() {

        private fun refreshScore(
            dashboardBuilder: ProtectionScoreDashboardCardBuilderImpl,
            json: String, lastSyncedTime: Long
        ) {
            // The refresh is skipped when the parsed score equals the stored one, so identical
            // replies do not rebuild the card.
            if (dashboardBuilder.updateScore(json, lastSyncedTime)) {
                McLog.d(dashboardBuilder.logTag, "Refreshing PSCore card")
                dashboardBuilder.refresh()
            }
        }

        /**
         * Both registered actions arrive here, and only the "isSuccess" extra tells them apart; a
         * missing extra counts as failure.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getBooleanExtra("isSuccess", false) == true) {
                val data = intent.getStringExtra("data")
                val lastSyncedTime = intent.getLongExtra("last_synced_time", 0)
                data?.let {
                    // Parsing and the local-state write run off the receiving thread. A reply
                    // without a "data" extra is dropped and triggers no retry.
                    BackgroundWorker.submit { refreshScore(dashboardBuilder, it, lastSyncedTime) }
                }
            } else {
                // A failed reply triggers another sync attempt, within the retry and interval
                // limits.
                dashboardBuilder.syncScoreIfNeeded()
            }
        }
    }

    private val pScoreResponseReceiver = PScoreResponseReceiver(this)

    /**
     * Starts true, so onFeatureDataChanged requests no score before the first card is built.
     */
    private var wasLocked = true

    private fun buildCardColor(): CardColor {
        val normal: Int = getColor(R.color.pbc_dashboard_card_color_normal)
        val pressed: Int = getColor(R.color.pbc_dashboard_card_color_pressed)
        return CardColor(normal, pressed)
    }

    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        if (!isFeatureVisible()) {
            McLog.d(logTag, "Feature not visible")
            return null
        }
        return ChangedFeatureCardBuilder(this).run {
            // The menu card is null when the feature is unlocked but no score has arrived yet, and
            // it is passed on as it is.
            buildProtectionMenuCard().let {
                McLog.d(logTag, "Protection menu Card:$it")
                setProtectionMenuCard(ProtectionScoreDashboardCardContexts.PROTECTION_MENU_CARD, it)
            }
            return@run build()
        }
    }

    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        val cardContext =
            ProtectionScoreDashboardCardContexts.PROTECTION_MENU_CARD.toCardContext(this)
        var title: Int
        var subtitle: String
        var renderState: CardReport? = null
        var illustration: CardIllustrationDetail? = null
        // Recorded here so that onFeatureDataChanged can tell whether the last built card showed
        // the score.
        wasLocked = !isFeatureUnlocked()
        if (wasLocked) {
            title = R.string.check_your_protection_score
            subtitle = ""
            val illustrationImg: Int = R.drawable.ic_score
            illustration = CardIllustrationDetail(illustrationImg, null)
        } else {
            title = R.string.protection_score_title
            subtitle = ""
            var scoreDetail = buildProtectionScoreDetail()
            // With no score there is nothing to render, so the whole menu card is withheld until a
            // reply arrives.
            if (scoreDetail == null)
                return null
            // For example, a pScore of 72 gives the result "72", with its status taken from the
            // rating that PScoreUtils.getScoreRenderingState picks for 72.
            renderState = CardReport(
                status = scoreDetail.scoreRenderingState.rating,
                result = scoreDetail.score
            )
        }
        val topic = CardDetail(title = getString(title), description = subtitle)

        var cta: Int = R.drawable.ic_today_blue_bg_cta
        val ctaColor: CardColor = buildCardColor()
        val ctaIndicator = CardUICTAIndicator(ctaColor, CardDrawable(cta, getDrawable(cta)));

        val action = CardAction(actionHandler = this)
        val result =  ProtectionMenuCard(
            cardContext,
            topic,
            null,
            ctaIndicator,
            ProtectionCardType.PRIMARY,
            renderState,
            null,
            illustration,
            action
        )
        return result
    }

    private fun buildProtectionScoreDetail(): ProtectionScoreDetail? {
        val score = scoreModel?.pScore
        score ?: run {
            McLog.d(logTag, "Protection Score record is null")
            return null
        }
        return ProtectionScoreDetail(
            score = score.toString(),
            scoreRenderingState = PScoreUtils.getScoreRenderingState(score, context = context)
        )
    }

    private fun handleCardNavigation(
        cardContext: CardContext,
        navController: NavController
    ) {
        val uri = NavigationUri.PROTECTION_SCORE_INFO.uri
        // Unlocked users go to the score details through handleActionCTA, and everyone else sees
        // the no-subscription intro.
        if (isFeatureUnlocked()) {
            handleActionCTA(
                cardContext,
                uri,
                navController,
                true,
                "protection_score"
            )
        } else {
            navController.navigate(NavigationUri.URI_PROTECTION_SCORE_NO_SUBSCRIPTION_INTRO_FRAGMENT.uri)
        }
    }

    private fun syncScoreIfNeeded() {
        // Nothing is sent unless the feature is visible and the feature manager reports it
        // enabled, which is the first value of the returned pair.
        if (isFeatureVisible() && mDashboardContext.featureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first) {
            val now = System.currentTimeMillis()
            // Example: with no score and a count of 0, three calls in a row send three syncs and
            // raise the count to 3. A fourth sync goes out only once 600000 ms (ten minutes) have
            // passed since the last one, and it sets the count to 1, which allows two more quick
            // retries.
            val isTimerForMaxRetry: Boolean = scoreModel == null && syncRetryCount < 3

            // Sync while no score is known (up to 3 retries) or once the last sync is 10 minutes old
            if (isTimerForMaxRetry
                || now - lastSyncedTime >= 600000L) {
                McLog.d(logTag, "GetPScoreLiveDataObserver -- syncing protection score from server retry:$syncRetryCount")
                SyncPScoreEvent().publish()
                if (isTimerForMaxRetry){
                    syncRetryCount += 1
                }else if (scoreModel == null) syncRetryCount = 1
                lastSyncedTime = now
            }
            // Once any score is held, the retry budget resets, so only the ten-minute interval
            // applies.
            if (scoreModel != null) syncRetryCount = 0
        }
    }

    private fun updateScore(json: String, lastSyncedTime: Long): Boolean {
        val latestScoreModel = Gson().fromJson(json, ProtectionScoreModel::class.java)

        // Takes the timestamp carried in the broadcast, so the interval is measured from that time
        // rather than from the local request.
        this.lastSyncedTime = lastSyncedTime
        // Runs before scoreModel is replaced, so when no score was held yet this call still spends
        // a retry.
        syncScoreIfNeeded()

        // Only pScore is compared, so a newer reply with the same score is not stored.
        if (scoreModel?.pScore != latestScoreModel?.pScore) {
            this.scoreModel = latestScoreModel
            // Also writes the new score to appLocalStateManager.
            mDashboardContext.appLocalStateManager.setProtectionScore(latestScoreModel.pScore)
            McLog.d(logTag, "Updated score:${scoreModel?.pScore}")
            return true
        }
        return false
    }

    override fun cleanUp() {
        // The receiver is registered only in initialize, after super.initialize() succeeds, so it
        // is unregistered only when the builder reports itself initialized.
        if (isInitialized) {
            context.unregisterReceiver(pScoreResponseReceiver)
        }
        super.cleanUp()
    }

    override fun enableFeatureManagerNotification(): Boolean {
        return true
    }

    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return ChangedFeatureCardBuilder(this)
            .setProtectionMenuCard(ProtectionScoreDashboardCardContexts.PROTECTION_MENU_CARD)
            .build()
    }

    override fun getFeature(): Feature = Feature.PROTECTION_SCORE

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? = buildChangedFeatureCard()

    override fun getLogPostFix(): String = "pscore"

    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        val filter = IntentFilter("com.zenrivio.pscore.sync.success")
        filter.addAction("com.zenrivio.pscore.get.score")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to the receiver.
        ContextCompat.registerReceiver(
            context,
            pScoreResponseReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Requests the current score at once; the answer comes back through the receiver.
        GetPScoreBGEvent().publish()
        return isInitialized
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        val context = ProtectionScoreDashboardCardContexts.PROTECTION_MENU_CARD.toCardContext(this)

        // The analytics event tells taps on the locked teaser apart from taps on the live score
        // card.
        if (isFeatureUnlocked().not()){
            PSDashboardCardAnalytics.postActionProtectionScoreNewCardAnalytics()
        }else{
            PSDashboardCardAnalytics.postActionProtectionScoreActiveCardAnalytics()
        }
        handleCardNavigation(context, navController)
        return true
    }

    override fun onFeatureDataChanged(map: Map<String, *>?) {
        // Fetches the score again only when the last built card was unlocked and the feature is
        // still unlocked.
        if (!wasLocked && isFeatureUnlocked()) {
            McLog.d(logTag, "onFeatureDataChanged: calling getScore")
            GetPScoreBGEvent().publish()
        }
        super.onFeatureDataChanged(map)
    }

    override fun onHandleEvent(eventId: Int, arguments: Bundle, eventSpecificObject: Any?): Int {
        // When the dashboard view is created for an unlocked user, this requests the score and may
        // also publish a sync request.
        if (BuilderEventId.ON_VIEW_CREATED.eventId == eventId) {
            if (isFeatureUnlocked()) {
                GetPScoreBGEvent().publish()
                syncScoreIfNeeded()
            }
        }
        return super.onHandleEvent(eventId, arguments, eventSpecificObject)
    }

    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        if (isFeatureUnlocked().not()) {
            PSDashboardCardAnalytics.postProtectionScoreNewCardAnalytics()
        }else{
            PSDashboardCardAnalytics.postProtectionScoreActiveCardAnalytics()
        }
        return true
    }

    companion object {
        /**
         * The factory through which the dashboard creates a new builder for a given
         * DashboardContext.
         */
        val CREATOR: DashboardFeatureCardCreator = object: DashboardFeatureCardCreator{
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return ProtectionScoreDashboardCardBuilderImpl(dashboardContext)
            }
        }
    }
}
