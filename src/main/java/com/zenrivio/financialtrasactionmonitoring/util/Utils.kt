/*
 * Formats amounts and currency symbols for display, and maps transaction category names to
 * drawable resource IDs, choosing a "suspicious" variant when a flag is set. Everything sits in
 * one singleton object: the helpers keep no state between calls, and the only stored value is a
 * public mutable flag. getCurrencySymbol looks up a localized symbol and then uses the private
 * first-non-uppercase helper to cut a two-letter prefix from symbols such as "US$".
 * getTransactionCategoryIcon compares the given name against the categoryName of each
 * TransactionCategory entry. Any name that matches none of them falls back to the miscellaneous
 * icon pair.
 */
package com.zenrivio.financialtrasactionmonitoring.util

import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.util.TransactionCategory.*

import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

object Utils {
    /**
     * Process-wide mutable flag held on the singleton; nothing in this object reads or changes it,
     * so when it is set and cleared is up to its callers.
     */
    var shouldCallFtmAccountAPI = false
    /**
     * Scans left to right and returns the first character outside ASCII 'A'..'Z' as a
     * one-character string: "US$" gives "$". If every character is A–Z, as in "EUR", the whole
     * input comes back unchanged. Only the ASCII range counts as uppercase, so an accented capital
     * such as 'Ä' is returned as the first non-uppercase character.
     */
    private fun firstNonUppercaseChar(input: String): String {
        input.forEach {
            if (it !in 'A'..'Z') return it.toString()
        }
        // Reached only when no character fell outside A–Z, so the input is returned as-is rather
        // than cut.
        return input
    }

    /**
     * Groups thousands and keeps at most two fraction digits, dropping trailing zeros: 1234567.5
     * gives "1,234,567.5" and 12.0 gives "12". The separators come from the default locale, so a
     * German default would give "1.234.567,5". No symbol is added; callers pair this with
     * getCurrencySymbol. A new DecimalFormat is built on each call.
     */
    fun getCurrencyFormat(amount: Double): String =
        DecimalFormat("###,###.##").format(amount)

