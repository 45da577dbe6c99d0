/*
 * Lists the report pager pages; each id equals its declaration position, 0 through 3.
 */
package com.zenrivio.creditmonitoring.data.report

enum class CreditReportPagerType (var creditReportId: Int){
    CREDIT_REPORT_SCORE(0),
    CREDIT_REPORT_ACCOUNT_SUMMARY(1),
    CREDIT_REPORT_FINANCIALS(2),
    CREDIT_REPORT_RESOLVING_CREDIT(3)
}
