/*
 * Turns string card ids into display models for a dashboard. getCardModelForCard maps one id to a
 * single attention, recommended or educational model. getSmbCardList maps a list of ids to
 * SmbCardModel entries and sorts them by priority. Both methods fetch every text, spanned text and
 * color through cardDataProvider, and they read live state (threat counts, VPN setup, permissions,
 * scan completion, feature visibility) from the injected managers on each call, so a model
 * reflects the state at the moment it is built. The factory keeps no mutable state of its own, and
 * neither method throws for an unrecognised id, because each falls back to a default card.
 */
package com.android.mcafee.ui.dashboard.cards

import android.content.Context
import android.os.Build
import android.text.Spanned
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.dashboard.cards.items.AVCardHandlerListener
import com.android.mcafee.ui.dashboard.model.ActionAttentionCardModel
import com.android.mcafee.ui.dashboard.model.ActionRecommendedCardModel
import com.android.mcafee.ui.dashboard.model.BaseCardModel
import com.android.mcafee.ui.dashboard.model.EducationalCardModel
import com.android.mcafee.ui.dashboard.model.SmbCardModel
import com.android.mcafee.ui.framework.R
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.creditmonitoring.util.AlertUtil

/**
 * IDashboardCardFactory implementation that builds the dashboard card models
 */
