/*
 * Holds one carousel item: a title, an optional description, a drawable image and an order that
 * defaults to Integer.MAX_VALUE.
 */
package com.zenrivio.billingui

import androidx.annotation.DrawableRes
import com.zenrivio.sdk.billingui.R

data class CarouselViewData(
        val title: CharSequence,
        val desc: String = "",
        @DrawableRes val imgRes: Int = R.drawable.ic_success,
        val order: Int = Integer.MAX_VALUE
)
