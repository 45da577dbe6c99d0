/*
 * Gson model of paging metadata: current page, total pages, page limit, and a more-records flag
 * that is an Int rather than a Boolean.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class Pagination (
    @SerializedName("current_page_number")
    val currentPageNumber: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("more_records_available")
    val moreRecordsAvailable: Int
)
