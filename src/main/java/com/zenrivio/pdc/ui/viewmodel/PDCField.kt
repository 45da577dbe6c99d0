/*
 * Holds one editable form field: resource ids for its title, hint and icon, its current text, and
 * the rules that limit it, validate it and describe its errors. Validation calls the supplied
 * fieldValidator, and error text comes from PDCFieldConstraint. newField returns an updated copy,
 * so a holder can replace the field instead of changing it in place.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PDCField(@StringRes val title: Int = -1 ,
                    @StringRes val hint: Int = -1,
                    var value : String, //Entered Value
                    @DrawableRes val postFixIcon : Int = -1,
                    var isFieldMandatory : Boolean = true,
                    val fieldConstraint: PDCFieldConstraint,
                    val fieldValidator: (String) -> Boolean ){

    /**
     * Ids of zero or below, including the default -1, count as no resource and give an empty
     * string.
     */
    fun getHint(resources: Resources) : String = if (hint >0) resources.getString(hint) else ""

    fun getTitle(resources: Resources) : String = if (title >0) resources.getString(title) else ""

    fun getErrorString(resources: Resources, includeTitle: Boolean) : String{
        val fieldName = if (includeTitle) resources.getString(title)  else null
        return fieldConstraint.getErrorString(resources, value, fieldName)
    }

    /**
     * Cuts the input to maxLength only when maxLength is positive. For example, with a limit of 5,
     * "abcdefg" becomes "abcde". The stored value is left unchanged.
     */
    fun getUpdatedValue(value: String): String {
        return if ((fieldConstraint.maxLength > 0) && (value.length > fieldConstraint.maxLength)) {
            value.substring(0, fieldConstraint.maxLength)
        } else {
            value
        }
    }

    /**
     * The validator sees the trimmed text, so an input of "  " is checked as an empty string.
     */
    fun isValid() = fieldValidator(value.trim())

    fun newField(newValue: String = value): PDCField {
        return copy(value = newValue)
    }


}
