package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One answer of a multiple choice verification question.
 */
@Parcelize
data class AnswerChoices(
    @SerializedName("answer_choice_text")
    var answerChoiceText: String? = null,
    @SerializedName("answer_choice_id")
    var answerChoiceId: Long? = null
) : Parcelable
