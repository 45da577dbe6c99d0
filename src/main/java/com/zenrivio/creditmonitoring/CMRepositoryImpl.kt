/*
 * Turns credit-monitoring and credit-bureau REST calls into cold Flows of APIResponse, so nothing
 * is sent until a collector subscribes, and each new collection repeats the request. Every
 * override except getReportsForAllBureau first checks connectivity through the Application and,
 * when offline, emits a -1 "No Internet" failure without touching the API. Otherwise it builds a
 * call from CreditMonitoringApi or BureauAPI and runs it synchronously with execute inside the
 * flow. In most methods status 200 or 204 becomes a success carrying the possibly null body, other
 * statuses become a failure whose message is parsed from the error body, and thrown exceptions
 * become a failure coded HTTP_CLIENT_ERROR, with many failure paths also logged and published
 * through reportFailure. getReportsBureau instead runs three bureau requests in parallel and
 * rewrites each JSON body with formatJsonResponse before merging them into one map.
 */
package com.zenrivio.creditmonitoring

import android.app.Application
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.features.Feature
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.network.okhttp.utils.OkhttpUtils.closeErrorBody
import com.android.mcafee.network.okhttp.utils.OkhttpUtils.isNetworkConnected
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.cloudservice.BureauAPI
import com.zenrivio.creditmonitoring.cloudservice.CreditMonitoringApi
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CMOnBoardingRequest
import com.zenrivio.creditmonitoring.data.CMOnBoardingResponse
import com.zenrivio.creditmonitoring.data.CreditAlertDetailResponse
import com.zenrivio.creditmonitoring.data.CreditAlertListResponse
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.data.CreditProvider
import com.zenrivio.creditmonitoring.data.CreditReportResponse
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPRequest
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPResponse
import com.zenrivio.creditmonitoring.data.KBAVerifyRequest
import com.zenrivio.creditmonitoring.data.SessionRequest
import com.zenrivio.creditmonitoring.data.SessionResponse
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusRequest
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusResponse
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockUnLockResponse
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.HttpURLConnection

/**
 * Holds no mutable fields, and every method creates its own call and response, so no result
 * depends on an earlier call made on this instance. creditMonitoringApi serves all single requests
 * except getCreditAlertDetailsFromUrl, which alone uses bureauAPI. The instance itself is passed
 * to the helper functions oneBScoreAsync, oneBReportAsync, threeBReportAsync and
 * reportsForAllBureau, which receive the repository rather than the raw APIs.
 */