class DashboardCardFactory(
    private val context: Context,
    private val cardDataProvider: CardDataProvider,
    private val mFeatureManager: FeatureManager,
    private val mAppStateManager: AppStateManager,
    private val mPermissionUtils: PermissionUtils
) : IDashboardCardFactory {

    /** @param cardId is card id of the card to be created
     * @return BaseCardModel for cardId
     */
    override fun getCardModelForCard(cardId: String): BaseCardModel {
        // Matching is exact and case-sensitive on the whole string, and any id not listed reaches
        // the else branch. The label styling is chosen per branch and not by model class. For
        // example, "personal_data_cleanup_review_card" builds an ActionRecommendedCardModel but
        // gives it the need-attention label icon, color and text, while
        // "add_location_permission_card_vpn_setup" builds an ActionAttentionCardModel. Branches
        // pass 0 for cardIcon or cardLabelIcon where no drawable is supplied. On Android, 0 is
        // never a valid resource id.
        return when (cardId) {

            //Need attention
            "av_threat_detected" -> {
                // threatCount is read three times, and any count of 1 or less, including 0,
                // picks the singular title, action and description. If the count changed between
                // reads, the three texts could disagree.
                val cardTitle = if (cardDataProvider.threatCount > 1)
                    // The plural title is used only when the count is 2 or more. For example, a
                    // count of 2 gives threat_card_title_multiple, and counts of 1 and 0 both give
                    // threat_card_title_single.
                    cardDataProvider.getString(R.string.threat_card_title_multiple)
                else
                    cardDataProvider.getString(R.string.threat_card_title_single)
                // The button text is computed even though this card passes isButtonVisible =
                // false, so whether it is shown depends on how the model treats that flag.
                val buttonText = if (cardDataProvider.threatCount > 1)
                    cardDataProvider.getString(R.string.threat_card_action_multiple)
                else
                    cardDataProvider.getString(R.string.threat_card_action_single)
                // Unlike the title and button, the description goes through getSpannedString, so
                // the description resource may carry markup that is kept as spans.
                val description = if (cardDataProvider.threatCount > 1)
                    cardDataProvider.getSpannedString(R.string.threat_card_desc_multiple)
                else
                    cardDataProvider.getSpannedString(R.string.threat_card_desc_single)
                // This is the only need-attention card here built with cardIconVisible = false and
                // cardIcon = 0. The threat card carries no illustration, only the label icon and
                // text.
                ActionAttentionCardModel(
                    cardId,
                    cardTitle,
                    description,
                    cardIconVisible = false,
                    cardIcon = 0,
                    buttonText,
                    isUserInteractionAllowed = true,
                    cardLabelIcon = R.drawable.img_need_attention,
                    isButtonVisible = false,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.need_attention_text_color),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_need_attention)
                )

            }

            "open_wifi_alert" -> {
                // The three descriptions are tried in a fixed order. VPN availability is checked
                // first, and setup state only matters when the VPN feature is available. For
                // example, if the feature is unavailable, the result is vpn_not_available even if
                // isVPNSetupDone() would return true. If it is available and setup is done, the
                // result is vpn_set. Otherwise it is vpn_not_set.
                val cardDescription = if (!cardDataProvider.isFeatureAvailable(Feature.VPN))
                    // This branch covers devices where the VPN feature is not available at all, so
                    // the text cannot point the user at the VPN.
                    cardDataProvider.getSpannedString(R.string.open_wifi_alert_card_desc_vpn_not_available)
                else if (cardDataProvider.isVPNSetupDone())
                    // isVPNSetupDone() is only reached when Feature.VPN is available, so a
                    // provider that has no VPN data is not queried here in that case.
                    cardDataProvider.getSpannedString(R.string.open_wifi_alert_card_desc_vpn_set)
                else
                    cardDataProvider.getSpannedString(R.string.open_wifi_alert_card_desc_vpn_not_set)

                // This repeats the same condition order as the description above, so each
                // description always lands with its matching button. isFeatureAvailable and
                // isVPNSetupDone are each called a second time here, so the two choices read the
                // provider twice.
                val buttonText = if (!cardDataProvider.isFeatureAvailable(Feature.VPN))
                    // Without the VPN feature, the button reuses the same action string as the
                    // "unsafe_wifi_alert" card. The two WiFi alerts then share one button label.
                    cardDataProvider.getString(R.string.unsafe_wifi_alert_primary_action)
                else if (cardDataProvider.isVPNSetupDone())
                    // When the VPN is already set up, the button switches to the vpn_setup action
                    // text instead of the generic open WiFi action.
                    cardDataProvider.getString(R.string.open_wifi_alert_primary_action_vpn_setup)
                else
                    cardDataProvider.getString(R.string.open_wifi_alert_primary_action)
                // The title is fixed for all three VPN states; only the description and button
                // text vary. The card shows the illo0054 illustration and a hidden button.
                ActionAttentionCardModel(
                    cardId,
                    cardTitle = cardDataProvider.getString(R.string.open_wifi_alert_card_title),
                    cardDescription,
                    cardIconVisible = true,
                    cardIcon = R.drawable.illo0054,
                    buttonText,
                    isUserInteractionAllowed = true,
                    cardLabelIcon = R.drawable.img_need_attention,
                    isButtonVisible = false,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.need_attention_text_color),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_need_attention)
                )
            }

            "unsafe_wifi_alert" -> ActionAttentionCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.unsafe_wifi_alert_card_title_new),
                cardDescription = cardDataProvider.getSpannedString(R.string.unsafe_wifi_alert_card_desc_new),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0010,
                buttonText = cardDataProvider.getString(R.string.unsafe_wifi_alert_primary_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_need_attention,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.need_attention_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_need_attention)
            )

            "account_breached" -> {
                cardDataProvider.getColor(R.color.recommended_text_color)
                // Among the need-attention cards, this one passes isButtonVisible = true, so its
                // primary action is meant to be displayed on the card.
                ActionAttentionCardModel(
                    cardId,
                    cardTitle = cardDataProvider.getString(R.string.account_breached_card_title),
                    cardDescription = cardDataProvider.getSpannedString(R.string.account_breached_card_desc),
                    cardIconVisible = true,
                    cardIcon = R.drawable.illo0049,
                    buttonText = cardDataProvider.getString(R.string.account_breached_primary_action),
                    isUserInteractionAllowed = true,
                    cardLabelIcon = R.drawable.img_need_attention,
                    isButtonVisible = true,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.need_attention_text_color),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_need_attention)
                )
            }

            "notification_permission_card" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.notification_permission_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.notification_permission_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.ic_notif,
                buttonText = cardDataProvider.getString(R.string.notification_permission_card_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "add_notification_permission" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.add_notification_permission_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.add_notification_permission_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0048,
                buttonText = cardDataProvider.getString(R.string.add_notification_permission_primary_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "add_location_permission_card_vpn_setup" -> ActionAttentionCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.add_location_permission_card_vpn_setup_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.add_location_permission_card_vpn_setup_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0044,
                buttonText = cardDataProvider.getString(R.string.add_location_permission_card_vpn_setup_primary_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_need_attention,
                isButtonVisible = true,
                cardLabelTextColor = cardDataProvider.getColor(R.color.need_attention_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_need_attention)
            )

            "add_vpn_recommended" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.add_vpn_recommended_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.add_vpn_recommended_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0063,
                buttonText = cardDataProvider.getString(R.string.add_vpn_recommended_primary_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "add_vpn_location_permission_card" -> {
                // Build.VERSION_CODES.Q is API level 29, so devices on 29 or newer get
                // add_vpn_location_permission_card_desc and older devices get
                // location_permission_card_desc_normal. The two paths use different
                // getSpannedString overloads: a String here and a resource id below.
                val description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    // String.format is called with no arguments, so the string resource must
                    // contain no format specifiers that need an argument. Java throws
                    // MissingFormatArgumentException for a specifier like %s with nothing to fill
                    // it, while an escaped %% is collapsed to a single %.
                    cardDataProvider.getSpannedString(
                        String.format(cardDataProvider.getString(R.string.add_vpn_location_permission_card_desc))
                    )
                else
                    cardDataProvider.getSpannedString(R.string.location_permission_card_desc_normal)

                // Title, button and label are the same whatever the SDK level; only the
                // description picked above differs.
                ActionRecommendedCardModel(
                    cardId,
                    cardTitle = cardDataProvider.getString(R.string.add_vpn_location_permission_card_title),
                    cardDescription = description,
                    cardIconVisible = true,
                    cardIcon = R.drawable.illo0054,
                    buttonText = cardDataProvider.getString(R.string.add_vpn_location_permission_primary_action),
                    isUserInteractionAllowed = true,
                    cardLabelIcon = R.drawable.img_recommended,
                    isButtonVisible = false,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
                )
            }

            "breach_learn_more" -> EducationalCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.breach_learn_more_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.breach_learn_more_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0030,
                buttonText = cardDataProvider.getString(R.string.breach_learn_more_primary_action),
                isUserInteractionAllowed = false,
                cardLabelIcon = 0,
                isButtonVisible = true,
                cardLabelTextColor = cardDataProvider.getColor(R.color.primaryColor),
                cardLabelAttention = cardDataProvider.getString(R.string.label_learning)
            )

            "monitor_new_email" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.add_more_assets_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.add_more_assets_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0031,
                buttonText = cardDataProvider.getString(R.string.add_info),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = true,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            //Explore new feature
            "explore_new_features" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.whats_new_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.whats_new_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0094,
                buttonText = cardDataProvider.getString(R.string.see_whats_new),
                isUserInteractionAllowed = false,
                cardLabelIcon = 0,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.explore_new_features_card_label_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.whats_new_card_label)
            )
            "protect_new_device" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.protect_new_device_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.protect_new_device_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0025,
                buttonText = cardDataProvider.getString(R.string.protect_new_device_primary_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = true,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "av_scan_not_done" -> {
                // The description is loaded as a plain String and passed through String.format
                // with no arguments before being converted to spans. This requires the resource to
                // have no argument-taking format specifiers, otherwise the format call throws
                // before the card is built.
                val description = String.format(cardDataProvider.getString(R.string.onboard_skip_card_desc))
                // This skipped-scan card is not interactive (isUserInteractionAllowed = false) and
                // has no label icon, yet it still uses the recommended label color and text.
                ActionRecommendedCardModel(
                    cardId,
                    cardTitle = cardDataProvider.getString(R.string.onboard_skip_card_title),
                    cardDescription = cardDataProvider.getSpannedString(description),
                    cardIconVisible = true,
                    cardIcon = R.drawable.illo0002,
                    buttonText = cardDataProvider.getString(R.string.onboard_skip_card_action),
                    isUserInteractionAllowed = false,
                    cardLabelIcon = 0,
                    isButtonVisible = false,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
                ).apply {
                    // apply returns the model itself, so the when branch still evaluates to the
                    // ActionRecommendedCardModel, with the listener already attached when the
                    // caller receives it. A new AVCardHandlerListener is created on every call,
                    // and it shares this factory's FeatureManager and AppStateManager instances.
                    setCardItemListener(
                        AVCardHandlerListener(
                            mFeatureManager,
                            mAppStateManager
                        )
                    )
                }
            }

            "av_file_scan_not_done" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.vsm_files_scan_start_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.vsm_files_scan_start_card_desc),
                cardIconVisible = false,
                cardIcon = 0,
                buttonText = cardDataProvider.getString(R.string.vsm_scan_not_start_card_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            ).apply {
                // This is the same listener wiring as "av_scan_not_done", here for the file-scan
                // card, which shows no illustration (cardIconVisible = false, cardIcon = 0).
                setCardItemListener(AVCardHandlerListener(mFeatureManager, mAppStateManager))
            }

            "onboard_dws_skipped", "email_verification_no_breaches_found" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.email_validation_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.email_validation_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0031,
                buttonText = cardDataProvider.getString(R.string.email_screen_search_button_text),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = true,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "email_verification_breaches_found" -> ActionAttentionCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.add_breaches_email_verified_card_title),
                cardDescription = cardDataProvider.getSpannedString(
                    String.format(
                        cardDataProvider.getString(R.string.breaches_email_not_verified_card_desc),
                        cardDataProvider.dWSEmailId
                    )
                ),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0049,
                buttonText = cardDataProvider.getString(R.string.add_breaches_email_verified_primary_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_need_attention,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.need_attention_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_need_attention)
            )

            "credit_monitor_alert" -> {
                // This is the only branch that uses the constructor's context. It takes the first
                // entry of whatever AlertUtil returns for the current app state, so indexing an
                // empty result throws here rather than falling back.
                val cardDetails =
                    AlertUtil.getTitleAndDescription(context, mAppStateManager)[0]
                cardDataProvider.getColor(R.color.recommended_text_color)
                // The title comes straight from the alert details as already-resolved text and is
                // not looked up through cardDataProvider like the other titles. The description is
                // likewise passed to the String overload of getSpannedString.
                val cardTitle = cardDetails.alertTitle
                // cardIcon is set to illo0049, but cardIconVisible is false, so the illustration
                // is supplied while flagged as hidden. The button text is the generic learn_more
                // string.
                ActionAttentionCardModel(
                    cardId,
                    cardTitle = cardTitle,
                    cardDescription = cardDataProvider.getSpannedString(cardDetails.alertDesc),
                    cardIconVisible = false,
                    cardIcon = R.drawable.illo0049,
                    buttonText = cardDataProvider.getString(R.string.learn_more),
                    isUserInteractionAllowed = true,
                    isButtonVisible = false,
                    cardLabelIcon = R.drawable.img_need_attention,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.need_attention_text_color),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_need_attention)
                )
            }

            "breach_sms_notification" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.breach_sms_notification_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.breach_sms_notification_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0048,
                buttonText = cardDataProvider.getString(R.string.breach_sms_notification_primary_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = true,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "vpn_learn_more" -> {
                // This card is built with exactly the same arguments as the else fallback below,
                // so "vpn_learn_more" and any unknown id produce identical models apart from the
                // cardId they carry.
                EducationalCardModel(
                    cardId,
                    cardTitle = cardDataProvider.getString(R.string.vpn_learn_more_card_title),
                    cardDescription = cardDataProvider.getSpannedString(R.string.vpn_learn_more_card_desc),
                    cardIconVisible = true,
                    cardIcon = R.drawable.illo0044,
                    buttonText = cardDataProvider.getString(R.string.vpn_learn_more_primary_action),
                    isUserInteractionAllowed = false,
                    cardLabelIcon = 0,
                    isButtonVisible = false,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.primaryColor),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_learning)
                )
            }

            //START safe WIFI card
            "wifi_scan_recommended" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.safe_wifi_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.safe_wifi_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0002,
                buttonText = cardDataProvider.getString(R.string.start_wifi_scan_card_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "wifi_education" ->
                EducationalCardModel(
                    cardId,
                    cardTitle = cardDataProvider.getString(R.string.safe_wifi_learning_card_title),
                    cardDescription = cardDataProvider.getSpannedString(R.string.safe_wifi_learning_card_desc),
                    cardIconVisible = true,
                    cardIcon = R.drawable.illo0045,
                    buttonText = cardDataProvider.getString(R.string.safe_wifi_learning_card_action),
                    isUserInteractionAllowed = false,
                    cardLabelIcon = 0,
                    isButtonVisible = false,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.primaryColor),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_learning)
                )

            "identity_insurance_restoration" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.insurance_restoration_dashboard_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.insurance_restoration_dashboard_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0030,
                buttonText = cardDataProvider.getString(R.string.insurance_restoration_dashboard_card_action_text),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "personal_data_cleanup_setup_card" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.personal_data_cleanup_setup_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.personal_data_cleanup_setup_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.ic_illo0222,
                buttonText = cardDataProvider.getString(R.string.personal_data_cleanup_card_btn_text),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "personal_data_cleanup_review_card" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.personal_data_cleanup_review_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.personal_data_cleanup_review_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.ic_illo0181,
                buttonText = cardDataProvider.getString(R.string.personal_data_cleanup_review_card_btn_text),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_need_attention,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.need_attention_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_need_attention)
            )

            "credit_score" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.credit_monitoring_see_your_latest_credit_score),
                cardDescription = cardDataProvider.getSpannedString(R.string.credit_monitoring_score_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0229,
                buttonText = cardDataProvider.getString(R.string.see_credit_score_btn),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "setup_credit_monitoring" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.credit_monitoring_setup_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.credit_monitoring_setup_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0185,
                buttonText = cardDataProvider.getString(R.string.credit_monitoring_setup_btn_text),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "parental_control" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.parental_control_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.parental_control_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0243,
                buttonText = cardDataProvider.getString(R.string.parental_control_card_btn_text),
                isUserInteractionAllowed = false,
                cardLabelIcon = 0,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "safe_browsing_setup_not_done" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.sb_setup_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.sb_setup_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0020,
                buttonText = cardDataProvider.getString(R.string.sb_setup_card_action),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "freeze_account_learn_more" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.credit_freeze_card_title),
                cardDescription = cardDataProvider.getSpannedString(R.string.credit_freeze_card_desc),
                cardIconVisible = true,
                cardIcon = R.drawable.illo0223,
                buttonText = cardDataProvider.getString(R.string.credit_freeze_card_btn_text),
                isUserInteractionAllowed = true,
                cardLabelIcon = R.drawable.img_recommended,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = cardDataProvider.getString(R.string.label_recommended)
            )

            "subscription_trial_to_paid" -> ActionRecommendedCardModel(
                cardId,
                cardTitle = cardDataProvider.getString(R.string.subscription_upgrade_card_title),
                cardDescription = cardDataProvider.getSpannedString(
                    String.format(
                        cardDataProvider.getString(R.string.subscription_upgrade_card_subtitle),
                        cardDataProvider.appName
                    )
                ),
                cardIconVisible = false,
                cardIcon = 0,
                buttonText = cardDataProvider.getString(R.string.upgrade),
                isUserInteractionAllowed = false,
                cardLabelIcon = 0,
                isButtonVisible = false,
                cardLabelTextColor = cardDataProvider.getColor(R.color.recommended_text_color),
                cardLabelAttention = ""
            )

            else -> {
                // The fallback keeps the caller's cardId. For example, "no_such_card" yields a VPN
                // educational card whose id is "no_such_card", so code that dispatches on the
                // model's id still sees the unknown value.
                EducationalCardModel(
                    cardId,
                    cardTitle = cardDataProvider.getString(R.string.vpn_learn_more_card_title),
                    cardDescription = cardDataProvider.getSpannedString(R.string.vpn_learn_more_card_desc),
                    cardIconVisible = true,
                    cardIcon = R.drawable.illo0044,
                    buttonText = cardDataProvider.getString(R.string.vpn_learn_more_primary_action),
                    isUserInteractionAllowed = false,
                    cardLabelIcon = 0,
                    isButtonVisible = false,
                    cardLabelTextColor = cardDataProvider.getColor(R.color.primaryColor),
                    cardLabelAttention = cardDataProvider.getString(R.string.label_learning)
                )
            }
        }
    }

    /**
     * Builds one card per input id, in input order, and then sorts the result. Duplicate ids
     * produce duplicate cards, an empty list returns an empty list, and ids not named below each
     * get the fallback WiFi card. Inside each SmbCardModel call, the unnamed argument after title
     * is the card icon (named cardIcon in some branches), and the unnamed Int after illustration
     * is the dot flag (named dotColor elsewhere), where 1 means colored and 0 means not.
     */
    override fun getSmbCardList(smbCadIds: List<String>): List<SmbCardModel> {
        // This is a local list, so every call returns a fresh collection and nothing carries over
        // between calls.
        val cards = mutableListOf<SmbCardModel>()
        // Each id is matched exactly, and every branch adds exactly one card, so the output size
        // always equals the input size.
        smbCadIds.forEach { id ->
            when (id) {
                "smb_safe_wif_card" -> {
                    // Both permission and scan state are read on each call and combined. safeWif
                    // is true only when location permission is enabled and the first WiFi scan has
                    // completed. For example, permission granted but no scan yet gives false,
                    // which selects the wifi-off icon, the scan description, the smb_scan_text
                    // button, primaryColor and a 0 dot.
                    val isLocationPermission = mPermissionUtils.isLocationPermissionEnabled()
                    val isWifiScanDone = mAppStateManager.isFirstTimeWifiScanDone
                    val safeWif = isLocationPermission && isWifiScanDone

                    // When safeWif is true, every varying field switches together: the unsafe scan
                    // icon, the smb_wifi_scan_unsafe text, the turn_on button in red_200 and a dot
                    // of 1. The type string is fixed to the same literal as the matched id.
                    // Priority 2 places the card right after the notification card.
                    cards.add(
                        SmbCardModel(
                            id,
                            title = cardDataProvider.getString(R.string.smb_wifi_scan_card_title),
                            if (safeWif) {
                                R.drawable.ic_wifi_scan_unsafe
                            } else {
                                R.drawable.ic_services_wifi_off_icon
                            },
                            desc = cardDataProvider.getSpannedString(if (safeWif) R.string.smb_wifi_scan_unsafe else R.string.smb_wifi_scan_card_description),
                            buttonText = cardDataProvider.getString(if (safeWif) R.string.turn_on else R.string.smb_scan_text),
                            buttonColor = cardDataProvider.getColor(if (safeWif) R.color.red_200 else R.color.primaryColor),
                            illustration = R.drawable.ic_smb_safe_wifi,
                            if (safeWif) 1 else 0,
                            pirority = 2,
                            "smb_safe_wif_card"
                        )
                    )
                }

                "smb_av_card" -> {
                    // Storage permission alone drives all six varying fields below: icon,
                    // description, button text, button color, illustration and dot.
                    val isStoragePermissionAllowed = mPermissionUtils.isStoragePermissionGranted()

                    // With permission granted, the card shows the threat-scan icon, the review
                    // description, the smb_review_text button in red_200, the device-check
                    // illustration and a dot of 1. Without it, it shows the wifi-off icon, the
                    // scan description and button in primaryColor, the AV illustration and a dot
                    // of 0.
                    cards.add(
                        SmbCardModel(
                            id,
                            title = cardDataProvider.getString(R.string.smb_av_scan_card_title),
                            if (isStoragePermissionAllowed) {
                                R.drawable.ic_scan_threats
                            } else {
                                R.drawable.ic_services_wifi_off_icon
                            },
                            desc = cardDataProvider.getSpannedString(
                                if (isStoragePermissionAllowed) {
                                    R.string.smb_av_scan_card_description_review
                                } else {
                                    R.string.smb_av_scan_card_description
                                }
                            ),
                            buttonText = cardDataProvider.getString(if (isStoragePermissionAllowed) R.string.smb_review_text else R.string.smb_scan_text),
                            buttonColor = cardDataProvider.getColor(if (isStoragePermissionAllowed) R.color.red_200 else R.color.primaryColor),
                            illustration = if (isStoragePermissionAllowed) {
                                R.drawable.ic_smb_device_check
                            } else {
                                R.drawable.ic_smb_av
                            },
                            if (isStoragePermissionAllowed) 1 else 0,
                            pirority = 3,
                            "smb_av_card"
                        )
                    )
                }

                "smb_device_check_card" -> {
                    // This card depends on no state, so every call yields the same card with
                    // priority 4 and no colored dot.
                    cards.add(
                        SmbCardModel(
                            id,
                            title = cardDataProvider.getString(R.string.smb_device_check_card_title),
                            R.drawable.ic_smb_av_disable,
                            desc = cardDataProvider.getSpannedString(R.string.smb_device_check_threat_card_description),
                            buttonText = cardDataProvider.getString(R.string.scan),
                            buttonColor = cardDataProvider.getColor(R.color.primaryColor),
                            illustration = R.drawable.ic_smb_av,
                            dotColor = 0,
                            pirority = 4,
                            "smb_device_check_card"
                        )
                    )
                }

                "smb_data_breach_card" -> {
                    // The threat count is read once and reused, so the icon, description, button
                    // text and color always agree for this card.
                    val dwsThreatCount = mAppStateManager.dwsThreatCount
                    // The dot needs both conditions, while the other fields depend only on the
                    // count. For example, a count of 3 with EMAIL_MONITORING not visible gives the
                    // review icon, the formatted review text, a red_200 review button and a dot of
                    // 0. A count of 0 gives a dot of 0 regardless of the feature.
                    val shouldColorDot =
                        mFeatureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING)) && dwsThreatCount > 0
                    cards.add(
                        SmbCardModel(
                            id,
                            title = cardDataProvider.getString(R.string.smb_breach_scan),
                            if (dwsThreatCount > 0) {
                                R.drawable.ic_breach_review
                            } else {
                                R.drawable.ic_new_breach
                            },
                            desc = if (dwsThreatCount > 0) {
                                // smb_breach_review is expected to hold a specifier that accepts
                                // the integer count. String.format uses the default locale, so
                                // digit formatting follows the device settings.
                                cardDataProvider.getSpannedString(
                                    String.format(
                                        cardDataProvider.getString(R.string.smb_breach_review),
                                        dwsThreatCount
                                    )
                                )
                            } else {
                                // With no threats, the description slot is filled from the
                                // email_validation_card_title resource, the same string the
                                // full-size email validation card uses as its title.
                                cardDataProvider.getSpannedString(R.string.email_validation_card_title)
                            },
                            buttonText = cardDataProvider.getString(if (dwsThreatCount > 0) R.string.review else R.string.sign_up_text),
                            buttonColor = cardDataProvider.getColor(if (dwsThreatCount > 0) R.color.red_200 else R.color.primaryColor),
                            illustration = R.drawable.ic_data_breach,
                            if (shouldColorDot) 1 else 0,
                            pirority = 5,
                            "smb_data_breach_card"
                        )
                    )
                }

                "smb_vpn_card" -> {
                    // vpnSetupComplete is read five separate times, once each for title,
                    // description, button text, button color and dot. If it changed between reads,
                    // the card could mix review and setup texts. When it is true, the card uses
                    // the review texts, a red_200 review button and a dot of 1. When false, it
                    // uses the setup texts, a turn_on button in primaryColor and a dot of 0.
                    cards.add(
                        SmbCardModel(
                            id,
                            title = cardDataProvider.getString(
                                if (mAppStateManager.vpnSetupComplete) {
                                    R.string.smb_vpn_card_title_review
                                } else {
                                    R.string.smb_vpn_card_title
                                }
                            ),
                            cardIcon = R.drawable.ic_services_wifi_off_icon,
                            desc = cardDataProvider.getSpannedString(
                                if (mAppStateManager.vpnSetupComplete) {
                                    R.string.smb_vpn_card_description_review
                                } else {
                                    R.string.smb_vpn_card_description
                                }
                            ),
                            buttonText = cardDataProvider.getString(
                                if (mAppStateManager.vpnSetupComplete) {
                                    R.string.review
                                } else {
                                    R.string.turn_on
                                }
                            ),
                            buttonColor = cardDataProvider.getColor(
                                if (mAppStateManager.vpnSetupComplete) {
                                    R.color.red_200
                                } else {
                                    R.color.primaryColor
                                }
                            ),
                            illustration = R.drawable.ic_smb_vpn,
                            if (mAppStateManager.vpnSetupComplete) 1 else 0,
                            pirority = 6,
                            "smb_vpn_card"
                        )
                    )
                }

                "smb_safe_browsing_card" -> {
                    // This is a static card with priority 7, so among the known SMB cards it sorts
                    // last.
                    cards.add(
                        SmbCardModel(
                            id,
                            title = cardDataProvider.getString(R.string.smb_safe_browsing_card_title),
                            cardIcon = R.drawable.ic_services_wifi_off_icon,
                            desc = cardDataProvider.getSpannedString(R.string.smb_safe_browsing_card_description),
                            buttonText = cardDataProvider.getString(R.string.smb_turn_on_text),
                            buttonColor = cardDataProvider.getColor(R.color.primaryColor),
                            illustration = R.drawable.ic_smb_sb,
                            dotColor = 0,
                            pirority = 7,
                            "smb_safe_browsing_card"
                        )
                    )
                }

                "smb_notification_card" -> {
                    // Priority 1 is the lowest value used here, so whenever this id is present its
                    // card sorts to the front of the list.
                    cards.add(
                        SmbCardModel(
                            id,
                            title = cardDataProvider.getString(R.string.smb_notification_card_title),
                            R.drawable.ic_notifications_disabled,
                            desc = cardDataProvider.getSpannedString(R.string.smb_notification_card_description),
                            buttonText = cardDataProvider.getString(R.string.smb_turn_on_text),
                            buttonColor = cardDataProvider.getColor(R.color.primaryColor),
                            illustration = R.drawable.ic_illo0026,
                            dotColor = 0,
                            pirority = 1,
                            type = "smb_notification_card"
                        )
                    )
                }

                // Unknown ids fall back to a generic WiFi scan card
                else -> {
                    // Unlike the named WiFi card, this card always uses the scan description,
                    // switches the button to smb_disconnect_text when safeWif is true, and derives
                    // its dot from isWifiScanDone alone. For example, a finished scan without
                    // location permission gives the wifi-off icon, the scan button in primaryColor
                    // and a dot of 1. Its type is the fixed "SMB" rather than the id. Priority 100
                    // keeps these cards after every named card.
                    val isLocationPermission = mPermissionUtils.isLocationPermissionEnabled()
                    val isWifiScanDone = mAppStateManager.isFirstTimeWifiScanDone
                    val safeWif = isLocationPermission && isWifiScanDone

                    cards.add(
                        SmbCardModel(
                            id,
                            title = cardDataProvider.getString(R.string.smb_wifi_scan_card_title),
                            if (safeWif) {
                                R.drawable.ic_wifi_scan_unsafe
                            } else {
                                R.drawable.ic_services_wifi_off_icon
                            },
                            desc = cardDataProvider.getSpannedString(R.string.smb_wifi_scan_card_description),
                            buttonText = cardDataProvider.getString(if (safeWif) R.string.smb_disconnect_text else R.string.smb_scan_text),
                            buttonColor = cardDataProvider.getColor(if (safeWif) R.color.red_200 else R.color.primaryColor),
                            illustration = R.drawable.ic_smb_safe_wifi,
                            if (isWifiScanDone) 1 else 0,
                            pirority = 100,
                            type = "SMB"
                        )
                    )
                }
            }
        }
        // Kotlin's sortBy is stable, so cards with equal priority keep their input order. For
        // example, two unknown ids, both at 100, stay in the order they were passed, as do
        // duplicates of a named id. For input ["smb_vpn_card", "smb_notification_card", "x"], the
        // output order is notification (1), vpn (6), then x (100).
        cards.sortBy { it.pirority }
        // The MutableList is returned under the read-only List type, so the caller receives the
        // same sorted instance built above.
        return cards
    }
}
