/*
 * Wraps each call of the financial transaction monitoring REST API in a cold Flow that emits one
 * APIResponse per collection. Every public method follows the same path: when the flow is
 * collected it builds a Retrofit call from FinancialTransactionMonitoringApi, runs it
 * synchronously, and emits success for status 200 or 204 and failure for any other status. Thrown
 * exceptions become a failure with code 1001, except cancellation, which is rethrown. Every
 * exception path also logs and reports through postFailure, while only some methods report
 * non-success HTTP statuses as well.
 */
package com.zenrivio.financialtrasactionmonitoring

import com.android.mcafee.common.utils.Utils
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.cloudservice.FinancialTransactionMonitoringApi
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements FTMRepository against the API interface. The methods shown keep no mutable state
 * between calls, so each flow collection is independent and callers may use the methods in any
 * order.
 */
class FTMRepositoryImpl(
    val appStateManager: AppStateManager,
    val userInfoProvider: UserInfoProvider,
    private val financialTransactionMonitoringApi: FinancialTransactionMonitoringApi,
    val scope: CoroutineScope,
) : FTMRepository {
    companion object {
        /**
         * Log tag for McLog. getFtmToken and getFtmProviderIcon pass the same text as a literal
         * string instead of using this constant.
         */
        private const val TAG = "FTMRepositoryImpl"
    }

    /**
     * Logs an API failure and publishes it as an error action analytics event.
     */
    private fun postFailure(
        code: String,
        message: String,
        requestParam: String?,
        apiUrl: String,
        screenName: String = "financial_transaction_monitoring"
    ) {
        // Logs before building the analytics event, so the debug log still holds the code, message
        // and URL if publishing fails.
        McLog.d(
            TAG,
            "postFailure code:$code, msg:$message, reqParam:$requestParam, apiUrl:$apiUrl"
        )

        // A null requestParam is turned into an empty string so the event always gets a non-null
        // value. Every caller in this class passes an empty requestParam and keeps the default
        // screenName. Callers pass an empty code when an exception caused the failure, and the
        // HTTP status as text when the server answered.
        ErrorActionAnalytics(
            screenName = screenName,
            apiUri = apiUrl,
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorCode = code,
            errorMessage = message,
            requestParams = requestParam ?: "",
        ).publish()
    }

    /**
     * Posts the token request and emits the parsed token response. Like several methods below, it
     * reports only thrown exceptions to analytics, not non-success HTTP statuses.
     */
    override fun getFtmToken(ftmTokenRequest: FtmTokenRequest): Flow<APIResponse<FtmTokenResponse>> {
        return flow {
            // The call is created inside the flow block, so each collection builds and sends a
            // fresh request. A Retrofit Call can be executed only once, so one shared instance
            // could not serve a second collection.
            val call=financialTransactionMonitoringApi.getFtmToken(ftmTokenRequest)
            try {
                // execute() blocks the current thread, and flow{} does not switch dispatcher. The
                // collector's coroutine context therefore decides which thread does the network
                // work.
                val response = call.execute()
                // Only 200 and 204 count as success, so another 2xx such as 201 falls into the
                // failure branch. For 204 Retrofit gives a null body, so the success value carries
                // no data.
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    // For a 404, for example, the failure keeps code 404 and whatever message
                    // Utils extracts from the error body text. A missing error body hands Utils an
                    // empty string instead of null.
                    emit(APIResponse.failure(response.code(), Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")))
                }
            } catch (e: Exception) {
                // CancellationException is itself an Exception, so without this rethrow a
                // cancelled collector would receive a failure emission instead of stopping.
                if (e is CancellationException) throw e
                McLog.e("FTMRepositoryImpl", "Error while getFtmToken\n" + e.localizedMessage)
                // Code 1001 is used on every exception path in this class. This separates failures
                // that have no HTTP status, such as a network IOException, from real status codes.
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                // Runs after the emit returns, so analytics is sent only once the collector has
                // handled the failure. The code is empty because no HTTP status exists here.
                postFailure("", e.message ?: "", "", call.request().url.toString())
            }
        }
    }

    /**
     * Sends the refresh request model as given. Non-success statuses are emitted but not reported;
     * only exceptions reach postFailure.
     */
    override fun ftmAccountsRefreshList(ftmAccountsRefreshRequestModel: FtmAccountsRefreshRequestModel): Flow<APIResponse<FtmAccountsRefreshResponseModel>> {
        return flow {
            val call=financialTransactionMonitoringApi.ftmBankAccountRefresh(ftmAccountsRefreshRequestModel)
            try {
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    // The failure is emitted without calling postFailure, unlike
                    // getFtmAccountsList, so HTTP errors from this endpoint leave no analytics
                    // event.
                    emit(APIResponse.failure(response.code(), Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")))                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "Error while ftmAccountsRefreshList\n${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))

                // The URL comes from call.request(), which still describes the request even when
                // execute() threw before any response existed.
                postFailure("", e.message ?: "", "", call.request().url.toString())
            }
        }
    }

    /**
     * Passes the provider accounts request model through unchanged. It follows the same pattern as
     * ftmAccountsRefreshList: exceptions are reported, HTTP error statuses are only emitted.
     */
    override fun ftmFetchProviderAccounts(ftmProviderAccountsRequestModel: FtmProviderAccountsRequestModel): Flow<APIResponse<FtmProviderAccountsResponseModel>> {
        return flow {
            val call=financialTransactionMonitoringApi.ftmFetchProviderAccounts(ftmProviderAccountsRequestModel)
            try {
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    // A 204 gives a success with a null body, so collectors must handle missing
                    // provider accounts data.
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    emit(APIResponse.failure(response.code(), Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")))                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "Error while ftmAccountsRefreshList\n${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))

                postFailure("", e.message ?: "", "", call.request().url.toString())
            }
        }
    }


    /**
     * Takes no arguments. It is one of the methods that report non-success statuses too: a 500 is
     * emitted as failure 500 and sent to analytics with code "500".
     */
    override fun getFtmAccountsList(): Flow<APIResponse<FtmAccountsResponse>> {
        return flow {
            val call = financialTransactionMonitoringApi.getFtmAccountsList()
            try {
                McLog.d(TAG, "getFtmAccountsList")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    McLog.d(
                        TAG,
                        "getFtmAccountsList() onResponse error : ${response.errorBody()}"
                    )
                    // errorBody().string() reads the body stream, which can be read only once, so
                    // the message is kept for analytics. The log line interpolates the errorBody
                    // object itself, not this content.
                    val errorMessage = Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                    // The failure is emitted before it is reported, the same order as in the
                    // exception path.
                    emit(APIResponse.failure(response.code(), errorMessage))
                    // The status is sent as a string, so analytics receives values like "401" and
                    // never an empty code on this path.
                    postFailure(
                        "${response.code()}",
                        errorMessage,
                        "",
                        call.request().url.toString()
                    )
                }

            } catch (e: java.lang.Exception) {
                // java.lang.Exception is the same type as Exception in Kotlin, so this catch
                // behaves like the others, including the cancellation rethrow.
                if (e is CancellationException) throw e
                McLog.e(TAG, "getFtmAccountsList() onFailure : ${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure(
                    "",
                    e.message ?: "",
                    "",
                    call.request().url.toString()
                )
            }

        }
    }


    /**
     * Forwards the date range, name and remediation status as plain strings in the order received.
     * Nothing here checks their format, so empty or malformed values reach the API unchanged.
     */
    override fun getFtmNewAccountsCount(
        fromDate: String,
        toDate: String,
        name: String,
        remediationStatus: String
    ): Flow<APIResponse<FTMNewAccountsResponse>> {
        return flow {
            // The argument order must match the API method's parameter order, because all four
            // values are Strings and a swap would still compile.
            val call =
                financialTransactionMonitoringApi.ftmFetchNewAccountsCount(
                    fromDate,
                    toDate,
                    name,
                    remediationStatus
                )
            try {
                McLog.d(TAG, "getFtmNewAccountsCount")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    McLog.d(
                        TAG,
                        "getFtmNewAccountsCount() onResponse error : ${response.errorBody()}"
                    )
                    val errorMessage = Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                    // The HTTP status is kept as the failure code, so collectors can tell a server
                    // rejection apart from the 1001 exception code.
                    emit(APIResponse.failure(response.code(), errorMessage))
                    postFailure(
                        "${response.code()}",
                        errorMessage,
                        "",
                        call.request().url.toString()
                    )
                }

            } catch (e: java.lang.Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "getFtmNewAccountsCount() onFailure : ${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure(
                    "",
                    e.message ?: "",
                    "",
                    call.request().url.toString()
                )
            }

        }
    }
    /**
     * Looks up an icon by numeric provider id. Any Int, including zero or a negative value, is
     * forwarded without a check.
     */
    override fun getFtmProviderIcon(providerId: Int): Flow<APIResponse<FtmProviderIconResponse>> {
        return flow {
            val call=financialTransactionMonitoringApi.getFtmProviderIcon(providerId)
            try {
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    // Only the failure is emitted here; an HTTP error for an icon does not call
                    // postFailure.
                    emit(APIResponse.failure(response.code(), Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                McLog.e("FTMRepositoryImpl", "Error while getFtmProviderIcon\n" + e.localizedMessage)
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure("", e.message ?: "", "", call.request().url.toString())
            }
        }
    }

    /**
     * Counts suspicious transactions for one account over a date range, filtered by type and
     * remediation status.
     */
    override fun getFtmSuspiciousCount(
        fromDate: String,
        toDate: String,
        accountId:String,
        type:String,
        remediationStatus :String
    ): Flow<APIResponse<FtmSuspiciousTransactionsCountResponseModel>> {
        return flow {
            // The API takes type and remediationStatus before accountId, which differs from this
            // method's parameter order. All five are Strings, so changing either order compiles
            // but sends the wrong filter values.
            val call = financialTransactionMonitoringApi.ftmFetchSuspiciousAccountsCount(
                fromDate, toDate, type,remediationStatus,accountId
            )
            try {
                McLog.d(TAG, "getFtmSuspiciousCount")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    McLog.d(
                        TAG,
                        "getFtmSuspiciousCount() onResponse error : ${response.errorBody()}"
                    )
                    val errorMessage = Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                    // For example, a 400 emits failure(400, message) and then reports code "400"
                    // with the same message read once from the error body.
                    emit(APIResponse.failure(response.code(), errorMessage))
                    postFailure(
                        "${response.code()}",
                        errorMessage,
                        "",
                        call.request().url.toString()
                    )
                }

            } catch (e: java.lang.Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "getFtmSuspiciousCount() onFailure : ${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure(
                    "",
                    e.message ?: "",
                    "",
                    call.request().url.toString()
                )
            }

        }
    }

    /**
     * Reads the current threshold setting with no arguments. Both HTTP errors and exceptions are
     * emitted and reported.
     */
    override fun getFtmThresholdLimit(): Flow<APIResponse<FtmThresholdResponseModel>> {
        return flow {
            val call = financialTransactionMonitoringApi.getFtmThresholdLimit()
            try {
                McLog.d(TAG, "getFtmThresholdLimit")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    // On 204 the success carries a null threshold model, which collectors must
                    // tolerate.
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    McLog.d(
                        TAG,
                        "getFtmThresholdLimit() onResponse error : ${response.errorBody()}"
                    )
                    val errorMessage = Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                    emit(APIResponse.failure(response.code(), errorMessage))
                    postFailure(
                        "${response.code()}",
                        errorMessage,
                        "",
                        call.request().url.toString()
                    )
                }

            } catch (e: java.lang.Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "getFtmThresholdLimit() onFailure : ${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure(
                    "",
                    e.message ?: "",
                    "",
                    call.request().url.toString()
                )
            }

        }
    }

    /**
     * Fetches a single transaction by its Int id. HTTP errors are emitted only; exceptions are
     * emitted and reported.
     */
    override fun getFtmTransactionDetails(transactionId: Int): Flow<APIResponse<Transactions>> {
        return flow {
            val call = financialTransactionMonitoringApi.getFtmTransactionDetails(transactionId)
            try {
                McLog.d(TAG, "getFtmTransactionDetails")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    // A 204 yields success with a null Transactions value, not a failure.
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    emit(APIResponse.failure(response.code(), Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")))

                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                McLog.e(
                    TAG,
                    "Error while getFtmTransactionDetails\n${e.localizedMessage}"
                )
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))

                postFailure("", e.message ?: "", "", call.request().url.toString())
            }
        }
    }

    /**
     * Posts a request model to fetch transactions, while getFtmTransactionsList below sends
     * individual query values. Both emit the same FtmTransactionsListResponse type.
     */
    override fun getFtmTransactionList(ftmTransactionRequestModel: FtmTransactionRequestModel): Flow<APIResponse<FtmTransactionsListResponse>> {
        return flow {
            val call =
                financialTransactionMonitoringApi.getFtmTransactionsList(ftmTransactionRequestModel)
            try {
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    // No postFailure call follows, so only exceptions from this endpoint reach
                    // analytics.
                    emit(
                        APIResponse.failure(
                            response.code(),
                            Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                        )
                    )                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "Error while getFtmTransactionList\n${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))

                postFailure("", e.message ?: "", "", call.request().url.toString())
            }
        }
    }

    /**
     * Sends the filters plus skip and top as separate values in the order the API method expects.
     * Paging values are forwarded unchecked, so skip 20 and top 10 reach the API exactly as 20 and
     * 10, and zero or negative values are not rejected here.
     */
    override fun getFtmTransactionsList(
        fromDate: String,
        toDate: String,
        type: String,
        accountIds: String,
        skip: Int,
        top: Int
    ): Flow<APIResponse<FtmTransactionsListResponse>> {
        return flow {
            // The argument order here matches both this method's parameters and the API call,
            // unlike getFtmSuspiciousCount.
            val call = financialTransactionMonitoringApi.fetchFtmTransactionsList(
                fromDate, toDate, type, accountIds, skip, top
            )
            try {
                McLog.d(TAG, "getFtmSuspiciousCount")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    McLog.d(
                        TAG,
                        "getFtmSuspiciousCount() onResponse error : ${response.errorBody()}"
                    )
                    val errorMessage = Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                    // The failure keeps the HTTP status, and the same status string goes to
                    // analytics right after the emit.
                    emit(APIResponse.failure(response.code(), errorMessage))
                    postFailure(
                        "${response.code()}",
                        errorMessage,
                        "",
                        call.request().url.toString()
                    )
                }

            } catch (e: java.lang.Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "getFtmSuspiciousCount() onFailure : ${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure(
                    "",
                    e.message ?: "",
                    "",
                    call.request().url.toString()
                )
            }

        }
    }

    /**
     * Sends the new threshold model. The result type is Void, so a successful response always
     * carries null data and only the status code is meaningful.
     */
    override fun setFtmThresholdLimit(
        ftmThresholdRequestModel: FtmThresholdRequestModel
    ): Flow<APIResponse<Void>> {
        return flow {
            val call = financialTransactionMonitoringApi.setFtmThresholdLimit(ftmThresholdRequestModel)
            try {
                McLog.d(TAG, "setFtmThresholdLimit")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    // Both 200 and 204 produce the same success. Collectors that need to know
                    // whether the update applied should check the status, not the body.
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    McLog.d(
                        TAG,
                        "setFtmThresholdLimit() onResponse error : ${response.errorBody()}"
                    )
                    val errorMessage = Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                    emit(APIResponse.failure(response.code(), errorMessage))
                    // Reports the rejected update with the status as the code and an empty
                    // requestParam, so the threshold values sent are not included in analytics.
                    postFailure(
                        "${response.code()}",
                        errorMessage,
                        "",
                        call.request().url.toString()
                    )
                }
            } catch (e: java.lang.Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "setFtmThresholdLimit() onFailure : ${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure(
                    "",
                    e.message ?: "",
                    "",
                    call.request().url.toString()
                )
            }
        }
    }

    /**
     * Deletes one account by its string id. The result type is Void, so success carries only the
     * status code.
     */
    override fun deleteFtmAccount(accountId: String): Flow<APIResponse<Void>> {
        return flow {
            val call = financialTransactionMonitoringApi.deleteFtmAccount(accountId)
            try {
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    // HTTP errors such as 404 are emitted as failures but not reported to
                    // analytics.
                    emit(APIResponse.failure(response.code(), Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")))                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "Error while deleteFtmAccount\n${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))

                // Only exceptions from the delete call are reported, with an empty code.
                postFailure("", e.message ?: "", "", call.request().url.toString())
            }
        }
    }

    /**
     * Sends the new-account remediation model. Both HTTP errors and exceptions are emitted and
     * reported, and success carries a null Void body.
     */
    override fun updateNewAccountRemediationStatus(ftmNewAccountRemediationRequestModel: FtmNewAccountRemediationRequestModel): Flow<APIResponse<Void>> {
        return flow {
            val call = financialTransactionMonitoringApi.updateNewAccountRemediationStatus(ftmNewAccountRemediationRequestModel)
            try {
                McLog.d(TAG, "updateNewAccountRemediationStatus")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    McLog.d(
                        TAG,
                        "updateNewAccountRemediationStatus onResponse error : ${response.errorBody()}"
                    )
                    val errorMessage = Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                    // Emitted before postFailure, so a collector that throws while handling this
                    // failure stops the flow before any analytics event is sent.
                    emit(APIResponse.failure(response.code(), errorMessage))
                    postFailure(
                        "${response.code()}",
                        errorMessage,
                        "",
                        call.request().url.toString()
                    )
                }
            } catch (e: java.lang.Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "updateNewAccountRemediationStatus onFailure : ${e.localizedMessage}")
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure(
                    "",
                    e.message ?: "",
                    "",
                    call.request().url.toString()
                )
            }
        }
    }

    /**
     * Sends the transaction remediation model, with the same success, failure and reporting rules
     * as updateNewAccountRemediationStatus.
     */
    override fun updateTransactionRemediationStatus(ftmTransRemediationRequestModel: FtmTransRemediationRequestModel): Flow<APIResponse<Void>> {
        return flow {
            val call = financialTransactionMonitoringApi.updateTransactionRemediationStatus(ftmTransRemediationRequestModel)
            try {
                McLog.d(TAG, "updateTransactionRemediationStatus")
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    emit(APIResponse.success(response.code(), response.body()))
                } else {
                    McLog.d(
                        TAG,
                        "updateTransactionRemediationStatus onResponse error : ${response.errorBody()}"
                    )
                    val errorMessage = Utils.getApiErrorMessage(response.errorBody()?.string() ?: "")
                    // A 403, for example, becomes failure(403, extracted message) followed by an
                    // analytics event with code "403".
                    emit(APIResponse.failure(response.code(), errorMessage))
                    postFailure(
                        "${response.code()}",
                        errorMessage,
                        "",
                        call.request().url.toString()
                    )
                }
            } catch (e: java.lang.Exception) {
                if (e is CancellationException) throw e
                McLog.e(TAG, "updateTransactionRemediationStatus onFailure : ${e.localizedMessage}")
                // Exceptions are reported with code 1001 in the emitted failure but an empty code
                // in analytics, the same split as in every other method.
                emit(APIResponse.failure(1001, e.localizedMessage ?: ""))
                postFailure(
                    "",
                    e.message ?: "",
                    "",
                    call.request().url.toString()
                )
            }
        }
    }


}
