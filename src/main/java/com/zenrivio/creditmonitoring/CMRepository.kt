/*
 * Declares the credit monitoring data operations: bureau lookup, sessions, onboarding, OTP and KBA
 * identity checks, alerts, enrollment status, reports and credit lock. Every call returns a Flow
 * of APIResponse, so results arrive as emissions the caller collects. Only getCreditBureaus is
 * also suspend. The onboarding and verification calls take a sessionId string. Reports take three
 * steps, each feeding the next: getCreditReport, getReportsBureau, getReportsForAllBureau.
 */
package com.zenrivio.creditmonitoring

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
import com.zenrivio.creditmonitoring.data.SessionResponse
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusRequest
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusResponse
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockUnLockResponse
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface CMRepository {
    /**
     * Because it is suspend, this call can only be made from a coroutine, even before its Flow is
     * collected.
     */
    suspend fun getCreditBureaus(): Flow<APIResponse<List<CreditProvider>>>
    fun postOnBoarding(
        sessionId: String, request: CMOnBoardingRequest
    ): Flow<APIResponse<CMOnBoardingResponse>>

    fun getSessionID(blackBox: String): Flow<APIResponse<SessionResponse>>
    fun postAuthForMobileOTP(sessionId: String, creditVerifyOTPRequest: CreditVerifyOTPRequest): Flow<APIResponse<CreditVerifyOTPResponse>>
    fun verifyOTP(
        sessionId: String,
        request: CreditVerifyOTPRequest
    ): Flow<APIResponse<CreditVerifyOTPResponse>>

    /**
     * The question and answer-choice IDs are numeric here, whereas alert IDs elsewhere are
     * strings.
     */
    fun confirmOTPVerificationMethod(
        sessionId: String,
        questionId: Long,
        answerChoiceId: Long
    ): Flow<APIResponse<CreditVerifyOTPResponse>>

    /**
     * Returns CMOnBoardingResponse, the same type as postOnBoarding and
     * getCreditMonitoringAuthStatus, so one handler type covers all three.
     */
    fun verifyKBA(
        sessionId: String,
        kbaVerifyRequest: KBAVerifyRequest
    ): Flow<APIResponse<CMOnBoardingResponse>>

    fun getCreditAlertList(): Flow<APIResponse<CreditAlertListResponse>>
    fun getCreditAlertDetails(alertId: String): Flow<APIResponse<CreditAlertDetailResponse>>
    /**
     * Yields the body as a raw String rather than a parsed CreditAlertDetailResponse.
     */
    fun getCreditAlertDetailsFromUrl(url: String): Flow<APIResponse<String>>
    fun getCreditMonitoringAuthStatus(sessionId: String): Flow<APIResponse<CMOnBoardingResponse>>
    fun getEnrollmentStatus(): Flow<APIResponse<CreditMonitoringStatus>>
    fun getCreditReport(): Flow<APIResponse<CreditReportResponse>>
    /**
     * Returns a map of bureau bodies keyed by Feature name, which getReportsForAllBureau takes as
     * its response argument.
     */
    fun getReportsBureau(
        creditReportResponse: CreditReportResponse,
        coroutineScope: CoroutineScope
    ): Flow<APIResponse<Map<String, String>>>

    /**
     * Pass the same CreditReportResponse that was given to getReportsBureau, together with the map
     * that call emitted.
     */
    fun getReportsForAllBureau(
        creditReportResponse: CreditReportResponse,
        response: Map<String, String>
    ): Flow<APIResponse<List<CreditBureauDetail>>>
    /**
     * The Void payload means success or failure carries no body to read.
     */
    fun enrollCreditMonitorType(enrollType: String): Flow<APIResponse<Void>>
    fun enrollCreditEnhancedAlerts(enrollType: String): Flow<APIResponse<Void>>
    fun enrollCreditLockType(enrollType: String): Flow<APIResponse<Void>>
    fun getCreditLockStatus(): Flow<APIResponse<CreditLockStatusResponse>>

    /**
     * The request is of the status request type, but the result is CreditLockUnLockResponse, not
     * the status response.
     */
    fun doCreditLockUnLock(creditLockStatusRequest: CreditLockStatusRequest): Flow<APIResponse<CreditLockUnLockResponse>>
    fun enrollNonCreditPayDayLoanType(enrollType: String): Flow<APIResponse<Void>>
}
