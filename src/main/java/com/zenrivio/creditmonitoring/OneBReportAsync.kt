/*
 * Fetches the oneBReport product display page through the repository's bureau API and returns the
 * raw string response.
 */
package com.zenrivio.creditmonitoring

import com.zenrivio.creditmonitoring.data.CreditReportResponse

import retrofit2.Response

suspend fun oneBReportAsync(
    repository: CMRepositoryImpl,
    creditReportResponse: CreditReportResponse
): Response<String> {
    val oneBReportProductDisplayPage =
        creditReportResponse.oneBReport?.productDisplayUrl
    // A null oneBReport or URL is passed as an empty string.
    return repository.bureauAPI.getReport(oneBReportProductDisplayPage ?: "").execute()
}
