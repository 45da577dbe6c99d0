/*
 * Supplies the protect-more-devices feature card. createCard fills it with text, colors and
 * drawables from cardBuilderImpl and routes its click to dashboardCardBuilder, while
 * cardRequiredToCreate decides whether it is made at all. All three lateinit properties must be
 * assigned before any method here runs.
 */
package com.android.mcafee.usermanagement.dashboard.cards

import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.usermanagement.R

/**
 * The class that holds information for creating Protect More Device feature card.
 */
class ProtectMoreFeatureCardListener : DashboardCreateCardListener {
	lateinit var cardBuilderImpl: ProtectMoreDeviceDashboardCardBuilderImpl
	/**
	 * Receives the card's clicks and is what getDashboardFeatureCardBuilder returns, whereas
	 * cardBuilderImpl supplies text, color and state.
	 */
	lateinit var dashboardCardBuilder: ProtectMoreDeviceDashboardCardBuilderImpl
	lateinit var cardContext: CardContext

	override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
		return FeatureCard(
			cardContext,
			CardDetail(cardBuilderImpl.getString(R.string.protect_more_device_card_title), ""),
			CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
			CardCategory.RECOMMENDED,
			CardUICTAIndicator(
				cardBuilderImpl.getCardColor(),
				CardDrawable(R.drawable.ic_illo0025, cardBuilderImpl.getDrawable(R.drawable.ic_illo0025))
			),
			cardActionState,
			CardAction(dashboardCardBuilder)
		)
	}

	override fun cardRequiredToCreate(): Boolean {
		// The card is needed only while the feature is unlocked and the first add is not done. The
		// call uses the default updateLocal, so it also updates the builder's cached flag.
		return cardBuilderImpl.isFeatureUnlocked() && !cardBuilderImpl.isFirstTimeAddMoreDeviceDone()
	}

	override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
		return dashboardCardBuilder
	}
}
