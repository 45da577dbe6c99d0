package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax.BankruptcyEQFAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian.BankruptcyEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion.BankruptcyTUAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.cannotLocate.CannotLocateExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.cardOverLimit.CardOverLimitExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.CMDateUtil
import java.util.Locale

// Turns the bankruptcy, cannot-locate and card-over-limit alert responses into lists of display
// rows, and picks the address rows for the change-of-address view.
class CreditAlertDetailViewModel(application: Application) : AndroidViewModel(application) {

    fun bankruptcyEQFValue(bankruptcyEQF: BankruptcyEQFAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()
        // If any link from the response down to the bankruptcy record is null, no rows are added
        // and an empty list is returned. Otherwise the rows always come in this fixed order.
        bankruptcyEQF?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1NewBankruptcy?.let {
            val dateFiledString = it.d3P1DateFiled.empty
            adapterList.add(AlertAdapterValue(getString(R.string.date_filed), dateFiledString))

            val courtNameString = it.d3P1CourtName.empty
            adapterList.add(AlertAdapterValue(getString(R.string.court_name), courtNameString))

            // The parts are joined as street, city, state, then ", " and zip. For example "1 Main
            // St", "Springfield", "IL", "62701" gives "1 Main St Springfield IL, 62701". The
            // separators stay even when a part is blank.
            val courtAddressString =
                it.d3P1CourtAddress.d3P1StreetAddressLineOne.empty + " " + it.d3P1CourtAddress.d3P1City.empty + " " + it.d3P1CourtAddress.d3P1State.empty + ", " + it.d3P1CourtAddress.d3P1Zip.empty

            adapterList.add(AlertAdapterValue(getString(R.string.court_address), courtAddressString))

            val courtPhoneAreaCode = it.d3P1CourtPhone.d3P1AreaCode.empty
            // When the area code text contains both "null" and "true" it is left out of the phone
            // row. Any other value is wrapped as "(212) " ahead of the number, giving "(212)
            // 5551234". An empty area code is not caught here and yields "() " plus the number.
            val areaCode = if (courtPhoneAreaCode.contains("null") && courtPhoneAreaCode.contains("true")) {
                ""
            } else {
                "($courtPhoneAreaCode) "
            }
            val courtPhoneString = areaCode + it.d3P1CourtPhone.d3P1Number.empty
            adapterList.add(AlertAdapterValue(getString(R.string.court_phone), courtPhoneString))

            val caseNumberString = it.d3P1CaseNumber.empty
            adapterList.add(AlertAdapterValue(getString(R.string.case_number), caseNumberString))

            val commentString = it.d3P1Comments.xsiNil
            adapterList.add(AlertAdapterValue(getString(R.string.comments), commentString))
        }
        return adapterList
    }