    fun getCurrencySymbol(currencyCode: String): String {
        // Any exception from the lookup turns into an empty result; for example "usd" is not equal
        // to "USD", goes to getInstance, fails there and yields "".
        return try {
            (if (currencyCode == "USD") {
                // USD is pinned to Locale.US both for the lookup and for the display locale, so it
                // shows as "$" whatever the device locale is. Without this, some display locales
                // would render it with a prefix or in another form.
                Currency.getInstance(Locale.US)
            } else {
                // The code must be an ISO 4217 code that the runtime knows, in upper case;
                // anything else throws IllegalArgumentException, which the catch below absorbs.
                Currency.getInstance(currencyCode)
            }).getSymbol(
                if (currencyCode == "USD")
                    Locale.US
                else
                    Locale.getDefault(Locale.Category.DISPLAY)
            ).let {
                // Only a symbol made of a two-letter code joined to a sign, such as "US$" or
                // "CA$", is cut: the helper keeps only the first non-uppercase character, so "US$"
                // becomes "$". Any other symbol, such as "EUR", "R$" or "zł", is returned unchanged.
                if (Regex("[A-Z]{2}\\P{L}").matches(it)) {
                    // The regex fixes the first two characters as A–Z and the third as a
                    // non-letter, so the helper always returns exactly that third character here.
                    firstNonUppercaseChar(it) // To remove currency code
                } else {
                    it
                }
            }
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Matching is exact and case-sensitive string equality against each categoryName, checked in
     * branch order, so the first equal entry wins; a name with different casing or extra spaces
     * falls through to the else branch. Every branch returns the suspicious variant when
     * isSuspicious is true, and many categories share an icon pair.
     */
    fun getTransactionCategoryIcon(
        transactionCategoryName: String,
        isSuspicious: Boolean = false
    ): Int {
        return when (transactionCategoryName) {
            TRAVEL.categoryName -> if (isSuspicious) {
                R.drawable.ic_travel_category_suspicious_icon
            } else {
                R.drawable.ic_travel_category_icon
            }
            // Automotive expenses and gasoline/fuel both resolve to the same automotive icon pair.
            AUTOMOTIVE_EXPENSES.categoryName -> if (isSuspicious) {
                R.drawable.ic_automative_category_suspicious_icon
            } else {
                R.drawable.ic_automative_category_icon
            }
            GASOLINE_FUEL.categoryName -> if (isSuspicious) {
                R.drawable.ic_automative_category_suspicious_icon
            } else {
                R.drawable.ic_automative_category_icon
            }
            // Advertising reuses the entertainment icon pair, the same one the ENTERTAINMENT
            // branch returns further down.
            ADVERTISING.categoryName -> if (isSuspicious) {
                R.drawable.ic_entertainment_category_suspicious_icon
            } else {
                R.drawable.ic_entertainment_category_icon
            }
            BUSINESS_MISCELLANEOUS.categoryName -> if (isSuspicious) {
                R.drawable.ic_business_category_suspicious_icon
            } else {
                R.drawable.ic_business_category_icon
            }
            OFFICE_MAINTENANCE.categoryName -> if (isSuspicious) {
                R.drawable.ic_home_category_suspicious_icon
            } else {
                R.drawable.ic_home_category_icon
            }
            // Office supplies, online services, office maintenance, rent, home improvement and
            // home maintenance all share the home icon pair.
            OFFICE_SUPPLIES.categoryName -> if (isSuspicious) {
                R.drawable.ic_home_category_suspicious_icon
            } else {
                R.drawable.ic_home_category_icon
            }
            ONLINE_SERVICES.categoryName -> if (isSuspicious) {
                R.drawable.ic_home_category_suspicious_icon
            } else {
                R.drawable.ic_home_category_icon
            }

            // Postage, painting, groceries, cable/satellite and clothing all resolve to the
            // shopping icon pair.
            POSTAGE_AND_SHIPPING.categoryName -> if (isSuspicious) {
                R.drawable.ic_shopping_category_suspicious_icon
            } else {
                R.drawable.ic_shopping_category_icon
            }
            PAINTING.categoryName -> if (isSuspicious) {
                R.drawable.ic_shopping_category_suspicious_icon
            } else {
                R.drawable.ic_shopping_category_icon
            }

            EDUCATION.categoryName -> if (isSuspicious) {
                R.drawable.ic_educational_category_suspicious_icon
            } else {
                R.drawable.ic_educational_category_icon
            }
            GROCERIES.categoryName -> if (isSuspicious) {
                R.drawable.ic_shopping_category_suspicious_icon
            } else {
                R.drawable.ic_shopping_category_icon
            }
            RESTAURANTS_DINING.categoryName -> if (isSuspicious) {
                R.drawable.ic_food_category_suspicious_icon
            } else {
                R.drawable.ic_food_category_icon
            }

            CHARITABLE_GIVING.categoryName -> if (isSuspicious) {
                R.drawable.ic_giving_category_suspicious_icon
            } else {
                R.drawable.ic_giving_category_icon
            }

            HEALTHCARE_MEDICAL.categoryName -> if (isSuspicious) {
                R.drawable.ic_healthcare_category_suspicious_icon
            } else {
                R.drawable.ic_healthcare_category_icon
            }

            CABLE_SATELLITE_SERVICES.categoryName -> if (isSuspicious) {
                R.drawable.ic_shopping_category_suspicious_icon
            } else {
                R.drawable.ic_shopping_category_icon
            }
            // UNCATEGORIZED returns the same pair as the else branch, so an exact match and an
            // unknown name render identically.
            UNCATEGORIZED.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }

            HOME_IMPROVEMENT.categoryName -> if (isSuspicious) {
                R.drawable.ic_home_category_suspicious_icon
            } else {
                R.drawable.ic_home_category_icon
            }
            // Loans, mortgages and insurance all share the insurance icon pair.
            LOANS.categoryName -> if (isSuspicious) {
                R.drawable.ic_insurances_category_suspicious_icon
            } else {
                R.drawable.ic_insurances_category_icon
            }

            MORTGAGES.categoryName -> if (isSuspicious) {
                R.drawable.ic_insurances_category_suspicious_icon
            } else {
                R.drawable.ic_insurances_category_icon
            }
            RENT.categoryName -> if (isSuspicious) {
                R.drawable.ic_home_category_suspicious_icon
            } else {
                R.drawable.ic_home_category_icon
            }
            TELEPHONE_SERVICES.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            UTILITIES.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            INSURANCE.categoryName -> if (isSuspicious) {
                R.drawable.ic_insurances_category_suspicious_icon
            } else {
                R.drawable.ic_insurances_category_icon
            }
            // ATM withdrawals and child/dependent expenses both use the transfer icon pair.
            ATM_CASH_WITHDRAWALS.categoryName -> if (isSuspicious) {
                R.drawable.ic_transfer_category_suspicious_icon
            } else {
                R.drawable.ic_transfer_category_icon
            }
            // Checks share the refund icon pair with refunds/adjustments.
            CHECKS.categoryName -> if (isSuspicious) {
                R.drawable.ic_refund_category_suspicious_icon
            } else {
                R.drawable.ic_refund_category_icon
            }
            OTHER_BILLS.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            OTHER_EXPENSES.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            SERVICE_CHARGE_FEES.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }

            // Wages paid is grouped with the miscellaneous icons, like utilities, fees,
            // subscriptions, electronics, gifts, hobbies, pets and rewards.
            WAGES_PAID.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            CHILD_DEPENDENT_EXPENSES.categoryName -> if (isSuspicious) {
                R.drawable.ic_transfer_category_suspicious_icon
            } else {
                R.drawable.ic_transfer_category_icon
            }

            CLOTHING_SHOES.categoryName -> if (isSuspicious) {
                R.drawable.ic_shopping_category_suspicious_icon
            } else {
                R.drawable.ic_shopping_category_icon
            }

            DUES_AND_SUBSCRIPTIONS.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            ELECTRONICS.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            ENTERTAINMENT.categoryName -> if (isSuspicious) {
                R.drawable.ic_entertainment_category_suspicious_icon
            } else {
                R.drawable.ic_entertainment_category_icon
            }
            GENERAL_MERCHANDISE.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            GIFTS.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            HOBBIES.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            // Personal care is the only branch that returns the personal/family icon pair.
            PERSONAL_CARE.categoryName -> if (isSuspicious) {
                R.drawable.ic_personal_family_tran_category_suspicious_icon
            } else {
                R.drawable.ic_personal_family_tran_category_icon
            }

            PETS_PET_CARE.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
            // Taxes has its own dedicated icon pair, not shared with any other branch.
            TAXES.categoryName -> if (isSuspicious) {
                R.drawable.ic_taxes_category_suspicious_icon
            } else {
                R.drawable.ic_taxes_category_icon
            }
            REFUNDS_ADJUSTMENTS.categoryName -> if (isSuspicious) {
                R.drawable.ic_refund_category_suspicious_icon
            } else {
                R.drawable.ic_refund_category_icon
            }

            // Other income is the only branch that returns the income icon pair.
            OTHER_INCOME.categoryName -> if (isSuspicious) {
                R.drawable.ic_income_category_suspicious_icon
            } else {
                R.drawable.ic_income_category_icon
            }

            REWARDS.categoryName -> if (isSuspicious) {
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }

            HOME_MAINTENANCE.categoryName -> if (isSuspicious) {
                R.drawable.ic_home_category_suspicious_icon
            } else {
                R.drawable.ic_home_category_icon
            }

            else -> if (isSuspicious) {
                // Fallback for any name not listed above, including empty or unknown names; it
                // returns the same miscellaneous pair as UNCATEGORIZED, so the function always
                // returns a drawable ID and never fails.
                R.drawable.ic_miscellaneous_tran_category_suspicious_icon
            } else {
                R.drawable.ic_miscellaneous_tran_category_icon
            }
        }
    }

}
