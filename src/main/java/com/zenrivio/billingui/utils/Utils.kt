/*
 * Builds the styled text for subscription purchase screens, along with the small lookups around
 * it: price buttons, struck-through regular prices, legal notices with tappable links,
 * trial-period wording, purchase error strings, alert dialogs and opening web links. Each public
 * builder reads localized strings from the Context and wraps every piece with a span helper
 * (color, strike-through, text appearance or click). It then appends the pieces to a fresh
 * SpannableStringBuilder, so the order of the append calls is the reading order. No state is kept
 * between calls. Two methods turn trial periods such as P22D into days with the same
 * strip-and-multiply steps.
 */
package com.zenrivio.billingui.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.annotation.ColorInt

import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.billingui.analytics.PurchaseErrorMessage
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale

/**
 * Kotlin object with no fields, so there is a single instance and every method works only on its
 * arguments and the resources reached through them.
 */
object Utils {

    /**
     * Maps an ISO 4217 code to its display symbol through java.util.Currency, and the symbol
     * follows the default locale. Currency.getInstance throws NullPointerException for a null code
     * and IllegalArgumentException for an unknown one, and none of the callers here catch either.
     */
    private fun getCurrencySymbol(currencyCode: String?): String? {
        return Currency.getInstance(currencyCode).symbol
    }

