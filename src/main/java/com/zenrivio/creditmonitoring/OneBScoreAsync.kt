/*
 * Fetches the oneBScore product display page through the repository's bureau API and returns the
 * raw string response.
 */
package com.zenrivio.creditmonitoring

import com.zenrivio.creditmonitoring.data.CreditReportResponse

import retrofit2.Response

suspend fun oneBScoreAsync(
    repository: CMRepositoryImpl,
    creditReportResponse: CreditReportResponse
): Response<String> {
    val oneBScoreProductDisplayPage =
        creditReportResponse.oneBScore?.productDisplayUrl
    // A null oneBScore or URL is passed as an empty string.
    return repository.bureauAPI.getReport(oneBScoreProductDisplayPage ?: "").execute()
}
