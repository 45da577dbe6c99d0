/*
 * Supplies icon, color and text for each card category and accepts replacement Resources;
 * CategoryUIDetails bundles these with a field-by-field comparison.
 */
package com.android.mcafee.dashboard.interfaces

import android.content.res.Resources
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardItemColor

interface DashboardCommonDetails {
    data class CategoryUIDetails (val category: CardCategory,
                                  val cardDrawable: CardDrawable,
                                  val cardItemColor: CardItemColor,
                                  val text: String) {
        /**
         * Null never matches; drawable and color go through their own isSame, so results may
         * differ from data-class equals.
         */
        fun isSame (other : CategoryUIDetails?) : Boolean {
            if(null == other)
                return false
            return category == other.category
                    && cardDrawable.isSame(other.cardDrawable)
                    && cardItemColor.isSame(other.cardItemColor)
                    && text == other.text
        }

        /**
         * Omits the color, so details differing only in color print alike.
         */
        override fun toString(): String {
            return "CategoryUI[$category,$cardDrawable,$text]"
        }
    }

    fun getCategoryDetails(category: CardCategory) : CategoryUIDetails

    fun updateResources(resources: Resources)
}
