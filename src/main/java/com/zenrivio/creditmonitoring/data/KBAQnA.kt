/*
 * Pairs a question id with the id of the chosen answer choice, under snake_case JSON keys.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class KBAQnA(
        @SerializedName("question_id")
        var questionId:Long? = null,
        @SerializedName("answer_choice_id")
        var answerChoiceId:Long? = null
):Parcelable
