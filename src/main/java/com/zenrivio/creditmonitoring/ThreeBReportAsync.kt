/*
 * Fetches the threeBReport product display page through the repository's bureau API and returns
 * the raw string response.
 */
package com.zenrivio.creditmonitoring

import com.zenrivio.creditmonitoring.data.CreditReportResponse

import retrofit2.Response

suspend fun threeBReportAsync(
    repository: CMRepositoryImpl,
    creditReportResponse: CreditReportResponse
): Response<String> {
    val threeBReportProductDisplayPage =
        creditReportResponse.threeBReport?.productDisplayUrl
    // A null threeBReport or URL is passed as an empty string.
    return repository.bureauAPI.getReport(threeBReportProductDisplayPage ?: "").execute()
}
