package com.zenrivio.creditmonitoring.util

import com.zenrivio.creditmonitoring.data.AccountSummary
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.CreditReportResponse
import com.zenrivio.creditmonitoring.data.PublicRecordPartition
import com.zenrivio.creditmonitoring.data.SubscriberInfo
import com.zenrivio.creditmonitoring.data.oneBReport.BorrowerName
import com.zenrivio.creditmonitoring.data.oneBReport.CollectionTrade
import com.zenrivio.creditmonitoring.data.oneBReport.CreditStatement
import com.zenrivio.creditmonitoring.data.oneBReport.OneBReport
import com.zenrivio.creditmonitoring.data.oneBScore.OneBScore
import com.zenrivio.creditmonitoring.data.report.AccountInformation
import com.zenrivio.creditmonitoring.data.report.AccountOverview
import com.zenrivio.creditmonitoring.data.report.Accounts
import com.zenrivio.creditmonitoring.data.report.BankruptcyInfo
import com.zenrivio.creditmonitoring.data.report.CaseInfo
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.data.report.CreditScoreFactor
import com.zenrivio.creditmonitoring.data.report.CreditorInformation
import com.zenrivio.creditmonitoring.data.report.FinancialsOverview
import com.zenrivio.creditmonitoring.data.report.InquiryPartition
import com.zenrivio.creditmonitoring.data.report.PaymentInfo
import com.zenrivio.creditmonitoring.data.report.PersonalInfo
import com.zenrivio.creditmonitoring.data.report.PublicRecords
import com.zenrivio.creditmonitoring.data.report.SubscriberItem
import com.zenrivio.creditmonitoring.data.threeBScore.ThreeBScore

/**
 * Turns the parsed bureau bodies into the CreditBureauDetail entries the score and report screens
 * show: one entry for the one-bureau score (with its one-bureau report), and one per bureau of the
 * three-bureau score. Accounts, inquiries, personal data and public records keep the bureau symbol
 * (TUC, EXP, EQF) the screens filter them by.
 */
class ReportUtility {

    /** One tradeline of either report model, with the values the report screens read. */
    private class Trade(
        val bureauSymbol: String?,
        val accountTypeSymbol: String?,
        val creditorName: String?,
        val accountNumber: String?,
        val subscriberCode: String?,
        val currentBalance: String?,
        val creditLimit: String?,
        val accountType: String?,
        val ownership: String?,
        val dateOpened: String?,
        val dateReported: String?,
        val monthlyPayment: String?,
        val dateLastPayment: String?,
        val payStatusSymbol: String?,
        val isOpen: Boolean,
        val payHistory: List<Pair<String?, String?>>,
        val collection: CollectionTrade?
    )

    /** A creditor's contact data, keyed by its subscriber code, its address in its parts. */
    private class Creditor(val name: String?, val telephone: String?, val street: String?, val city: String?, val state: String?, val zip: String?)

