package com.zenrivio.creditmonitoring.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Data class holds response data of a CM (credit monitoring) on boarding request.
 *
 * @property authenticationFlow the authentication flow value.
 * @property multiChoiceQuestion contains list of multiple choice questions.
 */
@Parcelize
data class CMOnBoardingResponse(
    @SerializedName("authentication_flow")
    var authenticationFlow: String? = null,
    @SerializedName("multi_choice_question")
    var multiChoiceQuestion: ArrayList<MultiChoiceQuestion> = ArrayList()
) : Parcelable
