/*
 * Declares the Retrofit endpoints for transaction monitoring. Each method returns an unexecuted
 * Call, and the caller must execute or enqueue it to send the request. Paths under identity/v1/ftm
 * handle linked accounts, enrollment, provider icons and refresh. Paths under
 * trek/financial-monitoring/v1/ftm handle transactions, insights and thresholds. Retrofit resolves
 * a path that begins with "/" from the host root and drops any path in the base URL, while a path
 * without "/" is appended to the base URL's path.
 */
package com.zenrivio.financialtrasactionmonitoring.cloudservice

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FinancialTransactionMonitoringApi {

    @GET("/identity/v1/ftm/accounts")
    fun getFtmAccountsList(): Call<FtmAccountsResponse>

    /**
     * Query names here are snake_case from_date/to_date, while the count endpoints use
     * fromDate/toDate. accountIds is sent as one query value, and skip and top page the results.
     */
    @GET("trek/financial-monitoring/v1/ftm/transactions")
    fun fetchFtmTransactionsList(@Query("from_date") fromDate: String,
                            @Query("to_date") toDate: String,
                            @Query("accountId") accountIds: String,
                            @Query("type") type: String,
                            @Query("skip") skip: Int,
                            @Query("top") top: Int): Call<FtmTransactionsListResponse>

    /**
     * The Int id is converted to text and placed in the path, for example transaction/42.
     */
    @GET("/trek/financial-monitoring/v1/ftm/transaction/{transaction_id}")
    fun getFtmTransactionDetails(@Path("transaction_id") transactionId: Int): Call<Transactions>

    /**
     * A POST with a JSON body that returns the same response type as the GET listing above.
     */
    @POST("/identity/v1/ftm/accounts/transactions")
    fun getFtmTransactionsList(@Body transactionRequestModel: FtmTransactionRequestModel
                            ): Call<FtmTransactionsListResponse>

    /**
     * Sent as a PUT despite the get prefix, and the converter serializes the request body.
     */
    @PUT("/identity/v1/credit/enroll/ftm")
    fun getFtmToken(@Body model: FtmTokenRequest): Call<FtmTokenResponse>

    @GET("identity/v1/ftm/catalog/{provider_id}")
    fun getFtmProviderIcon(@Path("provider_id") providerId: Int): Call<FtmProviderIconResponse>

    /**
     * Call<Void> carries no usable body, so the caller learns the outcome only from the HTTP
     * status.
     */
    @DELETE("identity/v1/ftm/accounts/{account_id}")
    fun deleteFtmAccount(@Path("account_id") accountId: String): Call<Void>

    /**
     * Uses the same path as the transactions GET, and only the PATCH verb tells the two apart.
     */
    @PATCH("trek/financial-monitoring/v1/ftm/transactions")
    fun updateTransactionRemediationStatus(@Body ftmTransRemediationRequestModel: FtmTransRemediationRequestModel): Call<Void>

    @PATCH("trek/financial-monitoring/v1/ftm/insights")
    fun updateNewAccountRemediationStatus(@Body ftmNewAccountRemediationRequestModel: FtmNewAccountRemediationRequestModel): Call<Void>

    /**
     * Retrofit leaves out a query parameter only when its value is null. These are non-null
     * Strings, so all five are always sent, and an empty string produces a parameter such as
     * "accountId=".
     */
    @GET("trek/financial-monitoring/v1/ftm/transactions/count")
    fun ftmFetchSuspiciousAccountsCount(@Query("fromDate") fromDate: String,
                                        @Query("toDate") toDate: String,
                                        @Query("type") type: String,
                                        @Query("remediationStatus") remediationStatus: String,
                                        @Query("accountId") accountId: String): Call<FtmSuspiciousTransactionsCountResponseModel>

    /**
     * Queries the grouped insights view, and insightName selects which insight is counted.
     */
    @GET("trek/financial-monitoring/v1/ftm/insights/groupby")
    fun ftmFetchNewAccountsCount(@Query("fromDate") fromDate: String,
                                 @Query("toDate") toDate: String,
                                 @Query("insightName") insightName: String,
                                 @Query("remediationStatus") remediationStatus: String): Call<FTMNewAccountsResponse>

    /**
     * Reads the user thresholds, and setFtmThresholdLimit writes them with a PATCH to the same
     * path.
     */
    @GET("trek/financial-monitoring/v1/ftm/insights/configs/userthresholds")
    fun getFtmThresholdLimit(): Call<FtmThresholdResponseModel>

    @PATCH("trek/financial-monitoring/v1/ftm/insights/configs/userthresholds")
    fun setFtmThresholdLimit(@Body ftmThresholdRequestModel: FtmThresholdRequestModel): Call<Void>

    /**
     * The request body selects which linked accounts to refresh, and the response model carries
     * the result.
     */
    @POST("/identity/v1/ftm/accounts/refresh")
    fun ftmBankAccountRefresh(@Body ftmAccountsRefreshRequestModel: FtmAccountsRefreshRequestModel): Call<FtmAccountsRefreshResponseModel>

    @POST("/identity/v1/ftm/accounts/provider")
    fun ftmFetchProviderAccounts(@Body ftmProviderAccountsRequestModel: FtmProviderAccountsRequestModel): Call<FtmProviderAccountsResponseModel>
}
