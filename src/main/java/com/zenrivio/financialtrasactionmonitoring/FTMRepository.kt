package com.zenrivio.financialtrasactionmonitoring

import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FTMNewAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsRefreshRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsRefreshResponseModel
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmSuspiciousTransactionsCountResponseModel
import com.zenrivio.financialtrasactionmonitoring.data.FtmThresholdRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.FtmThresholdResponseModel
import com.zenrivio.financialtrasactionmonitoring.data.FtmTokenRequest
import com.zenrivio.financialtrasactionmonitoring.data.FtmTokenResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionsListResponse
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmNewAccountRemediationRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsResponseModel
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmTransRemediationRequestModel
import kotlinx.coroutines.flow.Flow

/**
 * The transaction monitoring cloud calls, each as a cold Flow of one [APIResponse].
 */
interface FTMRepository {

    fun getFtmToken(ftmTokenRequest: FtmTokenRequest): Flow<APIResponse<FtmTokenResponse>>

    fun ftmAccountsRefreshList(ftmAccountsRefreshRequestModel: FtmAccountsRefreshRequestModel): Flow<APIResponse<FtmAccountsRefreshResponseModel>>

    fun ftmFetchProviderAccounts(ftmProviderAccountsRequestModel: FtmProviderAccountsRequestModel): Flow<APIResponse<FtmProviderAccountsResponseModel>>

    fun getFtmAccountsList(): Flow<APIResponse<FtmAccountsResponse>>

    fun getFtmNewAccountsCount(
        fromDate: String,
        toDate: String,
        name: String,
        remediationStatus: String
    ): Flow<APIResponse<FTMNewAccountsResponse>>

    fun getFtmProviderIcon(providerId: Int): Flow<APIResponse<FtmProviderIconResponse>>

    fun getFtmSuspiciousCount(
        fromDate: String,
        toDate: String,
        accountId: String,
        type: String,
        remediationStatus: String
    ): Flow<APIResponse<FtmSuspiciousTransactionsCountResponseModel>>

    fun getFtmThresholdLimit(): Flow<APIResponse<FtmThresholdResponseModel>>

    fun getFtmTransactionDetails(transactionId: Int): Flow<APIResponse<Transactions>>

    fun getFtmTransactionList(ftmTransactionRequestModel: FtmTransactionRequestModel): Flow<APIResponse<FtmTransactionsListResponse>>

    fun getFtmTransactionsList(
        fromDate: String,
        toDate: String,
        type: String,
        accountIds: String,
        skip: Int,
        top: Int
    ): Flow<APIResponse<FtmTransactionsListResponse>>

    fun setFtmThresholdLimit(ftmThresholdRequestModel: FtmThresholdRequestModel): Flow<APIResponse<Void>>

    fun deleteFtmAccount(accountId: String): Flow<APIResponse<Void>>

    fun updateNewAccountRemediationStatus(ftmNewAccountRemediationRequestModel: FtmNewAccountRemediationRequestModel): Flow<APIResponse<Void>>

    fun updateTransactionRemediationStatus(ftmTransRemediationRequestModel: FtmTransRemediationRequestModel): Flow<APIResponse<Void>>
}