    fun getCreditBureauDetailFromOneBScore(
        oneBScore: OneBScore?,
        oneBReport: OneBReport?,
        creditReportResponse: CreditReportResponse
    ): CreditBureauDetail? {
        val scoreType = oneBScore?.bundleComponents?.bundleComponent?.CreditScoreType ?: return null
        val symbol = scoreType.source?.Bureau?.symbol ?: "TUC"
        val report = oneBReport?.BundleComponents?.bundleComponent?.firstOrNull()?.trueLinkCreditReportType

        val trades = mutableListOf<Trade>()
        report?.let {
            val partitions = it.tradeLinePartition + listOfNotNull(it.tradeLinePartitionOne)
            for (partition in partitions) {
                val lines = listOfNotNull(partition.tradeline) + (partition.tradelines ?: emptyList())
                for (line in lines) {
                    val granted = line.grantedTrade
                    trades.add(
                        Trade(
                            line.source.bureau.symbol ?: symbol, partition.accountTypeSymbol, line.creditorName,
                            line.accountNumber, line.subscriberCode, line.currentBalance, granted?.creditLimit?.`$`,
                            granted?.accountType?.description, line.accountDesignator?.description, line.dateOpened,
                            line.dateReported, granted?.monthlyPayment, granted?.dateLastPayment, line.payStatus?.symbol,
                            line.openClosed?.symbol == "O",
                            granted?.payStatusHistory?.monthlyPayStatus?.map { month -> month.date to month.status } ?: emptyList(),
                            line.collectionTrade
                        )
                    )
                }
            }
        }
        val creditors = report?.subscriber?.associate { sub ->
            sub.subscriberCode to Creditor(
                sub.name, sub.telephone,
                sub.creditAddress?.unparsedStreet, sub.creditAddress?.city, sub.creditAddress?.stateCode, sub.creditAddress?.postalCode
            )
        } ?: emptyMap()
        val inquiries = report?.inquiryPartition?.map { partition ->
            val inquiry = partition.Inquiry
            InquiryPartition(
                inquiry.inquiryDate, inquiry.subscriberName, inquiry.subscriberNumber, inquiry.bureau,
                inquiry.source.bureau.symbol ?: symbol, subscriberItems(creditors, inquiry.subscriberNumber, symbol)
            )
        } ?: emptyList()
        val lastUpdated = scoreType.source?.InquiryDate?.`$`
        val personalInfo = report?.borrower?.let { borrower ->
            arrayListOf(
                PersonalInfo(
                    bureau = symbol,
                    name1 = firstNames(borrower.BorrowerName),
                    name2 = borrower.BorrowerName.firstOrNull()?.name?.last ?: "",
                    dob = borrower.Birth.date,
                    address = address(
                        borrower.BorrowerAddress.CreditAddress.unparsedStreet, borrower.BorrowerAddress.CreditAddress.city,
                        borrower.BorrowerAddress.CreditAddress.stateCode, borrower.BorrowerAddress.CreditAddress.postalCode
                    ),
                    inquiryDate = lastUpdated ?: "",
                    statement = borrower.CreditStatement.statement
                )
            )
        } ?: emptyList()

        return CreditBureauDetail(
            score = scoreType.riskScore ?: "-1",
            updateFrequency = creditReportResponse.oneBScore?.updateFrequency ?: 0,
            lastUpdated = lastUpdated,
            bureauName = bureauName(symbol),
            bureauSymbol = symbol,
            factors = scoreType.creditScoreFactor.map { factor ->
                scoreFactor(factor.factorType, factor.Factor?.description, factor.factorTexts.map { it.`$` })
            },
            accountOverview = accountOverview(trades, inquiries.size),
            financialsOverview = financialsOverview(trades),
            personalInfo = personalInfo,
            inquiryPartitionInfo = inquiries,
            publicRecords = publicRecords(report?.publicRecordPartition),
            accountSummary = accountSummary(trades, creditors)
        )
    }

