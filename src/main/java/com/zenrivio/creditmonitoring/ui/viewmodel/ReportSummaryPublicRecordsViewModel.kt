/*
 * Splits a credit bureau's public records into bankruptcy entries and other court cases for
 * display. getPublicRecordsItemList keeps only the records from the detail's own bureau. It pairs
 * each record's bankruptcy part with its case part by position and turns each pair into a
 * parcelable list item. The view model holds no state between calls, so each call rebuilds both
 * lists from the given detail.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.creditmonitoring.data.report.BankruptcyInfo
import com.zenrivio.creditmonitoring.data.report.CaseInfo
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.data.report.PublicRecords
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ReportSummaryPublicRecordsViewModel @Inject constructor(application: Application, val featureManager: FeatureManager, val appStateManager: AppStateManager) : AndroidViewModel(application) {

    /**
     * Holds the two lists that getPublicRecordsItemList returns: bankruptcy items first, all other
     * public-record items second.
     */
    data class PublicRecordInfo(
        var bankruptciesInfo: List<PublicRecordsListItem>,
        var caseInfo: List<PublicRecordsListItem>
    )

    @Parcelize
    data class PublicRecordsListItem(
        var title: String,
        var dateFiled: String,
        var courtName: String,
        var caseNumber: String,
        var status: String,
        var remarks: String
    ) : Parcelable

    fun getPublicRecordsItemList(creditBureauDetail: CreditBureauDetail): PublicRecordInfo {

        val bankruptcyRecordsListItem: MutableList<PublicRecordsListItem> = mutableListOf()
        val caseRecordListItem: MutableList<PublicRecordsListItem> = mutableListOf()

        var bankruptcyInfo = mutableListOf<BankruptcyInfo>()
        var caseInfo = mutableListOf<CaseInfo>()

        // With records from two bureaus, a detail whose bureauSymbol matches only one keeps just
        // that bureau's entries; no match or no records gives two empty lists.
        val publicRecordsList: List<PublicRecords> = creditBureauDetail.publicRecords.filter { it.bureau == creditBureauDetail.bureauSymbol }.toList()
        for (i in publicRecordsList.indices) {
            // Both lists are filled in the same loop, so index j below refers to the two halves of
            // one record.
            bankruptcyInfo.add(publicRecordsList[i].bankruptcyInfo)
            caseInfo.add(publicRecordsList[i].caseInfo)
        }

        // Records whose description mentions bankruptcy go to the first list, all others to the second
        for (j in bankruptcyInfo.indices) {
            val b_info = bankruptcyInfo[j]
            val c_info = caseInfo[j]

            // The match ignores case, so a description of "Chapter 7 BANKRUPTCY" goes to the first
            // list and "Civil Judgment" goes to the second.
            if (b_info.desc.contains("bankruptcy", ignoreCase = true)) {
                bankruptcyRecordsListItem.add(
                    PublicRecordsListItem(
                        b_info.desc,
                        b_info.date,
                        c_info.courtName,
                        c_info.caseNumber,
                        c_info.desc,
                        c_info.remarks
                    )
                )
            } else {
                // Field mapping is identical to the bankruptcy branch; only the target list
                // differs.
                caseRecordListItem.add(
                    PublicRecordsListItem(
                        b_info.desc,
                        b_info.date,
                        c_info.courtName,
                        c_info.caseNumber,
                        c_info.desc,
                        c_info.remarks
                    )
                )
            }
        }

        val publicRecordInfo = PublicRecordInfo(bankruptcyRecordsListItem, caseRecordListItem)
        return publicRecordInfo
    }



}
