/*
 * Wraps a list of KBAQnA id pairs, serialised under the key multi_choice_question.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The list defaults to empty when none is given.
 */
@Parcelize
data class KBAVerifyRequest(
        @SerializedName("multi_choice_question")
        var multiChoiceQuestion: List<KBAQnA> = ArrayList<KBAQnA>()
): Parcelable
