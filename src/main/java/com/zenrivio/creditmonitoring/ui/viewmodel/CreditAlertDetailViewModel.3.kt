package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zenrivio.creditmonitoring.data.alertType.changeOfAddress.ChangeOfAddressAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.collectionChange.CollectionChangeGetAlertsResponseSuccess
import com.zenrivio.creditmonitoring.event.EventCreditAlertDetails
import com.zenrivio.creditmonitoring.event.EventCreditAlertLists
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.CMDateUtil

class CreditAlertDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Returns an empty list when any link of the nullable chain is null. Otherwise it returns
     * exactly three rows: address, creditor, and date reported.
     */
    fun changeOfAddressValue(getAlertsResponseSuccess: ChangeOfAddressAlertsResponseSuccess?): List<AlertAdapterValue> {
        val newList = mutableListOf<AlertAdapterValue>()
        val changeOfAddress =
            getAlertsResponseSuccess?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1ChangeOfAddress

        changeOfAddress?.let {
            val address = it.d3P1Address
            newList.add(
                AlertAdapterValue(
                    getString(R.string.address),
                    "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                )
            )
            newList.add(AlertAdapterValue(getString(R.string.creditor), it.d3P1CreditorName.empty))
            newList.add(AlertAdapterValue(getString(R.string.date_reported), it.d3P1DateReported.empty))
        }
        return newList
    }

    /**
     * Returns an empty list for any null in the chain. Otherwise it returns eight rows in a fixed
     * display order.
     */
    fun collectionChangeValue(getAlertsResponseSuccess: CollectionChangeGetAlertsResponseSuccess?): List<AlertAdapterValue> {
        val newList = mutableListOf<AlertAdapterValue>()
        val collectionChange =
            getAlertsResponseSuccess?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1CollectionChange

        collectionChange?.let {
            newList.add(AlertAdapterValue(getString(R.string.account_number), it.d3P1AccountNumber.empty))
            newList.add(AlertAdapterValue(getString(R.string.date_of_last_payment), it.d3P1DateOfLastPayment.empty))
            newList.add(AlertAdapterValue(getString(R.string.creditor), it.d3P1CreditorName.empty))
            newList.add(AlertAdapterValue(getString(R.string.industry_type), it.d3P1IndustryType.empty))
            val address = it.d3P1Address
            newList.add(
                AlertAdapterValue(
                    getString(R.string.address),
                    "${address.d3P1StreetAddressLineOne.empty} " + "${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                )
            )
            // The area code is dropped only when its text contains both "null" and "true".
            // Otherwise it is wrapped as "(xxx) " before the number.
            val areaCode =
                if (it.d3P1Phone.d3P1AreaCode.empty.contains("null") && it.d3P1Phone.d3P1AreaCode.empty.contains("true")) ""
                else "(${it.d3P1Phone.d3P1AreaCode.empty}) "
            newList.add(AlertAdapterValue(getString(R.string.phone), areaCode + it.d3P1Phone.d3P1Number.empty))
            newList.add(AlertAdapterValue(getString(R.string.date_reported), it.d3P1DateReported.empty))
            newList.add(AlertAdapterValue(getString(R.string.comments), it.d3P1Comments.empty))
        }
        return newList
    }


    /**
     * Each call creates a new LiveData and hands it to the published event, which is expected to
     * post the result Bundle into it. Observers must use the returned instance.
     */
    fun creditAlertDetails(alertId: String): MutableLiveData<Bundle> {
        val mutableLiveData = MutableLiveData<Bundle>()
        EventCreditAlertDetails(alertId, mutableLiveData).publish()
        return mutableLiveData
    }

    /**
     * Like creditAlertDetails, a fresh LiveData is created for each request, so repeated calls do
     * not share results.
     */
    fun creditAlertListDetails(): MutableLiveData<Bundle> {
        val mutableLiveData = MutableLiveData<Bundle>()
        EventCreditAlertLists(mutableLiveData).publish()
        return mutableLiveData
    }


    /**
     * Builds three fixed-shape groups of label/value rows, pre-filled with "NA", then overwrites
     * them by position from alertDataValue. The slot indexes used below must match the add order
     * here.
     */
    fun criminalAdapterValues(alertDataValue: List<AlertAdapterValue>): List<List<AlertAdapterValue>> {
        val newListItem: MutableList<List<AlertAdapterValue>> = mutableListOf()
        val agencyDetail = mutableListOf<AlertAdapterValue>()
        agencyDetail.add(
            AlertAdapterValue(
                getString(R.string.reporting_agency),
                "NA"
            )
        )
        agencyDetail.add(AlertAdapterValue(getString(R.string.agency_address), "NA"))
        agencyDetail.add(AlertAdapterValue(getString(R.string.agency_country), "NA"))
        agencyDetail.add(AlertAdapterValue(getString(R.string.agency_phone), "NA"))
        agencyDetail.add(
            AlertAdapterValue(
                getString(R.string.agency_description),
                "NA"
            )
        )

        val bookingDetail = mutableListOf<AlertAdapterValue>()
        bookingDetail.add(
            AlertAdapterValue(
                getString(R.string.book_criminal_data_alert),
                "NA"
            )
        )
        bookingDetail.add(
            AlertAdapterValue(
                getString(R.string.book_record_type),
                "NA"
            )
        )
        bookingDetail.add(
            AlertAdapterValue(
                getString(R.string.book_booking_date),
                "NA"
            )
        )
        bookingDetail.add(
            AlertAdapterValue(
                getString(R.string.book_release_date),
                "NA"
            )
        )
        bookingDetail.add(AlertAdapterValue(getString(R.string.book_released), "NA"))

        val personalDetail = mutableListOf<AlertAdapterValue>()
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_prefix),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_first_name),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_middle_name),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_last_name),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_suffix),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_year_of_birth),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_gender),
                "NA"
            )
        )
        personalDetail.add(AlertAdapterValue(getString(R.string.personal_address), "NA"))
        personalDetail.add(AlertAdapterValue(getString(R.string.personal_county), "NA"))
        var address = ""
        var paddress = ""

        // Fill the "NA" placeholders from matching keys; address parts are joined into one value
        for (items in alertDataValue) {
            // Keys match case-insensitively. Most checks use "contains", so one key can fill
            // several slots; for example "booking date" also contains "date" but only this branch
            // matches it, while a key holding "released" and "release date" sets both booking
            // slots.
            if (items.key.lowercase().contains("reporting agency")) agencyDetail[0].value = items.value
            // Agency address parts are joined in arrival order, each followed by ", ". "agency
            // address 1" resets the buffer with "=", so any parts seen before it are dropped.
            if (items.key.lowercase() == "agency address 1") address = items.value + ", "
            if (items.key.lowercase() == "agency address 2") address += items.value + ", "
            if (items.key.lowercase() == "agency city") address += items.value + ", "
            if (items.key.lowercase() == "agency state or province") address += items.value + ", "
            if (items.key.lowercase() == "agency zip code") address += items.value + ", "
            // The agency address slot is written only when "agency country" arrives. If that key
            // is missing, the slot stays "NA" even when other address parts were present.
            if (items.key.lowercase() == "agency country"){
                address += items.value
                agencyDetail[1].value = address
            }
            // The key is "agency county" but the value lands in the agency_country slot. Index 2
            // of agencyDetail is the agency_country row.
            if (items.key.lowercase() == "agency county") agencyDetail[2].value = items.value
            if (items.key.lowercase().contains("agency phone")) agencyDetail[3].value = formatPhoneNumber(items.value)
            if (items.key.lowercase().contains("description")) agencyDetail[4].value = items.value

            if (items.key.lowercase().contains("criminal data alert")) bookingDetail[0].value = CMDateUtil.getMonthYearFromSeconds(items.value)
            if (items.key.lowercase().contains("record type")) bookingDetail[1].value = items.value
            if (items.key.lowercase().contains("booking date")) bookingDetail[2].value = CMDateUtil.getMonthYearDate(items.value)
            if (items.key.lowercase().contains("release date")) bookingDetail[3].value = CMDateUtil.getMonthYearDate(items.value)
            // "released" also matches keys containing "released" in longer phrases. The last
            // matching item wins, because each match overwrites the slot.
            if (items.key.lowercase().contains("released")) bookingDetail[4].value = items.value

            if (items.key.lowercase().contains("prefix")) personalDetail[0].value = items.value
            if (items.key.lowercase().contains("first name")) personalDetail[1].value = items.value
            if (items.key.lowercase().contains("middle name")) personalDetail[2].value = items.value
            if (items.key.lowercase().contains("last name")) personalDetail[3].value = items.value
            if (items.key.lowercase().contains("suffix")) personalDetail[4].value = items.value
            if (items.key.lowercase().contains("year of birth")) personalDetail[5].value = items.value
            if (items.key.lowercase().contains("gender")) personalDetail[6].value = items.value
            // Personal address parts append with "+=", so repeated keys accumulate. Zip code is
            // added before state, so the result reads "a1, a2, city, zip, state, country".
            if (items.key.lowercase() == "address 1") paddress += items.value + ", "
            if (items.key.lowercase() == "address 2") paddress += items.value + ", "
            if (items.key.lowercase() == "city") paddress += items.value + ", "
            if (items.key.lowercase() == "zip code") paddress += items.value + ", "
            if (items.key.lowercase() == "state or province") paddress += items.value + ", "
            // The personal address slot is filled only on "country", with the same all-or-"NA"
            // behaviour as the agency address.
            if (items.key.lowercase() == "country") {
                paddress += items.value
                personalDetail[7].value = paddress
            }
            if (items.key.lowercase() == "county") personalDetail[8].value = items.value
        }
        // The groups are returned in the order personal, booking, agency. Slots with no matching
        // key keep the "NA" placeholder.
        newListItem.add(personalDetail)
        newListItem.add(bookingDetail)
        newListItem.add(agencyDetail)
        return newListItem
    }

}
