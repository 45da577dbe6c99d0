/*
 * Carries one question and one answer choice, each as an id and a text, read from JSON by Gson.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a missing JSON key leaves its field null.
 */
@Parcelize
data class CreditVerifyOTPResponse(
    @SerializedName("question_id")
    var questionId:Long? = null,
    @SerializedName("question_text")
    var questionText:String? = null,
    @SerializedName("answer_choice_id")
    var answerChoiceId:Long? = null,
    @SerializedName("answer_choice_text")
    var answerChoiceText:String? = null
): Parcelable
