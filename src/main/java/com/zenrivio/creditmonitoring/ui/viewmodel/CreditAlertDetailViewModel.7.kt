package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.lostCard.LostOrStolenExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.nameChange.NameChangeAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax.NewAccountEQFAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAccount.experian.D3P1NewTrade
import com.zenrivio.creditmonitoring.data.alertType.newAccount.experian.NewAccountEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion.NewAccountTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.CMDateUtil
import java.util.Locale

// Turns credit alert responses into lists of labelled values for display.
class CreditAlertDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Returns an empty list when the response or any step down to the lost-or-stolen card is null;
     * otherwise always five rows in the order creditor, industry, address, phone, alert date.
     */
    fun lostOrStolenExpValue(alertsResponse: LostOrStolenExpAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val expAlertDetailList: MutableList<AlertAdapterValue> = mutableListOf()
        val d3P1LostOrStolenCard =
            alertsResponse?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1LostOrStolenCard

        d3P1LostOrStolenCard?.let {
            val creditorName: String = it.d3P1CreditorName.empty
            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.creditor),
                    creditorName
                )
            )

            val creditorType: String = it.d3P1CreditorType.empty
            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.industry),
                    creditorType
                )
            )

            val creditAddress: Address = it.d3P1CreditorAddress
            // The parts are joined as "street city state, zip", so the comma always sits before
            // the zip even if the earlier parts are blank.
            val creditorAddress = "${creditAddress.d3P1StreetAddressLineOne.empty}" +
                    " ${creditAddress.d3P1City.empty}" +
                    " ${creditAddress.d3P1State.empty}" +
                    ", ${creditAddress.d3P1Zip.empty}"

            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address_title),
                    creditorAddress
                )
            )

            val phoneNumber: String = it.d3P1CreditorPhone.d3P1AreaCode.empty
            // The area code is dropped when its text holds both "null" and "true"; otherwise it is
            // wrapped in parentheses with a trailing space, e.g. "555" and number "1234567" give
            // "(555) 1234567".
            val creditorPhone =
                if (phoneNumber.contains("null") && phoneNumber.contains("true")) "" else "($phoneNumber) "
            val additionalPhoneNo = creditorPhone + it.d3P1CreditorPhone.d3P1Number.empty

            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone),
                    additionalPhoneNo
                )
            )

            val alertDate: String = it.d3P1AlertDate.empty
            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.alert_date),
                    alertDate
                )
            )
        }
        return expAlertDetailList
    }

    /**
     * Maps loosely named key/value pairs onto a fixed seven-row name-change layout.
     */
    fun nameChangeAdapterValues(alertDataValue: MutableList<AlertAdapterValue>): MutableList<AlertAdapterValue> {
        val nameChangeAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        // Seven placeholder rows are always returned, each reading "NA" until a matching key in
        // alertDataValue replaces it, so the screen shows a fixed layout even when the input is
        // empty.
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_prefix), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_first_name), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_middle_name), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_last_name), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_suffix), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.name_change_indicator), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.change_ad_processed_date), "NA"
            )
        )

        // Keys are matched by lowercase substring, so order matters only when a key holds more
        // than one token; each matching key overwrites the slot, so with duplicates the last one
        // in alertDataValue wins. A key such as "prefix" and one with "suffix" fill different
        // slots because neither word contains the other.
        alertDataValue.forEach { alertAdapterValue ->

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("prefix")) {
                // The indices 0 to 6 follow the order in which the placeholders were added above;
                // reordering those adds shifts every slot here.
                nameChangeAdapterValue[0].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("firstname")) {
                nameChangeAdapterValue[1].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("middlename")) {
                nameChangeAdapterValue[2].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("lastname")) {
                nameChangeAdapterValue[3].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("suffix")) {
                nameChangeAdapterValue[4].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("nameindicator")) {
                nameChangeAdapterValue[5].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("processeddate")) {
                // Only the processed date is reformatted; every other matched value is copied
                // unchanged.
                nameChangeAdapterValue[6].value = CMDateUtil.getMonthYearDateFromZuluTime(alertAdapterValue.value)
            }
        }

        return nameChangeAdapterValue
    }

    /**
     * Returns an empty list when the name-change node is missing; otherwise three rows: first,
     * middle, last name.
     */
    fun nameChangeValue(alertsResponse: NameChangeAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val nameChangeAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        val d3p1NameChange =
            alertsResponse?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1NameChange

        d3p1NameChange?.let { d3P1NameChange ->
            val firstName = d3P1NameChange.d3P1FirstName.empty

            nameChangeAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.first_name), firstName
                )
            )

            // Middle name is read through xsiNil, not empty like the first and last names.
            val middleName = d3P1NameChange.d3P1MiddleName.xsiNil

            nameChangeAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.middle_name), middleName
                )
            )

            val lastName = d3P1NameChange.d3P1LastName.empty

            nameChangeAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.last_name), lastName
                )
            )
        }

        return nameChangeAdapterValue
    }

    /**
     * Returns an empty list when the Equifax new-account node is missing; otherwise six rows
     * ending with the phone.
     */
    fun newAccountEQFValue(newAccountEQF: NewAccountEQFAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val newAccountEQFAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        val d3P1NewAccount =
            newAccountEQF?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1NewAccount

        d3P1NewAccount?.let { d3P1NewAccount ->
            val dateOpened = d3P1NewAccount.d3P1DateOpened.empty
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.date_opened), dateOpened
                )
            )

            // Account number is read through xsiNil here, while the TransUnion mapping reads it
            // through empty.
            val accountNumber = d3P1NewAccount.d3P1AccountNumber.xsiNil
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.account_number), accountNumber
                )
            )

            val creditorName = d3P1NewAccount.d3P1CreditorName.empty
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor), creditorName
                )
            )

            val industryType = d3P1NewAccount.d3P1IndustryType.empty
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.industry_type), industryType
                )
            )

            val address = d3P1NewAccount.d3P1Address
            // Same "street city state, zip" layout as the other address rows.
            val creditorAddress =
                "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty}" +
                        " ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address), creditorAddress
                )
            )


            val creditorPhone = d3P1NewAccount.d3P1Phone.d3P1AreaCode.empty
            // Same area-code rule as the other phone rows: text containing both "null" and "true"
            // drops the prefix, otherwise "(code) " comes before the number.
            val phone = (if (creditorPhone.contains("null") && creditorPhone.contains("true")) ""
            else "($creditorPhone) ") + d3P1NewAccount.d3P1Phone.d3P1Number.empty

            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone), phone
                )
            )
        }

        return newAccountEQFAdapterValue
    }

    /**
     * Returns an empty list when the Experian new-trade node is missing; otherwise four rows:
     * alert date, industry type, address, phone.
     */
    fun newAccountEXPValue(newAccountEXP: NewAccountEXPAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val newAccountEXPAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        val d3P1NewTrade =
            newAccountEXP?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1NewTrade

        d3P1NewTrade?.let { d3P1NewTrade: D3P1NewTrade ->
            val alertDate: String = d3P1NewTrade.d3P1AlertDate.empty
            newAccountEXPAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.alert_date), alertDate
                )
            )

            val creditorType: String = d3P1NewTrade.d3P1CreditorType.empty
            newAccountEXPAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.industry_type), creditorType
                )
            )

            val creditorAddress: Address = d3P1NewTrade.d3P1CreditorAddress
            // Same "street city state, zip" layout as the other address rows.
            val address =
                "${creditorAddress.d3P1StreetAddressLineOne.empty} ${creditorAddress.d3P1City.empty} ${creditorAddress.d3P1State.empty}, ${creditorAddress.d3P1Zip.empty}"
            newAccountEXPAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address), address
                )
            )

            // Same area-code rule: text containing both "null" and "true" leaves only the number,
            // otherwise it reads "(code) number".
            val phoneNumber: String = d3P1NewTrade.d3P1CreditorPhone.d3P1AreaCode.empty
            val creditorPhone =
                if (phoneNumber.contains("null") && phoneNumber.contains("true")) "" else "($phoneNumber) "
            val additionalPhoneNo =
                creditorPhone + d3P1NewTrade.d3P1CreditorPhone.d3P1Number.empty

            newAccountEXPAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone), additionalPhoneNo
                )
            )
        }
        return newAccountEXPAdapterValue
    }

    /**
     * Returns an empty list when the TransUnion new-account node is missing; otherwise six rows
     * starting with the date reported.
     */
    fun newAccountTUCValue(newAccountTUC: NewAccountTUCAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val newAccountTUCAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        val d3P1NewAccount =
            newAccountTUC?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1NewAccount

        // The first row's value is the fixed text "null", whatever the response holds.
        d3P1NewAccount?.let { d3P1NewAccount ->
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.date_reported), "null"
                )
            )

            val accountNumber = d3P1NewAccount.d3P1AccountNumber.empty
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.account_number), accountNumber
                )
            )

            val creditorName = d3P1NewAccount.d3P1CreditorName.empty
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor), creditorName
                )
            )

            val industryType = d3P1NewAccount.d3P1IndustryType.empty
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.industry_type), industryType
                )
            )

            val address = d3P1NewAccount.d3P1Address
            // Same "street city state, zip" layout as the other address rows.
            val creditorAddress =
                "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty}" +
                        " ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address), creditorAddress
                )
            )


            // Same area-code rule, read here from d3P1PhoneNumber rather than d3P1Phone.
            val creditorPhone = d3P1NewAccount.d3P1PhoneNumber.d3P1AreaCode.empty
            val phone = (if (creditorPhone.contains("null") && creditorPhone.contains("true")) ""
            else "($creditorPhone) ") + d3P1NewAccount.d3P1PhoneNumber.d3P1Number.empty

            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone), phone
                )
            )
        }

        return newAccountTUCAdapterValue
    }
}
