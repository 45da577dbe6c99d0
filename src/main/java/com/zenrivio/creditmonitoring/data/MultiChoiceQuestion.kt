/*
 * Describes one multiple-choice question as its text, its id and a list of AnswerChoices read from
 * JSON.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The answerChoices key is camelCase, unlike the snake_case keys beside it, and defaults to an
 * empty list.
 */
@Parcelize
data class MultiChoiceQuestion(
        @SerializedName("question_text")
        var questionText:String? = null,
        @SerializedName("answerChoices")
        var answerChoices:ArrayList<AnswerChoices> = ArrayList<AnswerChoices>(),
        @SerializedName("question_id")
        var questionId:Long? = null
):Parcelable
