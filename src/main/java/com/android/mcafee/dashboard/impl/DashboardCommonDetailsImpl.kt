/*
 * Turns resource ids into the colors, drawables and strings that dashboard cards show, using a
 * Resources object taken from the context at construction. getCategoryDetails maps each card
 * category to its icon, item colors and label. getUnlockAllDeviceCard assembles the whole
 * unlock-all-features card, with an action handler bound to the given dashboard context. Every
 * value is resolved at call time through the three resolve helpers, so calls made after
 * updateResources use the new Resources while still applying the original context's theme.
 */
package com.android.mcafee.dashboard.impl

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardItemColor
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.UnlockAllFeatureCard
import com.android.mcafee.framework.R

class DashboardCommonDetailsImpl(mContext: Context) :
    DashboardCommonDetails {
    private val context: Context = mContext
    /**
     * This is a var so updateResources can swap it; the context stays fixed, so the theme always
     * comes from the original context.
     */
    private var resources: Resources

    init {
        this.resources = context.resources
    }

    /**
     * Supplies the normal and pressed colors for the go indicator on the unlock card, both
     * resolved through the current Resources.
     */
    private fun createUnlockCardColor(): CardColor {
        val normal: Int = resolveColor(R.color.gray_50)
        val pressed: Int = resolveColor(R.color.dashboard_protect_more_device_pressed)
        return CardColor(normal, pressed)
    }

    private fun resolveColor(color: Int): Int {
        return resources.getColor(color, context.theme)
    }

    private fun resolveDrawable(drawable: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, drawable, context.theme)
    }

    private fun resolveString(stringId: Int): String {
        return resources.getString(stringId)
    }

    /**
     * The when is an expression over the enum, so it must cover every CardCategory; adding a new
     * category will not compile until it has a branch here.
     */
    override fun getCategoryDetails(category: CardCategory): DashboardCommonDetails.CategoryUIDetails {
        return when (category) {
            CardCategory.RECOMMENDED -> {
                // CardDrawable keeps both the raw id and the Drawable resolved from it; the
                // resolved part may be null, since resolveDrawable returns Drawable?.
                DashboardCommonDetails.CategoryUIDetails(
                    category,
                    CardDrawable(
                        R.drawable.ic_recommended,
                        resolveDrawable(R.drawable.ic_recommended)
                    ),
                    CardItemColor(
                        resolveColor(R.color.dashboard_card_item_recommended_bg),
                        resolveColor(R.color.dashboard_card_item_recommended_content)
                    ),
                    resolveString(R.string.recommended),
                )
            }

            // Both attention levels share one icon, color pair and label, so these details alone
            // cannot tell them apart.
            CardCategory.NEED_ATTENTION,
            CardCategory.URGENT_NEED_ATTENTION -> {
                DashboardCommonDetails.CategoryUIDetails(
                    category,
                    CardDrawable(
                        R.drawable.ic_needs_attention,
                        resolveDrawable(R.drawable.ic_needs_attention)
                    ),
                    CardItemColor(
                        resolveColor(R.color.dashboard_card_item_need_attention_bg),
                        resolveColor(R.color.dashboard_card_item_need_attention_content)
                    ),
                    resolveString(R.string.needs_attention),
                )
            }

            // This branch reuses the need-attention icon, colors and label rather than having
            // resources of its own.
            CardCategory.SMALL_BUSINESS -> {
                DashboardCommonDetails.CategoryUIDetails(
                    category,
                    CardDrawable(
                        R.drawable.ic_needs_attention,
                        resolveDrawable(R.drawable.ic_needs_attention)
                    ),
                    CardItemColor(
                        resolveColor(R.color.dashboard_card_item_need_attention_bg),
                        resolveColor(R.color.dashboard_card_item_need_attention_content)
                    ),
                    resolveString(R.string.needs_attention),
                )
            }
        }
    }

    /**
     * The card context comes from passing this instance, and the handler keeps dashboardContext so
     * it can later reach its ledger and config managers. Each call builds a new card with freshly
     * resolved strings and drawables.
     */
    fun getUnlockAllDeviceCard(dashboardContext: DashboardContext): UnlockAllFeatureCard {
        return UnlockAllFeatureCard(
            DashboardCardContexts.UNLOCK_ALL_FEATURES.toCardContext(this),
            CardDetail(
                resolveString(R.string.unlock_all_features_txt), ""
            ),
            CardIllustrationDetail(
                R.drawable.ic_banner_unlock_all_features
            ),
            CardUICTAIndicator(
                createUnlockCardColor(),
                CardDrawable(
                    R.drawable.ic_unlock_go,
                    resolveDrawable(R.drawable.ic_unlock_go)
                )
            ),
            CardAction(
                UnlockAllActionHandler(dashboardContext)
            )
        )
    }

    /**
     * Only later resolutions see the new Resources; cards and category details built earlier keep
     * the values they already hold.
     */
    override fun updateResources(resources: Resources) {
        this.resources = resources
    }
}
