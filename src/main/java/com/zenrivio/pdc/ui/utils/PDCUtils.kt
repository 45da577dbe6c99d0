/*
 * Stateless helpers for the PDC screens. They validate user input (names, addresses, postal codes
 * per country), derive values from dates and scan results, and turn HTML strings into styled text.
 * getSpannableStringWithUrl relies on makeLinkClickable to turn each link into a click handler.
 * isPostalCodeFieldValid and isAddressFieldValid add trimming or length limits on top of
 * isZIPValid and addressMatcher.
 */
package com.zenrivio.pdc.ui.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import androidx.core.text.HtmlCompat

import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService.PDCAttributeLimit.AttributeType
import com.zenrivio.sdk.pdc.PDCScanService.PDCScanComponent.ComponentType
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object PDCUtils {
    fun addressMatcher(name: String?): Boolean {
        if (name == null || name.isEmpty()) {
            return false
        }
        // The inner ^ and $ tie the middle group to the start and end of the input. So the
        // optional groups on each side can only match empty, except that the last one may take a
        // final line terminator. What remains accepts letters, digits, spaces and # , . ’ ' -, and
        // must end in a letter, digit or period. For example "12 Main St." passes and "Main St,"
        // fails.
        val THE_PATTERN = """^(([^ ]?)(^[0-9a-zA-Z#,. ’'-]*[0-9a-zA-Z.]$)([^ ]?))$"""
        val pattern = Pattern.compile(THE_PATTERN)
        val matcher = pattern.matcher(name)
        return matcher.matches()
    }

    /**
     * Returns true when nothing is cached or no cached broker has a brokerType. Otherwise it
     * returns true only once at least 79200000 ms have passed since time. For example, time = now
     * - 80,000,000 gives true and time = now - 1,000 gives false. A time of 0 always gives true.
     */
    fun fetchDataBrokers(pdcManager: PDCManager, time: Long): Boolean {
        val dataBrokers = pdcManager.scanService.cachedDataBrokers
        if (dataBrokers == null || dataBrokers.dataBrokers.isEmpty()) {
            return true
        }

        val dateFound = dataBrokers.dataBrokers.any {
            it.brokerType != null
        }

        if (!dateFound) {
            return true
        }

        // 22 hours in millis 79200000L
        return System.currentTimeMillis() - time >= 79200000L
    }

    /**
     * to get age of the user from your birthday
     * @param year : int
     * @param month : int
     * @param dayOfMonth : int
     * @return age : Int
     */
    fun getAge(year: Int, month: Int, dayOfMonth: Int): Int {
        // Month is 1-based in java.time, and an impossible date such as month 13 throws
        // DateTimeException. Period.between counts only whole years, so the day before a 24th
        // birthday gives 23. A date of birth in the future gives zero or a negative number.
        val dob = LocalDate.of(year, month, dayOfMonth)
        val curDate = LocalDate.now()
        return Period.between(dob, curDate).years
    }


    fun getAttributeType(fieldType: ProfileFieldType): AttributeType {
        // The when covers every ProfileFieldType, so adding an enum value will not compile until
        // it is mapped here. ALL_INFO has no attribute of its own and shares NAME.
        return when (fieldType) {
            ProfileFieldType.NAMES -> {
                AttributeType.NAME
            }

            ProfileFieldType.DOB -> {
                AttributeType.DOB
            }

            ProfileFieldType.LOCATIONS -> {
                AttributeType.ADDRESSES
            }

            ProfileFieldType.EMAIL_ADDRESSES -> {
                AttributeType.EMAIL_ADDRESSES
            }

            ProfileFieldType.PHONE_NUMBERS -> {
                AttributeType.PHONE_NUMBERS
            }

            ProfileFieldType.ALL_INFO -> {
                AttributeType.NAME
            }
        }
    }

    /**
     * Adds 1 for a non-blank customer name, the size of each phone, email and address component,
     * and 1 for a non-blank age. All other component types are ignored. For example, a name, 2
     * phones, 1 email and no age give 4, and a null detail gives 0.
     */
    fun getBrokersBreachesCount(brokersList: GetScanResultDetail?): Int {
        var breachesCount = 0
        brokersList?.detail?.let {
            if (it.customerDetail.customerName?.isNotBlank() == true) {
                breachesCount++
            }

            it.components.forEach { component ->
                when (component.componentType) {
                    ComponentType.PHONE_NUMBERS -> {
                        // These three component types must carry a Collection in data; anything
                        // else makes the cast throw ClassCastException.
                        breachesCount += (component.data as Collection<*>).size
                    }

                    ComponentType.EMAIL_ADDRESSES -> {
                        breachesCount += (component.data as Collection<*>).size
                    }

                    ComponentType.ADDRESSES -> {
                        breachesCount += (component.data as Collection<*>).size
                    }

                    else -> {
                    }
                }
            }

            if (it.customerDetail.age?.isNotBlank() == true) {
                breachesCount++
            }
        }

        return breachesCount
    }

    /**
     * utility method to get the long date formatter used for DOB
     */
    fun getDOBFormatter(): DateFormat =
        DateFormat.getDateInstance(DateFormat.LONG)


    /**
     * utility function to get a date in format
     * @param calendar : Calendar
     * @return date : Pair<String, Boolean> - String is the whole date, Boolean whether the date is at least 6573 days ago
     */
    fun getDate(calendar: Calendar): Pair<String, Boolean> {
        val dateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        //current date
        val expiresDate: Calendar = Calendar.getInstance()
        // convert milliseconds to days
        val diff: Long = TimeUnit.DAYS.convert(
            expiresDate.timeInMillis - calendar.timeInMillis,
            TimeUnit.MILLISECONDS
        )

        //about 18 years in days
        if (diff >= 6573L) {
            // Both branches format the same string; only the Boolean differs.
            val infoString = dateFormat.format(calendar.time)
            return Pair(infoString, true)
        }

        val infoString = dateFormat.format(calendar.time)
        return Pair(infoString, false)

    }

    /**
     * get formatted date from Dob object
     * @param dob : Dob
     * @return String
     */
    fun getFormattedDate(dob: PDCUserProfileService.PDCDob): String {
        val inFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            // Expects dob.toDate() in yyyy-MM-dd form and re-renders it in the long DOB style. If
            // parsing fails, the error is logged and the raw string is returned instead.
            val pDate = inFormat.parse(dob.toDate())
            pDate?.let {
                return PDCUtils.getDOBFormatter().format(it)
            }
        } catch (e: Exception) {
            McLog.i("AdapterDOB", "ParseError:${e.message}")
        }

        return dob.toDate()
    }

    fun getHtmlText(shortInfo: String): Spanned {
        return HtmlCompat.fromHtml(shortInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * get spannable string with the clickable hyper link
     * @param  context:Context
     * @param  clickableContent: String -> portion of string to be made clickable
     * @return SpannableStringBuilder
     */
    fun getSpannableStringWithUrl(
        context: Context,
        clickableContent: String,
        urlClickable: String,
    ): SpannableStringBuilder {
        val shortInfoStr =
            HtmlCompat.fromHtml(clickableContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The builder copy is needed because the spans are replaced in place, which a plain
        // Spanned does not allow.
        val shortInfoSStr = SpannableStringBuilder(shortInfoStr)
        val urlSpans = shortInfoSStr.getSpans(
            0, shortInfoStr.length,
            URLSpan::class.java
        )
        // Every link in the text ends up opening the same urlClickable, whatever href the HTML
        // gave it.
        for (urlSpan in urlSpans) {
            makeLinkClickable(context, shortInfoSStr, urlSpan, urlClickable)
        }
        return shortInfoSStr

    }

    private fun makeLinkClickable(
        context: Context,
        strBuilder: SpannableStringBuilder,
        urlSpan: URLSpan,
        urlClickable: String,
    ) {
        // Start, end and flags must be read before removeSpan; once the span is removed they are
        // no longer available for it.
        val start = strBuilder.getSpanStart(urlSpan)
        val end = strBuilder.getSpanEnd(urlSpan)
        val flags = strBuilder.getSpanFlags(urlSpan)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                urlClickable?.let {
                    // The view argument is not used; the URL captured when the span was built is
                    // passed to CommonPhoneUtils().openBrowser.
                    CommonPhoneUtils().openBrowser(context, it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the standard link styling, and turning off the underline
                // afterwards keeps the link color without the underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(urlSpan)
    }


    fun isAddressFieldValid(name: String?): Boolean =
        !(name == null || name.isEmpty()) && name.let {
            // Length counts every character, including spaces. A one-character address passes
            // addressMatcher but fails here.
            PDCUtils.addressMatcher(it) && it.length in 2..100
        }


    fun isNameValid(name: String?): Boolean {
        if (name == null || name.isEmpty()) {
            return false
        }

        // Allows a run of letters, then groups that each start with ", ", ". ", a space, an
        // apostrophe or a hyphen followed by a letter, with an optional final period.
        // CASE_INSENSITIVE makes [a-z] accept capitals too. For example "Mary-Jane O'Neil" and
        // "Dr. Smith" match, while "Anne  Lee" with two spaces does not.
        val namePattern = Pattern.compile(
            "^[A-Za-z]*(([,.] |[ \'-])[A-Za-z][a-z]*)*(\\.?)$",
            Pattern.CASE_INSENSITIVE
        )
        val nameMatcher = namePattern.matcher(name)

        return nameMatcher.matches() && name.length in 2..100
    }

    fun isPostalCodeFieldValid(country: PDCCountry, value: String): Boolean {
        val valid: Boolean
        // Leading and trailing spaces are dropped before checking, so "  " is rejected here rather
        // than reaching isZIPValid.
        val trimmedValue = value.trim()
        if (trimmedValue.isEmpty()) {
            valid = false
        } else valid = isZIPValid(trimmedValue, country)

        return valid
    }

    fun isPostalCodeMandatory(country: PDCCountry = PDCCountry.US): Boolean {
        // Only UK, AU and CA require a postal code; US, the default, and every other country do
        // not.
        val mandatory: Boolean = when (country) {
            PDCCountry.UK -> {
                true
            }

            PDCCountry.AU -> {
                true
            }

            PDCCountry.CA -> {
                true
            }

            else -> {
                false
            }
        }
        return mandatory
    }

    fun isPostalCodeMaxLimit(country: PDCCountry = PDCCountry.US): Int {
        // Gives a character limit per country: 5 for US, 8 for UK, 7 for CA. AU and every other
        // country fall through to 4.
        val limit: Int = when (country) {
            PDCCountry.US -> {
                5
            }

            PDCCountry.UK -> {
                8
            }

            PDCCountry.CA -> {
                7
            }

            else -> {
                4
            }
        }
        return limit
    }

    fun isZIPValid(zip: String, country: PDCCountry = PDCCountry.US): Boolean {
        val valid: Boolean = when (country) {
            PDCCountry.US -> {
                // Accepts exactly five digits, optionally followed by a hyphen and four more
                // digits, as in "12345" or "12345-6789".
                val pattern: Pattern = Pattern.compile("^[0-9]{5}(?:-[0-9]{4})?$")
                val matcher = pattern.matcher(zip)
                matcher.matches()
            }

            PDCCountry.AU -> {
                // matches() applies to the whole input, so this accepts exactly four digits.
                val pattern: Pattern = Pattern.compile("^[0-9]{4}")
                val matcher = pattern.matcher(zip)
                matcher.matches()
            }

            PDCCountry.UK -> {
                // Spaces are not counted toward the limit, so "SW1A 1AA" counts as 7 and then
                // passes the letter, digit and space check.
                var count = 0
                for (element in zip) {
                    if (element != ' ') {
                        count += 1
                    }
                }

                if (count > 7) {
                    false
                } else {
                    val pattern: Pattern = Pattern.compile("[A-Za-z0-9 ]+")
                    val matcher = pattern.matcher(zip)
                    matcher.matches()
                }
            }

            PDCCountry.CA -> {
                var count = 0
                for (element in zip) {
                    if (element != ' ') {
                        count += 1
                    }
                }

                // After the limit of six non-space characters, the regex requires a non-space
                // first character, at least one letter and one digit, and nothing but letters,
                // digits and spaces. For example "K1A 0B6" passes and "123456" fails.
                if (count > 6) {
                    false
                } else {
                    val pattern: Pattern =
                        Pattern.compile("^\\S(?=.*[a-zA-Z])(?=.*[0-9])[A-Za-z0-9 ]+\$")
                    val matcher = pattern.matcher(zip)
                    matcher.matches()
                }
            }

            else -> {
                // Countries without a rule here never validate.
                false
            }
        }
        return valid
    }
}
