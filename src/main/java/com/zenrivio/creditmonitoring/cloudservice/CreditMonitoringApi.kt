/*
 * Declares the Retrofit endpoints for credit monitoring: session creation, enrolment by type,
 * credit lock, reports, freeze links, alerts, and the onboarding and identity checks (OTP and
 * KBA). Each method returns an unexecuted Call, so the caller chooses whether to run it
 * synchronously or queue it. Session-scoped calls take the session id as a path segment rather
 * than in the body. Paths that start with a slash resolve from the host root of the injected base
 * URL.
 */
package com.zenrivio.creditmonitoring.cloudservice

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CreditMonitoringApi {

    /**
     * Creates a credit session; the onboarding and auth calls below put a session id into their
     * paths.
     */
    @POST("/identity/v1/credit/session")
    fun getSessionID(@Body session:SessionRequest): Call<SessionResponse>

    /**
     * Three methods hit this same PUT path: this one, nonCreditLoanPayDayLoanEnroll and
     * creditLockEnroll. They differ only in the type segment passed, and Call<Void> means only the
     * HTTP status carries the result.
     */
    @PUT("/identity/v1/credit/enroll/{type}")
    fun creditMonitorEnroll(@Path("type") monitoringType:String): Call<Void>

    @PUT("/identity/v1/credit/enroll/{type}")
    fun nonCreditLoanPayDayLoanEnroll(@Path("type") alertEnrollType:String): Call<Void>

    /**
     * Uses POST on a separate alerts path, unlike the PUT enrolment calls above.
     */
    @POST("/identity/v1/credit/alerts/enroll/{type}")
    fun creditEnhancedAlertsEnroll(@Path("type") enrollType:String): Call<Void>

    @PUT("/identity/v1/credit/enroll/{type}")
    fun creditLockEnroll(@Path("type") enrollType:String): Call<Void>

    /**
     * Sends the desired lock state in a PATCH body; fetchCreditLockStatus reads the current state
     * from the same path with GET.
     */
    @PATCH("/identity/v1/credit/lock")
    fun changeCreditLockUnLock(@Body request:CreditLockStatusRequest): Call<CreditLockUnLockResponse>

    @GET("/identity/v1/credit/lock")
    fun fetchCreditLockStatus():Call<CreditLockStatusResponse>

    @GET("/identity/v1/credit/report")
    fun creditReport():Call<CreditReportResponse>

    @GET("/identity/v1/credit-freeze-links")
    fun getCreditFreezeLinks(): Call<List<CreditProvider>>

    @GET("/identity/v1/credit/enrolment/status")
    fun getCreditEnrollmentStatus(): Call<CreditMonitoringStatus>

    @GET("/identity/v1/credit/alerts")
    fun getCreditAlerts():Call<CreditAlertListResponse>

    @GET("/identity/v1/credit/alerts/{alert_id}/detail")
    fun getCreditAlertDetails(@Path("alert_id") alertId:String):Call<CreditAlertDetailResponse>

    @GET("/identity/v1/credit/{credit_session_id}/auth")
    fun getCreditMonitoringAuthStatus(@Path("credit_session_id") creditSessionId:String):Call<CMOnBoardingResponse>

    @POST("/identity/v1/credit/{session_id}/onboarding")
    fun postOnBoarding(@Path("session_id") sessionId:String, @Body onBoardingRequest: CMOnBoardingRequest): Call<CMOnBoardingResponse>

    @POST("/identity/v1/credit/{session_id}/auth")
    fun postAuthForMobileOTP(@Path("session_id") sessionId:String, @Body authRequest: CreditVerifyOTPRequest): Call<CreditVerifyOTPResponse>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of the host root.
     */
    @POST("identity/v2/credit/{session_id}/auth/KBA")
    fun creditVerifyKBA(@Path("session_id") sessionId:String,@Body request: KBAVerifyRequest): Call<CMOnBoardingResponse>

    @POST("/identity/v2/credit/{session_id}/auth/OTP")
    fun creditVerifyOTP(@Path("session_id") sessionId:String,@Body request: CreditVerifyOTPRequest): Call<CreditVerifyOTPResponse>
}