class CMRepositoryImpl(
    mApplication: Application, val appStateManager: AppStateManager,
    val userInfoProvider: UserInfoProvider, private val creditMonitoringApi: CreditMonitoringApi,
    val bureauAPI: BureauAPI, val scope: CoroutineScope
) : CMRepository {

    /**
     * Used only as the argument to isNetworkConnected, which every method except
     * getReportsForAllBureau calls before it builds any request.
     */
    private val application = mApplication

    // Normalizes the bureau JSON so that every "FactorText" object is wrapped in an array
    private fun formatJsonResponse(jsonString: String): String {
        // Start positions of every "FactorText":{ match in the re-serialised text, recorded before
        // any edit changes the string.
        val indexList: MutableList<Int> = ArrayList()
        val gson = GsonBuilder()
            .create()
        // Bureau payloads may arrive as a script assignment; when the trimmed text starts with
        // "var", everything before the first '{' is dropped, so var r = {"a":1} becomes {"a":1}.
        // With no '{' at all, indexOf returns -1 and substring throws, and that exception reaches
        // the catch block in getReportsBureau.
        val mutableString = if (jsonString.trim().startsWith("var")) {
            jsonString.substring(jsonString.indexOf('{')).trim()
        } else {
            jsonString
        }
        // Parsing here rejects text that is not JSON by throwing, which also ends up in
        // getReportsBureau's catch block.
        val je: JsonElement = JsonParser().parse(mutableString)
        // A default Gson writes compact output with no insignificant whitespace, so a key written
        // as "FactorText" : { in the input becomes exactly the token searched for below; without
        // this step spaced input would never match.
        val formattedResponse = gson.toJson(je)
        // Searching again from i + 1 moves past the current match, so each occurrence is recorded
        // once and the loop ends when indexOf returns -1; with no matches the list stays empty and
        // the text is returned unchanged apart from the formatting above.
        var i = formattedResponse.indexOf("\"FactorText\":{")
        while (i >= 0) {
            indexList.add(i)
            i = formattedResponse.indexOf("\"FactorText\":{", i + 1)
        }
        var stringBuilder = StringBuilder(formattedResponse)
        // Inserting "]" after a brace shifts every later character by one, so the matches are
        // edited from last to first; an edit at a later position never moves an index that is
        // still waiting to be used.
        indexList.reverse()
        for (j in indexList) {
            // The first '}' after the match closes the FactorText object only when that object
            // holds no nested object and no '}' inside a string value, which this rewrite depends
            // on.
            val startIndex = stringBuilder.indexOf('}', j)
            stringBuilder = stringBuilder.replace(startIndex, startIndex + 1, "}]")
        }
        // The opening brackets are added last, after all stored indices have been used, because
        // each inserted '[' would shift them as well. Example: {"FactorText":{"t":"x"}} becomes
        // {"FactorText":{"t":"x"}]} in the loop and {"FactorText":[{"t":"x"}]} here.
        return stringBuilder.toString().replace("\"FactorText\":{", "\"FactorText\":[{")
    }

    /**
     * Logs a failure at debug level and publishes it as a REST_API error event for analytics,
     * sending a null requestParam as an empty string. Callers pass the HTTP status as code for
     * error responses and an empty code for thrown exceptions, and every caller here passes an
     * empty requestParam.
     */
    private fun reportFailure(
        code: String,
        msg: String,
        requestParam: String?,
        apiUrl: String,
        screenName: String
    ) {
        McLog.d(
            TAG,
            "postFailure code:$code, msg:$msg, reqParam:$requestParam, apiUrl:$apiUrl"
        )
        ErrorActionAnalytics(
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            screenName = screenName,
            errorCode = code,
            apiUri = apiUrl,
            requestParams = requestParam ?: "",
            errorMessage = msg
        ).publish()
    }

    /**
     * Sends the chosen answer for one question by wrapping questionId and answerChoiceId in a
     * CreditVerifyOTPRequest, then posts it through the same creditVerifyOTP endpoint that
     * verifyOTP uses with a prebuilt request.
     */
    override fun confirmOTPVerificationMethod(
        sessionId: String,
        questionId: Long,
        answerChoiceId: Long
    ): Flow<APIResponse<CreditVerifyOTPResponse>> = flow {

        // Connectivity is checked before any call is created, so collecting while offline emits a
        // -1 failure and never reaches the API or analytics.
        if (!isNetworkConnected(application)) {

            McLog.d("CMRepositoryImpl", "getCardDetailList No network")

            emit(

                APIResponse.failure(

                    -1, "No Internet", null

                )

            )

            return@flow

        }

        val request = CreditVerifyOTPRequest(questionId, answerChoiceId)

        // Creating the call only builds the request; nothing is sent until execute. It is created
        // outside try so that the catch block can still read its request URL for reporting.
        val call = creditMonitoringApi.creditVerifyOTP(sessionId, request)

        try {

            // execute blocks the current thread until a response or an I/O failure arrives;
            // nothing in this flow switches dispatcher, so the collector's context decides which
            // thread blocks.
            val response = call.execute()

            // A 204 normally has no body, so a success may carry a null payload; any other 2xx
            // code, such as 201, falls into the failure branch.
            if (response.code() == 200 || response.code() == 204) {

                val creditVerifyOTPResponse = response.body()

                emit(

                    APIResponse.success(

                        response.code(),

                        creditVerifyOTPResponse

                    )

                )

            } else {

                // The string form of the errorBody object itself is logged here; the body's content
                // is read only for the emitted message.
                McLog.d(
                    "CMRepositoryImpl", "confirmOTPVerificationMethod() "
                            + "onResponse error : " + response.errorBody()
                )


                // string() reads the error body content once; the emitted message is derived from
                // that content before the body is closed below.
                emit(

                    APIResponse.failure(

                        response.code(),

                        Utils.getApiErrorMessage(response.errorBody()?.string()), null

                    )

                )

                // Reported only after the emit returns, so the collector has already received the
                // failure when the analytics event goes out.
                reportFailure(

                    "${response.code()}",

                    "${response.errorBody()}",

                    "", call.request().url.toString(),

                    CM_SCREEN

                )


                // Closing after the emit and the report releases the response resources even
                // though string() has already consumed the content.
                OkhttpUtils.closeErrorBody(response.errorBody())

            }

        } catch (t: Exception) {

            // Any exception from execute, including I/O and timeout failures, lands here and
            // becomes an HTTP_CLIENT_ERROR failure whose message is the localized text, or an
            // empty string when there is none.
            McLog.e(
                "CMRepositoryImpl", "confirmOTPVerificationMethod() "
                        + "onFailure : " + t.localizedMessage
            )

            emit(

                APIResponse.failure(

                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null

                )

            )

            // An empty code marks the exception path, which keeps it apart from HTTP error reports
            // that carry a numeric status.
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )

        }

    }


    /**
     * Sends the lock or unlock request exactly as given. Unlike the OTP and onboarding methods, an
     * HTTP error here is emitted and its body closed without a reportFailure call, so only thrown
     * exceptions reach analytics.
     */
    override fun doCreditLockUnLock(creditLockStatusRequest: CreditLockStatusRequest):
            Flow<APIResponse<CreditLockUnLockResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1,
                    "No Internet",
                    null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.changeCreditLockUnLock(creditLockStatusRequest)
        try {
            val response = call.execute()
            // Both 200 and 204 count as success; on a 204 the emitted data may be null.
            if (response.code() == 200 || response.code() == 204) {
                val creditLockUnLockResponse = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        creditLockUnLockResponse
                    )
                )
            } else {
                // The failure carries the status code and the message parsed from the error body,
                // with no data.
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                closeErrorBody(response.errorBody())
            }
        } catch (e: Exception) {
            McLog.e(
                "CMRepositoryImpl", "Error while creditLockStatus\n"
                        + e.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR,
                    e.localizedMessage ?: "",
                    null
                )
            )
            reportFailure(
                "", e.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }


    /**
     * Enrolls the given type for enhanced alerts; the payload type is Void, so a success holds no
     * data beyond its status code. Only thrown exceptions are reported to analytics.
     */
    override fun enrollCreditEnhancedAlerts(enrollType: String): Flow<APIResponse<Void>> =
        flow {
            if (!isNetworkConnected(application)) {
                McLog.d("CMRepositoryImpl", "getCardDetailList No network")
                emit(
                    APIResponse.failure(
                        -1,
                        "No Internet",
                        null
                    )
                )
                return@flow
            }
            // Built before try so the catch block can read the request URL.
            val call = creditMonitoringApi.creditEnhancedAlertsEnroll(enrollType)
            try {
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    val alertCreditStatusResponse = response.body()
                    emit(
                        APIResponse.success(
                            response.code(),
                            alertCreditStatusResponse
                        )
                    )
                } else {
                    emit(
                        APIResponse.failure(
                            response.code(),
                            Utils.getApiErrorMessage(response.errorBody()?.string()), null
                        )
                    )
                    closeErrorBody(response.errorBody())
                }
            } catch (e: Exception) {
                McLog.e(
                    "CMRepositoryImpl", "Error while creditLockStatus\n"
                            + e.localizedMessage
                )
                emit(
                    APIResponse.failure(
                        HTTP_CLIENT_ERROR,
                        e.localizedMessage ?: "",
                        null
                    )
                )
                reportFailure(
                    "", e.message ?: "", "",
                    call.request().url.toString(), CM_SCREEN
                )
            }
        }


    /**
     * Follows the same path as enrollCreditEnhancedAlerts but calls creditLockEnroll; HTTP errors
     * go only to the collector, while exceptions are also reported to analytics.
     */
    override fun enrollCreditLockType(enrollType: String):
            Flow<APIResponse<Void>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1,
                    "No Internet",
                    null
                )
            )
            return@flow
        }
        // The enrollType string is passed to the API unchanged; no validation happens here.
        val call = creditMonitoringApi.creditLockEnroll(enrollType)
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                val creditLockStatusResponse = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        creditLockStatusResponse
                    )
                )
            } else {
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                closeErrorBody(response.errorBody())
            }
        } catch (e: Exception) {
            McLog.e(
                "CMRepositoryImpl", "Error while creditLockStatus\n"
                        + e.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR,
                    e.localizedMessage ?: "",
                    null
                )
            )
            reportFailure(
                "", e.message ?: "", "",
                call.request().url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Same pattern against creditMonitorEnroll: 200 or 204 is a Void success, other statuses are
     * emitted as failures without analytics, and exceptions are both emitted and reported.
     */
    override fun enrollCreditMonitorType(enrollType: String): Flow<APIResponse<Void>> =
        flow {
            if (!isNetworkConnected(application)) {
                McLog.d("CMRepositoryImpl", "getCardDetailList No network")
                emit(
                    APIResponse.failure(
                        -1,
                        "No Internet",
                        null
                    )
                )
                return@flow
            }
            val call = creditMonitoringApi.creditMonitorEnroll(enrollType)
            try {
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    val alertCreditStatusResponse = response.body()
                    emit(
                        APIResponse.success(
                            response.code(),
                            alertCreditStatusResponse
                        )
                    )
                } else {
                    emit(
                        APIResponse.failure(
                            response.code(),
                            Utils.getApiErrorMessage(response.errorBody()?.string()), null
                        )
                    )
                    closeErrorBody(response.errorBody())
                }
            } catch (e: Exception) {
                McLog.e(
                    "CMRepositoryImpl", "Error while enrollCreditMonitoring Status\n"
                            + e.localizedMessage
                )
                emit(
                    APIResponse.failure(
                        HTTP_CLIENT_ERROR,
                        e.localizedMessage ?: "",
                        null
                    )
                )
                reportFailure(
                    "", e.message ?: "", "",
                    call.request().url.toString(), CM_SCREEN
                )
            }
        }

    /**
     * Same pattern against nonCreditLoanPayDayLoanEnroll, returning Void on success and reporting
     * only thrown exceptions to analytics.
     */
    override fun enrollNonCreditPayDayLoanType(enrollType: String): Flow<APIResponse<Void>> =
        flow {
            if (!isNetworkConnected(application)) {
                McLog.d("CMRepositoryImpl", "getCardDetailList No network")
                emit(
                    APIResponse.failure(
                        -1,
                        "No Internet",
                        null
                    )
                )
                return@flow
            }
            val call = creditMonitoringApi.nonCreditLoanPayDayLoanEnroll(enrollType)
            try {
                val response = call.execute()
                if (response.code() == 200 || response.code() == 204) {
                    val creditStatusResponse = response.body()
                    emit(
                        APIResponse.success(
                            response.code(),
                            creditStatusResponse
                        )
                    )
                } else {
                    emit(
                        APIResponse.failure(
                            response.code(),
                            Utils.getApiErrorMessage(response.errorBody()?.string()), null
                        )
                    )
                    closeErrorBody(response.errorBody())
                }
            } catch (e: Exception) {
                McLog.e(
                    "CMRepositoryImpl", "Error while creditLockStatus\n"
                            + e.localizedMessage
                )
                emit(
                    APIResponse.failure(
                        HTTP_CLIENT_ERROR,
                        e.localizedMessage ?: "",
                        null
                    )
                )
                reportFailure(
                    "", e.message ?: "", "",
                    call.request().url.toString(), CM_SCREEN
                )
            }
        }


    /**
     * Fetches one alert by its id. A debug line marks each attempt before execute, and on an HTTP
     * error both the log and analytics receive the status code and request URL.
     */
    override fun getCreditAlertDetails(alertId: String):
            Flow<APIResponse<CreditAlertDetailResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1, "No Internet", null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.getCreditAlertDetails(alertId)
        try {
            McLog.d("CMRepositoryImpl", "getCreditAlertDetails")
            val response = call.execute()
            // A 204 emits a success whose detail is null, so collectors see success without data.
            if (response.code() == 200 || response.code() == 204) {
                emit(
                    APIResponse.success(
                        response.code(),
                        response.body()
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "getCreditAlertDetails() "
                            + "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "getCreditAlertDetails() "
                        + "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Fetches raw text from a full URL through BureauAPI instead of the main API. Success needs
     * any 2xx status and a non-null body, unlike the 200 or 204 check elsewhere, so a 201 with a
     * body succeeds here while a 204 with no body is a failure.
     */
    override fun getCreditAlertDetailsFromUrl(url: String): Flow<APIResponse<String>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(APIResponse.failure(-1, "No Internet", null))
            return@flow
        }
        try {
            // The call is built and executed inside try, so errors while building it are caught as
            // well. No path in this method calls reportFailure, so none of its failures reach
            // analytics.
            val alertDetailResponse = bureauAPI.getReport(url).execute()
            if (alertDetailResponse.isSuccessful && alertDetailResponse.body() != null) {
                // The full response body is written to the debug log.
                McLog.d("CMRepositoryImpl", "getCreditAlertDetailsFromUrl() ${alertDetailResponse.body()}")
                val response = alertDetailResponse.body()
                emit(APIResponse.success(alertDetailResponse.code(), response))
            } else {
                emit(
                    APIResponse.failure(
                        alertDetailResponse.code(),
                        Utils.getApiErrorMessage(alertDetailResponse.errorBody()?.string()), null
                    )
                )
                closeErrorBody(alertDetailResponse.errorBody())
            }
        } catch (e: Exception) {
            McLog.e(
                "CMRepositoryImpl", "Error while fetching alertDetailResponse\n"
                        + e.localizedMessage
            )
            // The failure carries HTTP_CLIENT_ERROR and the localized message, and no data.
            emit(APIResponse.failure(HTTP_CLIENT_ERROR, e.localizedMessage ?: "", null))
        }
    }

    /**
     * Fetches the whole alert list with no parameters; a 204 yields a success whose list data is
     * null rather than an empty list.
     */
    override fun getCreditAlertList(): Flow<APIResponse<CreditAlertListResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1, "No Internet", null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.getCreditAlerts()
        try {
            McLog.d("CMRepositoryImpl", "getCreditAlertList")
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                emit(APIResponse.success(response.code(), response.body()))
            } else {
                McLog.d(
                    "CMRepositoryImpl", "getCreditAlertList() "
                            + "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}",
                    "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "getCreditAlertList() "
                        + "onFailure : " + t.localizedMessage
            )
            emit(APIResponse.failure(HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null))
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Declared suspend, yet calling it only builds the flow; the request still runs lazily when
     * the flow is collected. Analytics events from this method use the manage_account_freeze
     * screen name instead of CM_SCREEN.
     */
    override suspend fun getCreditBureaus(): Flow<APIResponse<List<CreditProvider>>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(APIResponse.failure(-1, "No Internet", null))
            return@flow
        }
        val call = creditMonitoringApi.getCreditFreezeLinks()
        try {
            val creditFreezeResponse = call.execute()
            if (creditFreezeResponse.code() == 200 || creditFreezeResponse.code() == 204) {
                // The unchecked cast turns the nullable body into a non-null List; a 204 with no
                // body throws at this cast and is emitted through the catch branch as
                // HTTP_CLIENT_ERROR.
                val detail = creditFreezeResponse.body() as List<CreditProvider>
                emit(APIResponse.success(creditFreezeResponse.code(), detail))
            } else {
                McLog.d(
                    "CMRepositoryImpl", "getCreditFreezeLinks() "
                            + "onResponse error : " + creditFreezeResponse.errorBody()
                )
                emit(
                    APIResponse.failure(
                        creditFreezeResponse.code(),
                        Utils.getApiErrorMessage(creditFreezeResponse.errorBody()?.string()), null
                    )
                )
                // Here the body is closed before reportFailure, the reverse of the other methods;
                // reportFailure uses only the object's string form, so the order does not change
                // what is reported.
                closeErrorBody(creditFreezeResponse.errorBody())
                reportFailure(
                    "${creditFreezeResponse.code()}",
                    "${creditFreezeResponse.errorBody()}", "", call.request()
                        .url.toString(), "manage_account_freeze"
                )
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "getCreditFreezeLinks() "
                        + "onFailure : " + t.localizedMessage
            )
            emit(APIResponse.failure(HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null))
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), "manage_account_freeze"
            )
        }
    }

    /**
     * Reads the current lock status with no arguments; as with the other lock and enrollment
     * calls, HTTP errors are emitted without analytics and exceptions are reported.
     */
    override fun getCreditLockStatus():
            Flow<APIResponse<CreditLockStatusResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1,
                    "No Internet",
                    null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.fetchCreditLockStatus()
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                val creditStatusResponse = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        creditStatusResponse
                    )
                )
            } else {
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                closeErrorBody(response.errorBody())
            }
        } catch (e: Exception) {
            McLog.e(
                "CMRepositoryImpl", "Error while creditLockStatus\n"
                        + e.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR,
                    e.localizedMessage ?: "",
                    null
                )
            )
            reportFailure(
                "", e.message ?: "", "",
                call.request().url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Reads the onboarding authentication state for a session and returns the same
     * CMOnBoardingResponse type as postOnBoarding and verifyKBA, so collectors handle all three
     * results alike.
     */
    override fun getCreditMonitoringAuthStatus(sessionId: String):
            Flow<APIResponse<CMOnBoardingResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1,
                    "No Internet",
                    null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.getCreditMonitoringAuthStatus(sessionId)
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                val cmOnBoardingResponse = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        cmOnBoardingResponse
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "getCreditMonitoringAuthStatus() "
                            + "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                // Closed last, after the status and message have been emitted and reported.
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "getCreditMonitoringAuthStatus() "
                        + "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Fetches the credit report summary. Its data is the CreditReportResponse type that
     * getReportsBureau and getReportsForAllBureau take as input.
     */
    override fun getCreditReport(): Flow<APIResponse<CreditReportResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1, "No Internet", null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.creditReport()
        try {
            val response = call.execute()
            // A 204 emits a success with null data, which the report-based methods cannot use as
            // input.
            if (response.code() == 200 || response.code() == 204) {
                val creditReportResponse = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        creditReportResponse
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "getCreditReport() "
                            + "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "getCreditReport() " +
                        "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Reads the enrollment status; HTTP errors are both emitted and reported to analytics under
     * CM_SCREEN.
     */
    override fun getEnrollmentStatus():
            Flow<APIResponse<CreditMonitoringStatus>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1,
                    "No Internet",
                    null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.getCreditEnrollmentStatus()
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                val creditStatusResponse = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        creditStatusResponse
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "getEnrollmentStatus() "
                            + "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "getEnrollmentStatus() "
                        + "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Fetches three bureau payloads at once and merges the successful ones into a map keyed by
     * Feature name, each value rewritten by formatJsonResponse. The requests run as async children
     * of the coroutineScope argument on Dispatchers.IO, not as children of the collecting
     * coroutine, so cancelling the collector does not cancel them.
     */
    override fun getReportsBureau(
        creditReportResponse: CreditReportResponse,
        coroutineScope: CoroutineScope
    ): Flow<APIResponse<Map<String, String>>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(APIResponse.failure(-1, "No Internet", null))
            return@flow
        }

        // Starting value of errorCode, replaced only by a failing result's status; it is what the
        // failure carries when an exception stops processing before any result is checked.
        var errorCode = 101
        // Filled only by the loop below; its size after the loop decides whether the final emit is
        // a success or a failure.
        val map = mutableMapOf<String, String>()

        try {
            // All three requests start before any await, so they run in parallel and awaiting in
            // order only decides when results are read. If any await throws, the catch runs before
            // the loop, so the map stays empty and errorCode keeps its starting value.
            val oneBScoreAsync = coroutineScope.async(Dispatchers.IO) {
                oneBScoreAsync(this@CMRepositoryImpl, creditReportResponse)
            }
            val oneBReportAsync = coroutineScope.async(Dispatchers.IO) {
                oneBReportAsync(this@CMRepositoryImpl, creditReportResponse)
            }
            // Index 2 in the loop below depends on this call being third in the results list.
            val threeBReportAsync = coroutineScope.async(Dispatchers.IO) {
                threeBReportAsync(this@CMRepositoryImpl, creditReportResponse)
            }
            val results = listOf(
                oneBScoreAsync.await(),
                oneBReportAsync.await(),
                threeBReportAsync.await()
            )

            // Process Results
            for ((index, result) in results.withIndex()) {
                // A result counts only with a success status and a non-empty body, so an empty 200
                // body falls to the else branch and sets errorCode to 200.
                if (result.isSuccessful && !result.body().isNullOrEmpty()) {
                    when (index) {
                        // Each value is rewritten so that FactorText objects become arrays; a
                        // parse failure here throws out of the loop, and entries added earlier
                        // stay in the map.
                        0 -> map[Feature.ONE_B_SCORE.name] = formatJsonResponse(result.body() ?: "")
                        1 -> map[Feature.ONE_B_REPORT.name] = formatJsonResponse(result.body() ?: "")
                        2 -> map[Feature.THREE_B_SCORE.name] = formatJsonResponse(result.body() ?: "")
                    }
                } else {
                    // With several failures the last one in list order wins: a 404 for the score
                    // call and a 500 for the third call leave errorCode at 500.
                    errorCode = result.code()
                    closeErrorBody(result.errorBody())
                }
            }

        } catch (e: Exception) {
            // Exceptions are only logged here; processing continues to the final emit with
            // whatever the map holds.
            McLog.e(
                "CMRepositoryImpl", "Error while fetching 1B_SCORE/" +
                        "REPORT 3B_SCORE\n" + e.localizedMessage
            )
        }

        // Final Emit
        if (map.isNotEmpty()) {
            emit(APIResponse.success(HttpURLConnection.HTTP_OK, map))
        } else {
            // The failure carries the fixed user-facing message and the empty map, whichever
            // status caused it.
            emit(
                APIResponse.failure(
                    errorCode,
                    ERROR_MESSAGE_FOR_SCORE_RETRIEVAL_FAILURE,
                    map
                )
            )
        }
    }

    /**
     * Makes no connectivity check and no request itself; it hands the flow's collector, the map
     * argument (the same Map<String, String> shape that getReportsBureau emits) and this
     * repository to reportsForAllBureau, which decides what is emitted.
     */
    override fun getReportsForAllBureau(
        creditReportResponse: CreditReportResponse,
        response: Map<String, String>
    ): Flow<APIResponse<List<CreditBureauDetail>>> = flow {
        reportsForAllBureau(
            this,
            response,
            creditReportResponse,
            this@CMRepositoryImpl
        )
    }

    /**
     * Exchanges the blackBox string for a session by wrapping it in a SessionRequest.
     */
    override fun getSessionID(blackBox: String):
            Flow<APIResponse<SessionResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1,
                    "No Internet",
                    null
                )
            )
            return@flow
        }
        val sessionRequest = SessionRequest(blackBox)
        val call = creditMonitoringApi.getSessionID(sessionRequest)
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                // Declared nullable because a 204 or an empty body yields a null session inside a
                // success.
                val sessionResponse: SessionResponse? = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        sessionResponse
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "getSessionID() "
                            + "onResponse error : " + response.errorBody()
                )
                // On an HTTP error the failure carries SessionResponse(NO_SESSION) as its data, so
                // collectors receive a placeholder session; on an exception the data is null
                // instead.
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()),
                        SessionResponse(NO_SESSION)
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "getSessionID() " +
                        "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Posts the given request to the postAuthForMobileOTP endpoint, which is separate from the
     * creditVerifyOTP endpoint that verifyOTP and confirmOTPVerificationMethod both use.
     */
    override fun postAuthForMobileOTP(
        sessionId: String,
        creditVerifyOTPRequest: CreditVerifyOTPRequest
    ): Flow<APIResponse<CreditVerifyOTPResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1, "No Internet", null
                )
            )
            return@flow
        }
        // The sessionId is passed alongside the request body; neither is checked here.
        val call = creditMonitoringApi.postAuthForMobileOTP(sessionId, creditVerifyOTPRequest)
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                val creditVerifyOTPResponse = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        creditVerifyOTPResponse
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "postAuthForMobileOTP() "
                            + "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "postAuthForMobileOTP() " +
                        "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Submits onboarding data with the sessionId as a separate argument; success data is nullable
     * and is null on a 204.
     */
    override fun postOnBoarding(sessionId: String, request: CMOnBoardingRequest):
            Flow<APIResponse<CMOnBoardingResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1, "No Internet", null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.postOnBoarding(sessionId, request)
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                val cmOnBoardingResponse: CMOnBoardingResponse? = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        cmOnBoardingResponse
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "postOnBoarding() " +
                            "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "postOnBoarding() " +
                        "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Posts kbaVerifyRequest for the session and returns the same CMOnBoardingResponse type as
     * postOnBoarding, so collectors can treat both outcomes alike.
     */
    override fun verifyKBA(sessionId: String, kbaVerifyRequest: KBAVerifyRequest):
            Flow<APIResponse<CMOnBoardingResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1, "No Internet", null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.creditVerifyKBA(sessionId, kbaVerifyRequest)
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                val cmOnBoardingResponse: CMOnBoardingResponse? = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        cmOnBoardingResponse
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "verifyKBA() " +
                            "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "verifyKBA() " +
                        "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    /**
     * Posts an already built CreditVerifyOTPRequest; confirmOTPVerificationMethod reaches the same
     * endpoint but builds the request from ids.
     */
    override fun verifyOTP(
        sessionId: String, request: CreditVerifyOTPRequest
    ): Flow<APIResponse<CreditVerifyOTPResponse>> = flow {
        if (!isNetworkConnected(application)) {
            McLog.d("CMRepositoryImpl", "getCardDetailList No network")
            emit(
                APIResponse.failure(
                    -1, "No Internet", null
                )
            )
            return@flow
        }
        val call = creditMonitoringApi.creditVerifyOTP(sessionId, request)
        try {
            val response = call.execute()
            if (response.code() == 200 || response.code() == 204) {
                val creditVerifyOTPResponse = response.body()
                emit(
                    APIResponse.success(
                        response.code(),
                        creditVerifyOTPResponse
                    )
                )
            } else {
                McLog.d(
                    "CMRepositoryImpl", "verifyOTP() " +
                            "onResponse error : " + response.errorBody()
                )
                emit(
                    APIResponse.failure(
                        response.code(),
                        Utils.getApiErrorMessage(response.errorBody()?.string()), null
                    )
                )
                reportFailure(
                    "${response.code()}", "${response.errorBody()}", "", call.request()
                        .url.toString(), CM_SCREEN
                )
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        } catch (t: Exception) {
            McLog.e(
                "CMRepositoryImpl", "verifyOTP() " +
                        "onFailure : " + t.localizedMessage
            )
            emit(
                APIResponse.failure(
                    HTTP_CLIENT_ERROR, t.localizedMessage ?: "", null
                )
            )
            reportFailure(
                "", t.message ?: "", "", call.request()
                    .url.toString(), CM_SCREEN
            )
        }
    }

    companion object {
        /**
         * Used only by reportFailure's log line; the other log calls pass the class name as a
         * literal.
         */
        private const val TAG = "CMRepositoryImpl"
        /**
         * Screen name sent to analytics by every reporting method except getCreditBureaus.
         */
        private const val CM_SCREEN = "credit_monitoring"
        /**
         * Code for failures thrown before or during execute; it lies outside the 100 to 599 HTTP
         * status range, so it never matches a real status, and it is distinct from the -1 used for
         * no network.
         */
        private const val HTTP_CLIENT_ERROR = 1001
        /**
         * Session value placed in the failure data of getSessionID when the server answers with an
         * error status.
         */
        private const val NO_SESSION = "no_session"
        /**
         * The only message getReportsBureau uses when it ends with an empty map, whatever status
         * caused the failure.
         */
        private const val ERROR_MESSAGE_FOR_SCORE_RETRIEVAL_FAILURE =
            "Sorry, we\u2019re unable to find your credit score within our system."
    }
}
