package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zenrivio.creditmonitoring.data.alertType.newCollection.NewCollectionGetAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.equifax.NewInquiryEQFAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian.NewInquiryEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.transunion.NewInquiryTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.ui.R

class CreditAlertDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Builds label/value rows for the detail screen from an inquiry alert of this bureau. If the
     * response or any nested level down to the inquiry record is null, it returns an empty list
     * rather than failing. The row order is the display order: date, inquirer, industry, phone,
     * address.
     */
    fun newInquiryEXPValue(newInquiryEXP: NewInquiryEXPAlertsResponseSuccess?): List<AlertAdapterValue> {
        val arrayList = ArrayList<AlertAdapterValue>()
        newInquiryEXP?.let { alertDetail ->
            alertDetail.alerts?.alertType?.d3P1EXPAlert?.let { alertSummary ->
                alertSummary.d3P1EXPAlertDetail?.let { detailCard ->
                    detailCard.d3P1NewInquiry?.let { alerts ->
                        var value = alerts.d3P1AlertDate.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.alert_date), value))
                        value = alerts.d3P1CreditorName.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.inquirer_name), value))
                        value = alerts.d3P1CreditorType.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.industry_type), value))
                        var realValue = ""
                        value = alerts.d3P1CreditorPhone.d3P1AreaCode.empty
                        // The area code is dropped only when the string holds both "null" and
                        // "true", which looks like a serialized nil marker. Otherwise it is
                        // wrapped as "(555) " and the number is appended, giving "(555) 1234567".
                        realValue = if (value.contains("null") && value.contains("true")) "" else "($value) "
                        realValue += alerts.d3P1CreditorPhone.d3P1Number.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.phone_number_credit_equiry), realValue))
                        // The parts are joined even when empty, so missing fields can leave extra
                        // spaces or a lone ", " in the row.
                        value = alerts.d3P1CreditorAddress.d3P1StreetAddressLineOne.empty + " " + alerts.d3P1CreditorAddress.d3P1City.empty + " " + alerts.d3P1CreditorAddress.d3P1State.empty + ", " + alerts.d3P1CreditorAddress.d3P1Zip.empty
                        realValue = value
                        arrayList.add(AlertAdapterValue(getString(R.string.address), realValue))
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * The same rows as the other inquiry builders, read from the inquiry record of this bureau,
     * with the same empty list when any level is null.
     */
    fun newInquiryEQFValue(newInquiryEQF: NewInquiryEQFAlertsResponseSuccess?): List<AlertAdapterValue> {
        val arrayList = ArrayList<AlertAdapterValue>()
        newInquiryEQF?.let { alertDetail ->
            alertDetail.alerts?.alertType?.d3P1EQFAlert?.let { alertSummary ->
                alertSummary.d3P1EQFAlertDetail?.let { detailCard ->
                    detailCard.d3P1Inquiry?.let { alerts ->
                        var value = alerts.d3P1InquiryDate.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.inquiry_date), value))
                        value = alerts.d3P1InquirerName.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.inquirer_name), value))
                        // Industry type is read from xsiNil here, not from empty as in the other
                        // rows and builders.
                        value = alerts.d3P1IndustryType.xsiNil
                        arrayList.add(AlertAdapterValue(getString(R.string.industry_type), value))
                        var realValue = ""
                        value = alerts.d3P1InquirerPhone.d3P1AreaCode.empty
                        // The same nil check as the other bureaus: an area code holding both
                        // "null" and "true" gives an empty prefix, so only the bare number is
                        // shown.
                        realValue = if (value.contains("null") && value.contains("true")) "" else "($value) "
                        realValue += alerts.d3P1InquirerPhone.d3P1Number.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.phone_number_credit_equiry), realValue))
                        value = alerts.d3P1InquirerAddress.d3P1StreetAddressLineOne.empty + " " + alerts.d3P1InquirerAddress.d3P1City.empty + " " + alerts.d3P1InquirerAddress.d3P1State.empty + ", " + alerts.d3P1InquirerAddress.d3P1Zip.empty
                        realValue = value
                        arrayList.add(AlertAdapterValue(getString(R.string.address), realValue))
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * There is no date row here, so the list has four entries and starts with the inquirer name.
     */
    fun newInquiryTUCValue(newInquiryTUC: NewInquiryTUCAlertsResponseSuccess?): List<AlertAdapterValue> {
        val arrayList = ArrayList<AlertAdapterValue>()
        newInquiryTUC?.let { alertDetail ->
            alertDetail.alerts?.alertType?.d3P1TUCAlert?.let { alertSummary ->
                alertSummary.d3P1TUCAlertsDetail?.let { detailCard ->
                    detailCard.d3P1NewInquiry?.let { alerts ->
                        var value = alerts.d3P1InquirerName.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.inquirer_name), value))
                        value = alerts.d3P1IndustryType.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.industry_type), value))
                        var realValue = ""
                        // There is no area code handling for this bureau, so the row shows only
                        // the number field, with no parentheses or nil check.
                        value = alerts.d3P1PhoneNumber.d3P1Number.empty
                        realValue += value
                        arrayList.add(AlertAdapterValue(getString(R.string.phone_number_credit_equiry), realValue))
                        // There is no zip part here, so the address is "street city state" with no
                        // trailing comma. The other builders append ", zip".
                        value = alerts.d3P1SubscriberAddres.d3P1StreetAddressLineOne.empty + " " + alerts.d3P1SubscriberAddres.d3P1City.empty + " " + alerts.d3P1SubscriberAddres.d3P1State.empty
                        realValue = value
                        arrayList.add(AlertAdapterValue(getString(R.string.address), realValue))
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Builds collection alert rows from the alert of the bureau it reads. If the response or any
     * nested level down to the collection record is null, the list is empty.
     */
    fun newCollectionValue(getAlertsResponseSuccess: NewCollectionGetAlertsResponseSuccess?): List<AlertAdapterValue> {
        val arrayList = ArrayList<AlertAdapterValue>()
        getAlertsResponseSuccess?.let { alertDetail ->
            alertDetail.alerts?.alertType?.d3P1EQFAlert?.let { alertSummary ->
                alertSummary.d3P1EQFAlertDetail?.let { detailCard ->
                    detailCard.d3P1NewCollection?.let { alerts ->
                        var value = alerts.d3P1AccountNumber.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.account_number), value))
                        value = alerts.d3P1DateOfLastPayment.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.date_of_last_payment), value))
                        value = alerts.d3P1CreditorName.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.creditor), value))
                        value = alerts.d3P1IndustryType.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.industry_type), value))
                        // In this builder the address row comes before the phone row. In the
                        // inquiry builders the phone comes first.
                        value = alerts.d3P1Address.d3P1StreetAddressLineOne.empty + " " + alerts.d3P1Address.d3P1City.empty + " " + alerts.d3P1Address.d3P1State.empty + ", " + alerts.d3P1Address.d3P1Zip.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.address), value))
                        var realValue = ""
                        value = alerts.d3P1Phone.d3P1AreaCode.empty
                        // An area code holding both "null" and "true" is left out. Otherwise the
                        // row reads "(areaCode) number", as in the inquiry alerts.
                        realValue = if (value.contains("null") && value.contains("true")) "" else "($value) "
                        realValue += alerts.d3P1Phone.d3P1Number.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.phone), realValue))
                        value = alerts.d3P1DateReported.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.date_reported), value))
                        value = alerts.d3P1Comments.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.comments), value))
                    }
                }
            }
        }
        return arrayList
    }
}