    fun getCreditBureauDetailFromThreeBScore(
        threeBScore: ThreeBScore?,
        creditReportResponse: CreditReportResponse
    ): List<CreditBureauDetail> {
        val components = threeBScore?.bundleComponents?.bundleComponent ?: return emptyList()
        val report = components.firstNotNullOfOrNull { it.trueLinkCreditReportType }

        val trades = mutableListOf<Trade>()
        report?.let {
            for (partition in it.tradeLinePartition + it.tradeLinePartitionOne) {
                for (line in partition.tradeline + partition.tradelines) {
                    val granted = line.grantedTrade
                    trades.add(
                        Trade(
                            line.source?.Bureau?.symbol, partition.accountTypeSymbol, line.creditorName,
                            line.accountNumber, line.subscriberCode, line.currentBalance, granted?.creditLimit?.`$`,
                            granted?.accountType?.description, line.accountDesignator?.description, line.dateOpened,
                            line.dateReported, granted?.monthlyPayment, granted?.dateLastPayment, line.payStatus?.symbol,
                            line.openClosed?.symbol == "O",
                            granted?.payStatusHistory?.monthlyPayStatus?.map { month -> month.date to month.status } ?: emptyList(),
                            line.collectionTrade
                        )
                    )
                }
            }
        }
        val creditors = report?.subscriber?.associate { sub ->
            sub.subscriberCode to Creditor(
                sub.name, sub.telephone,
                sub.creditAddress?.unparsedStreet, sub.creditAddress?.city, sub.creditAddress?.stateCode, sub.creditAddress?.postalCode
            )
        } ?: emptyMap()

        val details = mutableListOf<CreditBureauDetail>()
        for (component in components) {
            val scoreType = component.CreditScoreType ?: continue
            val symbol = scoreType.source?.Bureau?.symbol ?: continue
            val lastUpdated = scoreType.source?.InquiryDate?.`$`
            val bureauTrades = trades.filter { it.bureauSymbol == symbol }
            val inquiries = report?.inquiryPartition
                ?.filter { it.Inquiry.source.Bureau?.symbol == symbol }
                ?.map { partition ->
                    val inquiry = partition.Inquiry
                    InquiryPartition(
                        inquiry.inquiryDate, inquiry.subscriberName, inquiry.subscriberNumber, inquiry.bureau,
                        symbol, subscriberItems(creditors, inquiry.subscriberNumber, symbol)
                    )
                } ?: emptyList()
            val personalInfo = report?.borrower?.let { borrower ->
                val names = borrower.BorrowerName.filter { it.source.bureau.symbol == symbol }
                val birth = borrower.Birth.firstOrNull { it.source?.Bureau?.symbol == symbol }
                val residence = borrower.BorrowerAddress.firstOrNull { it.source?.Bureau?.symbol == symbol }?.CreditAddress
                val statement = borrower.CreditStatement.firstOrNull { it.source.bureau.symbol == symbol }
                arrayListOf(
                    PersonalInfo(
                        bureau = symbol,
                        name1 = firstNames(names),
                        name2 = names.firstOrNull()?.name?.last ?: "",
                        dob = birth?.date ?: "",
                        address = address(residence?.unparsedStreet, residence?.city, residence?.stateCode, residence?.postalCode),
                        inquiryDate = lastUpdated ?: "",
                        statement = statement?.statement ?: ""
                    )
                )
            } ?: emptyList()
            details.add(
                CreditBureauDetail(
                    score = scoreType.riskScore ?: "-1",
                    updateFrequency = creditReportResponse.threeBScore?.updateFrequency ?: 0,
                    lastUpdated = lastUpdated,
                    bureauName = bureauName(symbol),
                    bureauSymbol = symbol,
                    factors = scoreType.creditScoreFactor.filterNotNull().map { factor ->
                        scoreFactor(factor.factorType, factor.factor?.description, factor.factorTexts.map { it.`$` })
                    },
                    accountOverview = accountOverview(bureauTrades, inquiries.size),
                    financialsOverview = financialsOverview(bureauTrades),
                    personalInfo = personalInfo,
                    inquiryPartitionInfo = inquiries,
                    publicRecords = publicRecords(report?.publicRecordPartition),
                    accountSummary = accountSummary(bureauTrades, creditors)
                )
            )
        }
        return details
    }

    private fun bureauName(symbol: String?): String = when (symbol) {
        "TUC" -> Bureau.TRANSUNION.value
        "EXP" -> Bureau.EXPERIAN.value
        "EQF" -> Bureau.EQUIFAX.value
        else -> Bureau.NOT_AVAILABLE.value
    }

    /** The factor's first text describes it, the second says what can be done about it. */
    private fun scoreFactor(factorType: String?, description: String?, texts: List<String?>) = CreditScoreFactor(
        title = description ?: "",
        desc = texts.getOrNull(0) ?: "",
        whatCanIDo = texts.getOrNull(1) ?: "",
        isPositive = factorType.equals("Positive", ignoreCase = true)
    )

    private fun address(street: String?, city: String?, state: String?, zip: String?): String =
        listOf(street, city, listOfNotNull(state, zip).joinToString(" "))
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")

    private fun firstNames(names: List<BorrowerName>): String =
        names.firstOrNull()?.name?.let { listOf(it.first, it.middle).filter { part -> part.isNotBlank() }.joinToString(" ") } ?: ""

    private fun subscriberItems(creditors: Map<String?, Creditor>, code: String?, symbol: String): List<SubscriberItem> =
        creditors[code]?.let { listOf(SubscriberItem(it.name, it.telephone, code, it.city, it.state, unparsedStreet = it.street, postalCode = it.zip, bureauSymbol = symbol)) }
            ?: emptyList()

    private fun amount(value: String?): Double = value?.toDoubleOrNull() ?: 0.0

    /** A pay status other than current (C) or unknown (U) counts as a late payment. */
    private fun isLate(trade: Trade): Boolean = trade.payStatusSymbol != null && trade.payStatusSymbol !in listOf("C", "U")

    private fun accountOverview(trades: List<Trade>, inquiryCount: Int) = AccountOverview(
        hardInquiry = inquiryCount,
        openAccount = trades.count { it.isOpen },
        latePayments = trades.count { isLate(it) },
        collections = trades.count { it.accountTypeSymbol == "Y" }
    )