    /**
     * Parses a small HTML fragment into a Spanned in legacy mode. The callers use it only to turn
     * a <b> wrapper into bold styling before the click and color spans are laid on top.
     */
    private fun toSpannedHtml(contentString: String): Spanned {
        return Html.fromHtml(contentString, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Returns a copy of content with the range [start, end) both struck through and tinted. A
     * range outside the text makes setSpan throw IndexOutOfBoundsException.
     */
    private fun createStrikeColorText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String?
    ): SpannableString {
        // For strike-through text
        val spannableString = SpannableString(content)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from picking up the strike,
        // so neighbouring pieces in a builder stay unstyled.
        spannableString.setSpan(
            StrikethroughSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // For color
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Makes [start, end) tappable and colored. Unlike the String helpers it takes a Spanned, so
     * spans already present in content, such as the bold from toSpannedHtml, are copied into the
     * new SpannableString and survive.
     */
    private fun createClickableText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: Spanned?,
        cs: ClickableSpan
    ): SpannableString {
        // For clickable span
        val spannableString = SpannableString(content)

        // The click span and the color span cover the same range. A ClickableSpan only responds to
        // taps when the hosting TextView uses a movement method such as LinkMovementMethod.
        spannableString.setSpan(
            cs,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For color
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Applies the semi-bold text appearance style from resources and then a color to [start, end).
     * The separate color span lets callers choose the color independently of the style.
     */
    private fun createSemiBoldText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String?,
        context: Context
    ): SpannableString {
        val spannableString = SpannableString(content)

        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.MFE_TextViewSemiBoldStyle),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Builds a two-part button label: the semi-bold subscribe string in secondaryColor, then "
     * <price><per_month string>" in primaryColor. For example, price "$4.99" yields the title
     * followed by " $4.99" and the per-month text.
     */
    fun formatMonthlyButton(
        context: Context,
        price: String,
        primaryColor: Int,
        secondaryColor: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // Button title section
        val btnTitle = context.resources?.getString(R.string.subscribe)
        // The title is added only when the string was found. Its span starts at 0 because each
        // piece is styled on its own before it joins the builder.
        btnTitle?.let {
            spannableStringBuilder.append(
                createSemiBoldText(
                    secondaryColor,
                    0,
                    it.length,
                    btnTitle,
                    context
                )
            )
        }

        /**
         * Button sub title section
         */
        var str = " $price"
        // The leading space separates the price from the title. The suffix is concatenated before
        // spanning so that str.length covers it and the whole phrase takes primaryColor.
        str += context.resources?.getString(R.string.per_month)
        spannableStringBuilder.append(
            spanText(
                primaryColor,
                0,
                str.length,
                str
            )
        )

        return spannableStringBuilder
    }

    /**
     * Variant for offers with an introductory price: semi-bold title, then the regular price
     * struck through, then the introductory price with the per-month suffix in
     * introductoryPriceColor, so the old price appears crossed out beside the new one.
     */
    fun formatMonthlyButtonWithIntroductoryPrice(
        context: Context,
        price: String,
        introductoryPrice: String,
        primaryColor: Int,
        secondaryColor: Int,
        introductoryPriceColor: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // Button title section
        val btnTitle = context.resources?.getString(R.string.subscribe)
        btnTitle?.let {
            // A blank subscribe string is left out entirely rather than appended as an empty
            // styled piece.
            if (!it.isBlank()) {
                spannableStringBuilder.append(
                    createSemiBoldText(
                        secondaryColor,
                        0,
                        it.length,
                        btnTitle,
                        context
                    )
                )
            }
        }

        // Regular price, struck through
        val priceStr = " $price"
        // The strike starts at index 1 so the leading separator space stays unstruck. For example,
        // price "$9.99" becomes " $9.99" of length 6, and characters 1 to 6 ("$9.99") are crossed
        // out, semi-bold, in secondaryColor.
        spannableStringBuilder.append(
            spanWithStrikeText(
                secondaryColor,
                1,
                priceStr.length,
                priceStr,
                context
            )
        )

        /**
         * Monthly button section
         */
        var str = " $introductoryPrice"
        // The suffix is joined before spanning so the color runs from 0 to the full length,
        // covering both the introductory price and the per-month text.
        str += context.resources?.getString(R.string.per_month)

        spannableStringBuilder.append(
            spanText(
                introductoryPriceColor,
                0,
                str.length,
                str
            )
        )

        return spannableStringBuilder
    }

    /**
     * Compact monthly label: the price in primaryColor directly followed by the per_sub_month
     * string in secondaryColor. No title and no separating space are added here, so any spacing
     * must come from the resource string.
     */
    fun formatNewMonthlyButton(
        context: Context,
        price: String,
        primaryColor: Int,
        secondaryColor: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        /**
         * Button title section
         */
        spannableStringBuilder.append(
            spanText(
                primaryColor,
                0,
                price.length,
                price
            )
        )

        val btnSubTitle = context.resources.getString(R.string.per_sub_month)

        // A blank suffix is skipped, leaving the label as the price alone.
        if (!btnSubTitle.isBlank()) {
            spannableStringBuilder.append(
                spanText(
                    secondaryColor,
                    0,
                    btnSubTitle.length,
                    btnSubTitle
                )
            )
        }

        return spannableStringBuilder
    }

    /**
     * Returns the price fully struck through in primaryColor, followed by the unstruck
     * per_sub_month suffix in the same color.
     */
    fun formatNewMonthlyPrice(
        context: Context,
        start: Int,
        end: Int,
        price: String,
        primaryColor: Int
    ): SpannableStringBuilder {
        var spannableStringBuilder = SpannableStringBuilder()

        // The strike and color cover the whole price, from 0 to price.length, whatever symbol or
        // digits it holds.
        val upperSection = createStrikeColorText(
            primaryColor,
            0,
            price.length,
            price
        )
        spannableStringBuilder.append(upperSection)

        // The suffix needs both a resources object and non-blank text. Because it is a separately
        // appended piece with only a color span, the strike never reaches into it.
        val btnSubTitle = context.resources?.getString(R.string.per_sub_month)

        if (btnSubTitle != null && !btnSubTitle.isBlank()) {
            spannableStringBuilder.append(
                spanText(
                    primaryColor,
                    0,
                    btnSubTitle.length,
                    btnSubTitle
                )
            )
        }

        return spannableStringBuilder
    }

    /**
     * Yearly counterpart of formatNewMonthlyButton: the price in primaryColor followed by the
     * per_sub_year suffix in secondaryColor. A null or blank price returns an empty builder with
     * no suffix either.
     */
    fun formatNewYearlyButton(
        context: Context,
        currencyCode: String?,
        price: String?,
        originalPrice: Long,
        primaryColor: Int,
        secondaryColor: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        /**
         * Button title section
         */
        if (price != null && !price.isBlank()) {
            // Price and suffix are separate SpannableStrings. Appending them keeps each piece's
            // color span at its shifted offset inside the builder.
            spannableStringBuilder.append(spanText(primaryColor, 0, price.length, price))

            // Create sub title
            val btnSubTitle = context.resources?.getString(R.string.per_sub_year)
            // Both the null check and the blank check must pass before the suffix is added.
            btnSubTitle?.let {
                if (!btnSubTitle.isBlank()) {
                    spannableStringBuilder.append(spanText(secondaryColor, 0, it.length, btnSubTitle))
                }
            }
        }

        return spannableStringBuilder
    }

    /**
     * Yearly counterpart of formatNewMonthlyPrice: the whole price struck through, then the
     * per_sub_year suffix unstruck, both in primaryColor.
     */
    fun formatNewYearlyPrice(
        context: Context,
        start: Int,
        end: Int,
        price: String,
        primaryColor: Int
    ): SpannableStringBuilder {
        var spannableStringBuilder = SpannableStringBuilder()

        val upperSection = createStrikeColorText(
            primaryColor,
            0,
            price.length,
            price
        )
        spannableStringBuilder.append(upperSection)

        val btnSubTitle = context.resources?.getString(R.string.per_sub_year)

        if (btnSubTitle != null && !btnSubTitle.isBlank()) {
            spannableStringBuilder.append(
                spanText(
                    primaryColor,
                    0,
                    btnSubTitle.length,
                    btnSubTitle
                )
            )
        }

        return spannableStringBuilder
    }

    /**
     * Builds the full yearly button: semi-bold title, then " <price><per_year>" in primaryColor,
     * then a parenthesised monthly figure in secondaryColor with the normal text style. The
     * monthly figure comes from originalPrice, not from parsing price.
     */
    fun formatYearlyButton(
        context: Context,
        currencyCode: String?,
        price: String?,
        originalPrice: Long,
        primaryColor: Int,
        secondaryColor: Int
    ): SpannableStringBuilder {
        // Divides the Long by 12000000 and rounds to two decimals: 59990000 / 12000000 = 4.999…,
        // formatted as "5.00". String.format uses the default locale, so some devices show "5,00".
        // This local val shadows the Long parameter from here on.
        val originalPrice = String.format(
            "%.2f",
            originalPrice.toDouble() / 12000000
        )

        val spannableStringBuilder = SpannableStringBuilder()

        /**
         * Button title section
         */

        // Creating title
        val btnTitle = context.resources?.getString(R.string.subscribe)
        btnTitle?.let {
            spannableStringBuilder.append(
                createSemiBoldText(
                    secondaryColor,
                    0,
                    it.length,
                    btnTitle,
                    context
                )
            )
        }

        // Creating sub title
        var str = " $price"
        str += context.resources?.getString(R.string.per_year)
        spannableStringBuilder.append(spanText(primaryColor, 0, str.length, str))

        // Creating Price
        val code = getCurrencySymbol(currencyCode)
        // Builds " (<symbol><amount><per_month>)". For example, a symbol "$" and amount "5.00"
        // give " ($5.00", then the per-month text, then a closing parenthesis.
        str = " ($code${originalPrice}"
        str += context.resources?.getString(R.string.per_month)
        str += ")"
        // The monthly part uses spanWithNormalText so it renders in regular weight, set apart from
        // the semi-bold title.
        spannableStringBuilder.append(spanWithNormalText(secondaryColor, 0, str.length, str, context))

        return spannableStringBuilder
    }

    /**
     * Yearly button for an introductory offer: semi-bold title, the regular price struck through,
     * yearlyPrice with the per-year suffix in introductoryPriceColor, then the parenthesised
     * monthly figure. The monthly figure is computed from the introductoryPrice Long, not from
     * either string.
     */
    fun formatYearlyButtonWithIntroductoryPrice(
        context: Context,
        currencyCode: String?,
        price: String?,
        yearlyPrice: String?,
        introductoryPrice: Long?,
        primaryColor: Int,
        secondaryColor: Int,
        introductoryPriceColor: Int
    ): SpannableStringBuilder {
        // Same division as formatYearlyButton; for example, 35990000 / 12000000 = 2.999…, which
        // formats as "3.00".
        val originalPrice = String.format(
            "%.2f",
            introductoryPrice?.let { it.toDouble() / 12000000 }
        )

        val spannableStringBuilder = SpannableStringBuilder()

        /**
         * Button title section
         */

        // Creating title
        val btnTitle = context.resources?.getString(R.string.subscribe) ?: ""
        // Unlike the other builders, the title is always appended; a missing resources object
        // falls back to an empty string.
        spannableStringBuilder.append(
            createSemiBoldText(
                secondaryColor,
                0,
                btnTitle.length,
                btnTitle,
                context
            )
        )

        /**
         * Creating strike through text
         */

        // Creating Price
        var str = " $price"
        // Starting the strike at 1 leaves the leading space unstruck, as in
        // formatMonthlyButtonWithIntroductoryPrice.
        spannableStringBuilder.append(
            spanWithStrikeText(
                secondaryColor,
                1,
                str.length,
                str,
                context
            )
        )

        /**
         * Button sub title section
         */
        str = " $yearlyPrice"
        // str is reused for each piece, but every piece is spanned and appended before str is
        // reassigned, so earlier segments keep their own text.
        str += context.resources?.getString(R.string.per_year)

        spannableStringBuilder.append(spanText(introductoryPriceColor, 0, str.length, str))

        // Creating Price
        val code = getCurrencySymbol(currencyCode)
        // getCurrencySymbol throws on a null or unknown currencyCode, and nothing here catches
        // that exception.
        str = " ($code$originalPrice"
        str += context.resources?.getString(R.string.per_month)
        str += ")"
        spannableStringBuilder.append(spanWithNormalText(secondaryColor, 0, str.length, str, context))

        return spannableStringBuilder
    }

    /**
     * Reads the APP_NAME product setting; privacyText substitutes it into the restore-purchase
     * message.
     */
    fun getAppName(productSettings: ProductSettings): String {
        return productSettings.getStringProductSetting(ProductConfig.APP_NAME)
    }

    /**
     * Returns the sentence telling a trial user when billing starts and at what price, or an empty
     * string. The trial period becomes a day count, which is added to today. The formatted date
     * and price then fill one of four templates, chosen by isIntroductoryPriceAvailable and
     * isMonthlyPrice. Any parsing failure is swallowed and yields the empty string.
     */
    fun getFreeTrialPriceDetails(
        isAuthenticated: Boolean,
        isTrialUser: Boolean,
        context: Context,
        productDetails: ProductDetail?,
        isMonthlyPrice: Boolean,
        isIntroductoryPriceAvailable: Boolean,
    ): String {
        var response = ""

        // Authenticated users who are not on a trial get no wording at all; unauthenticated users
        // always go on to parsing.
        if (isAuthenticated && !isTrialUser) {
            return response
        }

        try {
            // A null product or trial period becomes an empty string, which makes last() below
            // throw NoSuchElementException; the catch turns that into an empty result.
            var freeTrialPeriodCopy = productDetails?.freeTrialPeriod ?: ""
            freeTrialPeriodCopy = freeTrialPeriodCopy.lowercase(Locale.ROOT)
            // Lowercasing first lets one replace strip the P and lets the unit letter be matched
            // in lowercase: "P22D" → "p22d" → "22d".
            freeTrialPeriodCopy = freeTrialPeriodCopy.replace("p", "")
            //trial value example: P22D -> 22 , P1M -> 1
            var trlPeriodStringVal = freeTrialPeriodCopy
            // The unit is the last character: "d" from "22d", "m" from "1m".
            var literal = trlPeriodStringVal.last().toString() //Example - "P15d" - literal value => 'd'
            // Removing every occurrence of the unit leaves the count: "22d" → 22, "1m" → 1. A
            // remainder that is not a number, such as "1y2" from "1y2m", throws
            // NumberFormatException, which is caught below.
            var freeTrialPeriodValue = trlPeriodStringVal?.replace(literal, "")?.toInt() ?: -1

            // Converts to days with fixed factors: weeks ×7, months ×30, years ×365. For example,
            // "P1M" → 30 and "P2W" → 14. Any other unit sets −1.
            if (literal == "d") { //days
                // value is already in days
            } else if (literal == "w") { // weeks
                freeTrialPeriodValue = freeTrialPeriodValue * 7
            } else if (literal == "m") { //months
                freeTrialPeriodValue = freeTrialPeriodValue * 30
            } else if (literal == "y") { //years
                freeTrialPeriodValue = freeTrialPeriodValue * 365
            } else {//not found or unknown
                freeTrialPeriodValue = -1
            }

            // Counts below zero, including the −1 marker, skip the message; a count of zero gives
            // today's date.
            if (freeTrialPeriodValue > -1) {
                val c = Calendar.getInstance()
                // Adding to DAY_OF_YEAR lets Calendar roll past month and year ends, so a long
                // trial can land in the next year.
                c.add(Calendar.DAY_OF_YEAR, freeTrialPeriodValue)
                // The pattern gives the full month name, a two-digit day and a four-digit year.
                // Month names follow the default locale because none is passed.
                val sdf = SimpleDateFormat("MMMM dd, yyyy")
                val currentDate = sdf.format(c.time)

                // Without a regular price no template is filled and the result stays empty. Inside
                // the block, it holds the regular price.
                productDetails?.price?.let {
                    // The introductory templates take three arguments (date, introductory price,
                    // regular price); the plain ones take two (date, price).
                    response =
                        if (isIntroductoryPriceAvailable) {
                            if (isMonthlyPrice) {
                                context.resources.getString(
                                    R.string.sub_free_trial_introductory_monthly_price_details,
                                    currentDate,
                                    productDetails.introductoryPrice,
                                    it
                                )
                            } else {
                                context.resources.getString(
                                    R.string.sub_free_trial_introductory_yearly_price_details,
                                    currentDate,
                                    productDetails.introductoryPrice,
                                    it
                                )
                            }
                        } else {
                            if (isMonthlyPrice) {
                                context.resources.getString(
                                    R.string.sub_free_trial_monthly_price_details,
                                    currentDate,
                                    it
                                )
                            } else {
                                context.resources.getString(
                                    R.string.sub_free_trial_yearly_price_details,
                                    currentDate,
                                    it
                                )
                            }
                        }
                }
            }
        } catch (e: Exception) {
            // an empty or malformed trial period yields no details
        }

        // Empty when the user is excluded, when the period is missing, malformed or has an unknown
        // unit, or when the product has no price.
        return response
    }

    /**
     * Fills enjoy_trial_txt with the trial length in days, or returns an empty string. It uses the
     * same strip-and-multiply steps as getFreeTrialPriceDetails but without a try, so a count that
     * is not a number throws NumberFormatException to the caller.
     */
    fun getTrialDiscountText(context: Context, productDetails: ProductDetail?): String {
        var freeTrialPeriodCopy = productDetails?.freeTrialPeriod ?: ""
        freeTrialPeriodCopy = freeTrialPeriodCopy.lowercase(Locale.ROOT)
        freeTrialPeriodCopy = freeTrialPeriodCopy.replace("p", "")
        //trial value example: P22D -> 22 , P1M -> 1
        var trlPeriodStringVal = freeTrialPeriodCopy

        var freeTrialPeriodText = ""

        // The emptiness check guards last(). An unknown unit letter matches no branch and leaves
        // the text empty.
        if (trlPeriodStringVal.isNotEmpty()) {
            when (trlPeriodStringVal.last().toString()) {
                "d" -> {
                    // Removing the unit leaves the count, so "15d" → "15", which is multiplied by
                    // 1 and passed as the text "15".
                    trlPeriodStringVal = trlPeriodStringVal.replace(trlPeriodStringVal.last().toString(), "")
                    freeTrialPeriodText =
                        context.resources.getString(R.string.enjoy_trial_txt, (1 * trlPeriodStringVal.toInt()).toString())
                }
                "w" -> {
                    // For example, "2w" → 2 × 7 = "14".
                    trlPeriodStringVal = trlPeriodStringVal.replace(trlPeriodStringVal.last().toString(), "")
                    freeTrialPeriodText =
                        context.resources.getString(R.string.enjoy_trial_txt, (7 * trlPeriodStringVal.toInt()).toString())
                }
                "m" -> {
                    // For example, "3m" → 3 × 30 = "90".
                    trlPeriodStringVal = trlPeriodStringVal.replace(trlPeriodStringVal.last().toString(), "")
                    freeTrialPeriodText =
                        context.resources.getString(R.string.enjoy_trial_txt, (30 * trlPeriodStringVal.toInt()).toString())
                }
                "y" -> {
                    // For example, "1y" → 1 × 365 = "365".
                    trlPeriodStringVal = trlPeriodStringVal.replace(trlPeriodStringVal.last().toString(), "")
                    freeTrialPeriodText = context.resources.getString(
                        R.string.enjoy_trial_txt,
                        (365 * trlPeriodStringVal.toInt()).toString()
                    )
                }
            }
        }

        return freeTrialPeriodText
    }

    /**
     * Labels the period by comparing subscriptionPeriod with the string form of the
     * SubscriptionPeriod constants. A period that matches neither gives an empty string.
     */
    fun getBillingCycle(productDetails: ProductDetail): String {
        var billingCycle = ""
        when (productDetails.subscriptionPeriod) {
            SubscriptionPeriod.P1M.toString() -> {
                billingCycle = "monthly"
            }
            SubscriptionPeriod.P1Y.toString() -> {
                billingCycle = "annual"
            }
        }

        return billingCycle
    }

    /**
     * Picks the price string to show: the introductory price when isPriceIntroductory accepts it,
     * otherwise the regular price. Either may be null.
     */
    fun getPrice(productDetails: ProductDetail): String? {
        return if (isPriceIntroductory(productDetails)) {
            productDetails.introductoryPrice
        } else {
            productDetails.price
        }
    }

    /**
     * Passes the raw trial period, or an empty string when there is none, to SubscriptionUtils,
     * which does the conversion.
     */
    fun getTrialPeriod(context: Context, productDetails: ProductDetail?): String {
        val freeTrialPeriod = productDetails?.freeTrialPeriod ?: ""

        return SubscriptionUtils.getTrialPeriod(context, freeTrialPeriod)
    }

    /**
     * Builds "error_code : <code> <message>" for each known failure code. Codes are compared in
     * order and the first match returns.
     */
    fun getPurchaseErrorMessage(errorCode: Int?): String {
        var errorMessage = ""
        if (errorCode == PurchaseFailureCodes.SERVICE_TIMEOUT.purchaseCode) {
            errorMessage = PurchaseErrorMessage.SERVICE_TIMEOUT.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.FEATURE_NOT_SUPPORTED.purchaseCode) {
            errorMessage = PurchaseErrorMessage.FEATURE_NOT_SUPPORTED.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.SERVICE_DISCONNECTED.purchaseCode) {
            errorMessage = PurchaseErrorMessage.SERVICE_DISCONNECTED.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.USER_CANCELED.purchaseCode) {
            errorMessage = PurchaseErrorMessage.USER_CANCELED.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.SERVICE_UNAVAILABLE.purchaseCode) {
            errorMessage = PurchaseErrorMessage.SERVICE_UNAVAILABLE.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.BILLING_UNAVAILABLE.purchaseCode) {
            errorMessage = PurchaseErrorMessage.BILLING_UNAVAILABLE.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.ITEM_UNAVAILABLE.purchaseCode) {
            errorMessage = PurchaseErrorMessage.ITEM_UNAVAILABLE.errorMessage
            return "error_code : $errorCode$errorMessage"
        } else if (errorCode == PurchaseFailureCodes.DEVELOPER_ERROR.purchaseCode) {
            errorMessage = PurchaseErrorMessage.DEVELOPER_ERROR.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.ERROR.purchaseCode) {
            errorMessage = PurchaseErrorMessage.ERROR.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.ITEM_ALREADY_OWNED.purchaseCode) {
            errorMessage = PurchaseErrorMessage.ITEM_ALREADY_OWNED.errorMessage
            return "error_code : $errorCode $errorMessage"
        } else if (errorCode == PurchaseFailureCodes.ITEM_NOT_OWNED.purchaseCode) {
            errorMessage = PurchaseErrorMessage.ITEM_NOT_OWNED.errorMessage
            return "error_code : $errorCode $errorMessage"
        }

        // Reached only when no code matched, including a null errorCode, so errorMessage is still
        // the empty string.
        return errorMessage
    }

    /**
     * Applies the normal text appearance style and a color to [start, end). The context is handed
     * to TextAppearanceSpan, which reads the style from it.
     */
    fun spanWithNormalText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String,
        context: Context?
    ): SpannableString {
        val spannableString = SpannableString(content)

        // For Style
        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.MFE_TextViewStyle),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For color
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Like spanWithNormalText with an added strike-through, giving normal-weight crossed-out text.
     */
    fun spanWithNormalStrikeText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String,
        context: Context?
    ): SpannableString {
        // For strike-through text
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            StrikethroughSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For Style
        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.MFE_TextViewStyle),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For color
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Applies only a color over [start, end), leaving font and size to the TextView; most builders
     * use it for their plain segments.
     */
    fun spanText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String
    ): SpannableString {
        // color
        val colorSpan = ForegroundColorSpan(color)
        val spanString = SpannableString(content)
        spanString.setSpan(
            colorSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanString
    }

    /**
     * Strike-through, semi-bold style and color over the same range. The introductory-price
     * builders use it for the crossed-out regular price, starting at 1 to skip a leading space.
     */
    fun spanWithStrikeText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String,
        context: Context?
    ): SpannableString {
        // For strike-through text
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            StrikethroughSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For Style
        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.MFE_TextViewSemiBoldStyle),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For color
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Bold text appearance plus color over [start, end); no strike is added.
     */
    fun spanWithBoldText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String,
        context: Context?
    ): SpannableString {
        // For bold text
        val spannableString = SpannableString(content)

        // For Style
        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.MFE_TextViewBoldStyle),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For color
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Public counterpart of createClickableText that takes a plain String, so no earlier spans are
     * carried over; privacyText uses it for its links.
     */
    fun spanWithHyperLinkText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String,
        cs: ClickableSpan
    ): SpannableString {
        // For clickable span
        val spannableString = SpannableString(content)

        spannableString.setSpan(
            cs,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For color
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Builds the restore-purchase notice in four pieces. The message with the app name appears in
     * primaryColor, then the licence agreement as a link, then the joining word, then the privacy
     * notice as a link. The two caller-supplied ClickableSpans decide what each tap does.
     */
    fun privacyText(
        context: Context?,
        productSettings: ProductSettings,
        primaryColor: Int,
        secondaryColor: Int,
        csLicenceAgreement: ClickableSpan,
        csPrivacyPolicy: ClickableSpan
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        var str = ""

        var msg = context?.resources?.getString(R.string.restore_purchase_message, getAppName(productSettings))
        str = "$str$msg"

        // The message is the first piece, so it begins the builder at offset 0.
        spannableStringBuilder.append(spanText(primaryColor, 0, str.length, str))

        // Trailing spaces are added because the resource strings are joined with nothing in
        // between. The space sits inside the link span, so it is tappable too.
        str = context?.resources?.getString(R.string.licence_agreement).toString()

        str += " "

        spannableStringBuilder.append(
            spanWithHyperLinkText(
                secondaryColor,
                0,
                str.length,
                str,
                csLicenceAgreement
            )
        )

        str = context?.resources?.getString(R.string.and).toString()

        str += " "

        spannableStringBuilder.append(spanText(primaryColor, 0, str.length, str))

        // The privacy link is added only when the string is present and non-empty. As the final
        // piece it gets no trailing space.
        val privacyNotice = context?.resources?.getString(R.string.privacy_notice)
        if (privacyNotice != null && privacyNotice.isNotEmpty()) {
            spannableStringBuilder.append(
                spanWithHyperLinkText(
                    secondaryColor,
                    0,
                    privacyNotice.length,
                    privacyNotice,
                    csPrivacyPolicy
                )
            )
        }

        return spannableStringBuilder
    }

    /**
     * Runs the caller's positive-button lambda with the dialog and the button id it received.
     */
    private fun invokePositiveListener(
        listener: ((dialog: DialogInterface, which: Int) -> Unit),
        di: DialogInterface,
        i: Int
    ) {
        listener.invoke(di, i)
    }

    private fun invokeNegativeListener(
        listener: ((dialog: DialogInterface, which: Int) -> Unit),
        di: DialogInterface,
        i: Int
    ) {
        listener.invoke(di, i)
    }

    /**
     * Shows an alert with a title, a message, a positive button and, when nText is non-empty, a
     * negative button. pText defaults to the got_it string and both listeners default to
     * dismissing the dialog. nText has no default, and an empty string gives a single-button
     * dialog.
     */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        pText: String = context.resources.getString(R.string.got_it),
        nText: String,
        cancelable: Boolean = true,
        pListener: ((dialog: DialogInterface, which: Int) -> Unit) = { dialog, _ -> dialog.dismiss() },
        nListener: ((dialog: DialogInterface, which: Int) -> Unit) = { dialog, _ -> dialog.dismiss() }
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)

        // Set positive button
        builder.setPositiveButton(pText) { di: DialogInterface, i: Int ->
            invokePositiveListener(pListener, di, i)
        }

        // Set negative button
        if (nText.isNotEmpty()) {
            // With an empty nText the negative button is skipped, and nListener is then never
            // used.
            builder.setNegativeButton(nText) { di: DialogInterface, i: Int ->
                invokeNegativeListener(nListener, di, i)
            }
        }

        // The dialog is not returned, so callers act on it only through the listeners.
        builder.show()
    }

    /**
     * True only when the product exists, has a non-empty introductory price and its currency code
     * is not INR. A null product or a null or empty introductory price gives false.
     */
    fun isPriceIntroductory(productDetail: ProductDetail?): Boolean {
        return productDetail?.let {
            val introPrice = productDetail?.introductoryPrice
            introPrice?.let { intPrice ->
                intPrice.isNotEmpty() && productDetail?.priceCurrencyCode != "INR"
            }
        } ?: run { false }
    }

    /**
     * Builds the legal notice under the purchase button. It opens with a trial or upgrading
     * message, chosen by isTrialUser, then a bold licence link, the joining word and a bold
     * privacy link. The limitations text and a bold terms link follow on a new line.
     */
    fun upgradingText(
        isTrialUser: Boolean,
        context: Context?,
        primaryColor: Int,
        secondaryColor: Int,
        csLicenceAgreement: ClickableSpan,
        csPrivacyPolicy: ClickableSpan,
        csTermsDetails: ClickableSpan
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        val str =
            if (isTrialUser) "${context?.resources?.getString(R.string.sub_trial_message)} " else "${context?.resources?.getString(
                R.string.sub_upgrading_message
            )} "

        spannableStringBuilder.append(spanText(primaryColor, 0, str.length, str))

        val licenceAgreement = "${context?.resources?.getString(R.string.sub_licence_agreement)} "

        // The bold comes from the HTML <b> tag, while the click and color come from
        // createClickableText; the span end is the length of the plain string.
        spannableStringBuilder.append(
            createClickableText(
                secondaryColor,
                0, licenceAgreement.length, toSpannedHtml("<b>$licenceAgreement</b>"),
                csLicenceAgreement
            )
        )

        val andText = "${context?.resources?.getString(R.string.sub_and)} "

        spannableStringBuilder.append(
            spanText(
                primaryColor,
                0, andText.length, andText
            )
        )

        // The privacy link is appended only when the string is present.
        val privacyNotice = context?.resources?.getString(R.string.sub_privacy_notice)

        privacyNotice?.let {
            spannableStringBuilder.append(
                createClickableText(
                    secondaryColor,
                    0,
                    it.length,
                    toSpannedHtml("<b>$it</b>"),
                    csPrivacyPolicy
                )
            )
        }

        // The leading newline puts the limitations sentence and its link on their own line.
        val trialTermsPeriod =
            "\n${context?.resources?.getString(R.string.sub_limitations)} "

        spannableStringBuilder.append(
            spanText(
                primaryColor,
                0,
                trialTermsPeriod.length,
                trialTermsPeriod
            )
        )

        val trialTerms = context?.resources?.getString(R.string.sub_here)

        trialTerms?.let {
            spannableStringBuilder.append(
                createClickableText(
                    secondaryColor,
                    0,
                    it.length,
                    toSpannedHtml("<b>$it</b>"),
                    csTermsDetails
                )
            )
        }
        return spannableStringBuilder
    }

    /**
     * Opens url with an ACTION_VIEW intent, and blank strings are ignored. Starting from the
     * application context needs FLAG_ACTIVITY_NEW_TASK because that context is not an Activity. If
     * no app handles the URI, startActivity throws ActivityNotFoundException, which is not caught
     * here.
     */
    fun openURL(view: View, url: String) {
        if (url.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view.context.applicationContext.startActivity(intent)
        }
    }
}
