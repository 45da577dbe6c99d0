/*
 * Builds a list of credit bureau details from raw JSON bodies keyed by feature name, then emits
 * the list to a flow collector. Each body is parsed inside its own try block, so a parse error is
 * only logged and leaves that one object null. The oneBScore and oneBReport pair gives at most one
 * entry, which also sets the app state's credit score. The threeBScore gives a list that is
 * appended after that entry. A non-empty list is emitted as success with code 200, and an empty
 * one as failure code 111 with a user-facing message.
 */
package com.zenrivio.creditmonitoring

import com.android.mcafee.features.Feature
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CreditReportResponse
import com.zenrivio.creditmonitoring.data.oneBReport.OneBReport
import com.zenrivio.creditmonitoring.data.oneBScore.OneBScore
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.data.threeBScore.ThreeBScore
import com.zenrivio.creditmonitoring.util.JsonResponseConverter
import com.zenrivio.creditmonitoring.util.ReportUtility

import kotlinx.coroutines.flow.FlowCollector

suspend fun reportsForAllBureau(
    flowCollector: FlowCollector<APIResponse<List<CreditBureauDetail>>>,
    result: Map<String, String>,
    creditReportResponse: CreditReportResponse,
    repository: CMRepositoryImpl
) {
    val oneBScoreBody = result[Feature.ONE_B_SCORE.name]

    val creditBureauList = mutableListOf<CreditBureauDetail>()
    var oneBScore: OneBScore? = null
    var oneBReport: OneBReport? = null
    try {
        oneBScore = JsonResponseConverter<OneBScore>()
            .convert(
                oneBScoreBody ?: "",
                OneBScore::class.java
            )
    } catch (e: Exception) {
        e.printStackTrace()
        McLog.e("CMRepositoryImpl", "Error while parsing 1B_SCORE JSON" + e.localizedMessage)
    }
    try {
        val oneBReportBody = result[Feature.ONE_B_REPORT.name]
        oneBReport = JsonResponseConverter<OneBReport>()
            .convert(
                oneBReportBody ?: "",
                OneBReport::class.java
            )
    } catch (e: Exception) {
        e.printStackTrace()
        McLog.e("CMRepositoryImpl", "Error while parsing 1B_REPORT JSON" + e.localizedMessage)
    }

    // Either parsed object may be null here. When no entry comes back, nothing is added and
    // creditScore is left unchanged.
    val oneBCredit =
        ReportUtility().getCreditBureauDetailFromOneBScore(
            oneBScore,
            oneBReport,
            creditReportResponse
        )
    oneBCredit?.let {
        // Any exception while converting the score to Int falls back to -1, so a bad score never
        // stops the entry from being added.
        repository.appStateManager.creditScore = try {
            it.score.toInt()
        } catch (e: Exception) {
            -1 // For no score
        }
        creditBureauList.add(it)
    }

    var threeBScore: ThreeBScore? = null
    try {
        val threeBScoreBody = result[Feature.THREE_B_SCORE.name]
        threeBScore = JsonResponseConverter<ThreeBScore>()
            .convert(
                threeBScoreBody ?: "",
                ThreeBScore::class.java
            )
    } catch (e: Exception) {
        e.printStackTrace()
        McLog.e("CMRepositoryImpl", "Error while parsing 3B_SCORE JSON" + e.localizedMessage)
    }

    val threeBCreditList =
        ReportUtility().getCreditBureauDetailFromThreeBScore(threeBScore, creditReportResponse)

    // The threeB entries are added after the oneB entry, so a oneB entry is always first in the
    // list.
    creditBureauList.addAll(threeBCreditList)
    // For example, if one oneB entry and no threeB entries are found, a one-item list is emitted
    // as success.
    if (creditBureauList.isNotEmpty()) {
        flowCollector.emit(
            APIResponse.success(
                200,
                creditBureauList
            )
        )
    } else {
        // The empty list is still sent along with the failure.
        flowCollector.emit(
            APIResponse.failure(
                111, "Sorry, we\u2019re unable to find your credit score within our system.",
                creditBureauList
            )
        )
    }
}