    fun bankruptcyEXPValue(bankruptcyEXP: BankruptcyEXPAlertsResponseSuccess?): MutableList<CreditAlertDetailViewModel.AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()
        // If any link in the chain is null, the result is an empty list. This Experian variant
        // adds an industry-type row between court name and address and has no case-number or
        // comments row.
        bankruptcyEXP?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1TradelineBankruptcy?.let {
            val dateFiledString = it.d3P1DateFiled.empty
            adapterList.add(AlertAdapterValue(getString(R.string.date_filed), dateFiledString))

            val courtNameString = it.d3P1CourtName.empty
            adapterList.add(AlertAdapterValue(getString(R.string.court_name), courtNameString))

            val industryTypeString = it.d3P1IndustryType.empty
            adapterList.add(AlertAdapterValue(getString(R.string.industry_type), industryTypeString))

            val courtAddressString =
                it.d3P1Address.d3P1StreetAddressLineOne.empty + " " + it.d3P1Address.d3P1City.empty + " " + it.d3P1Address.d3P1State.empty + ", " + it.d3P1Address.d3P1Zip.empty

            adapterList.add(AlertAdapterValue(getString(R.string.court_address), courtAddressString))

            val courtPhoneAreaCode = it.d3P1Phone.d3P1AreaCode.empty
            // Same area-code rule as the Equifax row: text containing both "null" and "true" drops
            // the prefix, and anything else becomes "(code) ".
            val areaCode = if (courtPhoneAreaCode.contains("null") && courtPhoneAreaCode.contains("true")) {
                ""
            } else {
                "($courtPhoneAreaCode) "
            }
            val courtPhoneString = areaCode + it.d3P1Phone.d3P1Number.empty
            adapterList.add(AlertAdapterValue(getString(R.string.court_phone), courtPhoneString))
        }
        return adapterList
    }

    fun bankruptcyTUCValue(bankruptcyTU: BankruptcyTUAlertsResponseSuccess?): MutableList<CreditAlertDetailViewModel.AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()
        // If any link in the chain is null, the result is an empty list. This variant gives only
        // date reported, creditor and industry type.
        bankruptcyTU?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1NewBankruptcy?.let {
            val dateFiledString = it.d3P1DateReported.xsiNil
            adapterList.add(AlertAdapterValue(getString(R.string.date_reported), dateFiledString))

            val creditorNameString = it.d3P1CreditorName.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor), creditorNameString))

            val industryTypeString = it.d3P1IndustryType.empty
            adapterList.add(AlertAdapterValue(getString(R.string.industry_type), industryTypeString))
        }
        return adapterList

    }

    fun cannotLocateExpValue(response: CannotLocateExpAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()

        // If any link down to the cannot-locate record is null, an empty list is returned.
        response?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1SkipCannotLocate?.let {
            val creditorNameString = it.d3P1CreditorName.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor), creditorNameString))

            // Joined the same way as the court address: "street city state, zip".
            val creditorAddressString =
                it.d3P1CreditorAddress.d3P1StreetAddressLineOne.empty + " " + it.d3P1CreditorAddress.d3P1City.empty + " " + it.d3P1CreditorAddress.d3P1State.empty + ", " + it.d3P1CreditorAddress.d3P1Zip.empty
            adapterList.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address),
                    creditorAddressString
                )
            )

            val creditorPhoneAreaCode = it.d3P1CreditorPhone.d3P1AreaCode.empty
            // When the area code text contains both "null" and "true" it is left out of the phone
            // row. Any other value is wrapped as "(212) " ahead of the number, giving "(212)
            // 5551234".
            val areaCode = if (creditorPhoneAreaCode.contains("null") && creditorPhoneAreaCode.contains("true")) {
                ""
            } else {
                "($creditorPhoneAreaCode) "
            }
            val creditorPhoneString = areaCode + it.d3P1CreditorPhone.d3P1Number.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor_phone), creditorPhoneString))

            val alertDateString = it.d3P1AlertDate.empty
            adapterList.add(AlertAdapterValue(getString(R.string.alert_date), alertDateString))
        }
        return adapterList
    }


    fun cardOverLimitExpValue(response: CardOverLimitExpAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()

        // If any link down to the derogatory record is null, an empty list is returned.
        response?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3p1CardOverLimit?.d3p1EXPDerogatory?.let {
            adapterList.add(AlertAdapterValue(getString(R.string.creditor), it.d3p1CreditorName.empty))
            adapterList.add(AlertAdapterValue(getString(R.string.industry), it.d3p1CreditorType.empty))

            // Joined the same way as the other addresses: "street city state, zip".
            val address = it.d3p1CreditorAddress.d3p1StreetAddressLineOne.empty + " " + it.d3p1CreditorAddress.d3p1City.empty + " " + it.d3p1CreditorAddress.d3p1State.empty + ", " + it.d3p1CreditorAddress.d3p1Zip.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor_address_title), address))

            val phoneNumberAreaCode  = it.d3p1CreditorPhone.d3p1AreaCode.empty
            // Same area-code rule as the other alert types: text containing both "null" and "true"
            // drops the prefix, and anything else becomes "(code) ".
            val areaCode = if (phoneNumberAreaCode.contains("null") && phoneNumberAreaCode.contains("true")) {
                ""
            } else {
                "($phoneNumberAreaCode) "
            }
            val phoneNumber = areaCode + it.d3p1CreditorPhone.d3p1Number.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor_phone), phoneNumber))
            adapterList.add(AlertAdapterValue(getString(R.string.alert_date), it.d3p1AlertDate.empty))
        }

        return adapterList
    }

    /**
     * Builds exactly two rows, address and processed date, in that order. Each starts as "NA" and
     * is replaced from the matching input rows.
     */
    fun changeAddressAdapterValues(alertDataValue: MutableList<AlertAdapterValue>): MutableList<AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()
        adapterList.add(AlertAdapterValue(getString(R.string.change_ad_address), "NA"))
        adapterList.add(AlertAdapterValue(getString(R.string.change_ad_processed_date), "NA"))


        // Keys are matched by substring after lower-casing, so any key containing "address" fills
        // row 0. A later match overwrites an earlier one. If nothing matches, both rows keep "NA".
        alertDataValue.forEach {
            // Locale.ROOT keeps the lower-casing the same on every device locale, so the match
            // against the ASCII literals does not shift with the language setting.
            if (it.key.toLowerCase(Locale.ROOT).contains("address")) {
                // Rows 0 and 1 are fixed by the two adds above, so these indexes must stay in step
                // with that order.
                adapterList[0].value = it.value
            }
            if (it.key.toLowerCase(Locale.ROOT)
                    .contains("processeddate")
            ) {
                // Only the processed-date value is reformatted from Zulu time to month and year.
                // The address value is copied through as it is.
                adapterList[1].value = CMDateUtil.getMonthYearDateFromZuluTime(it.value)
            }
        }

        return adapterList
    }

}
