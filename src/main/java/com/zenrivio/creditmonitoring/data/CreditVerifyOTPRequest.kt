/*
 * Carries a question's answer choice, a one-time code and a credit session id, which Gson writes
 * under snake_case keys.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a caller can set any subset of them.
 */
@Parcelize
data class CreditVerifyOTPRequest(
    @SerializedName("question_id")
    var questionId: Long? = null,
    @SerializedName("answer_choice_id")
    var answerChoiceId: Long? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("credit_session_id")
    var creditSessionId: String? = null
) : Parcelable {

}