    /**
     * Balances summed by account type; credit used and available credit are taken over the
     * revolving accounts, available being their limits (the credit available in all).
     */
    private fun financialsOverview(trades: List<Trade>): FinancialsOverview {
        fun sum(symbols: List<String>) = trades.filter { it.accountTypeSymbol in symbols }.sumOf { amount(it.currentBalance) }
        val mortgage = sum(listOf("M"))
        val revolving = sum(listOf("R"))
        val installments = sum(listOf("I"))
        val total = trades.sumOf { amount(it.currentBalance) }
        val limits = trades.filter { it.accountTypeSymbol == "R" }.sumOf { amount(it.creditLimit) }
        return FinancialsOverview(
            totalDebt = total,
            mortgage = mortgage,
            revolvingCredit = revolving,
            installments = installments,
            others = total - mortgage - revolving - installments,
            creditUsed = revolving,
            availableCredit = limits
        )
    }

    private fun accountSummary(trades: List<Trade>, creditors: Map<String?, Creditor>): AccountSummary {
        fun of(symbol: String) = trades.filter { it.accountTypeSymbol == symbol }.map { toAccounts(it, creditors[it.subscriberCode]) }
        return AccountSummary(
            mortages = of("M"),
            lineOfCreditS = of("C"),
            revolvingCredits = of("R"),
            installmentLoans = of("I"),
            collections = of("Y")
        )
    }

    private fun toAccounts(trade: Trade, creditor: Creditor?) = Accounts(
        bureau = trade.bureauSymbol,
        // A collection's detail shows these two as its original creditor and credit type.
        acctInfo = if (trade.accountTypeSymbol == "Y") AccountInformation(trade.collection?.originalCreditor, trade.collection?.creditType?.description, trade.ownership, trade.dateOpened)
            else AccountInformation(trade.creditLimit, trade.accountType, trade.ownership, trade.dateOpened),
        subscriberInfo = SubscriberInfo(
            subscriberName = trade.creditorName ?: creditor?.name ?: "",
            accountNumber = trade.accountNumber,
            totalBalance = amount(trade.currentBalance).toString(),
            currentBalance = trade.currentBalance ?: "",
            payStatusSymbol = trade.payStatusSymbol ?: ""
        ),
        creditInfo = CreditorInformation(creditor?.let { address(it.street, it.city, it.state, it.zip) } ?: "", creditor?.telephone ?: ""),
        paymentInfo = PaymentInfo(
            minimumMonthlyPayment = trade.monthlyPayment ?: "",
            remainingBalance = trade.currentBalance ?: "",
            lastPaymentDate = trade.dateLastPayment ?: "",
            paymentStatus = paymentStatus(trade.payHistory),
            dateReported = trade.dateReported ?: ""
        )
    )

    /**
     * Monthly statuses by year ("2023") and month ("1" to "12"), years in the order the report lists
     * them: "C" current, "U" unknown, "X" late. Each year holds all twelve months, those the history
     * does not give as "U", so the calendar redraws every month when another year is picked.
     */
    private fun paymentStatus(history: List<Pair<String?, String?>>): LinkedHashMap<String, Map<String, String>> {
        val years = LinkedHashMap<String, Map<String, String>>()
        for ((date, status) in history) {
            if (date == null || date.length < 7) continue
            val year = date.substring(0, 4)
            val month = date.substring(5, 7).toIntOrNull()?.toString() ?: continue
            val value = when (status) {
                "C" -> "C"
                null, "", "U" -> "U"
                else -> "X"
            }
            val months = (years[year] as? LinkedHashMap<String, String>) ?: (1..12).associateTo(LinkedHashMap()) { it.toString() to "U" }.also { years[year] = it }
            months[month] = value
        }
        return years
    }

    private fun publicRecords(partitions: List<PublicRecordPartition>?): List<PublicRecords> =
        partitions?.map { partition ->
            val record = partition.publicRecord
            PublicRecords(
                bankruptcyInfo = BankruptcyInfo(record.type.symbol, record.type.description, record.dateFiled),
                caseInfo = CaseInfo(
                    courtName = record.courtName,
                    caseNumber = record.referenceNumber,
                    dateFiled = record.dateFiled,
                    symbol = record.status.symbol,
                    desc = record.status.description,
                    amountOwed = record.bankruptcy.liabilityAmount,
                    remarks = ""
                ),
                bureau = record.source.bureau.symbol
            )
        } ?: emptyList()
}
