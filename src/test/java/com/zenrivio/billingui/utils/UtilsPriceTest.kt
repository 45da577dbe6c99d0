package com.zenrivio.billingui.utils

import android.app.Application
import com.zenrivio.sdk.billing.models.ProductDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsPriceTest {

    @Test
    fun introductoryPriceIsShownExceptInRupees() {
        val usd = ProductDetail(
            sku = "advanced_yearly", type = "subs", price = "$89.99",
            priceCurrencyCode = "USD", introductoryPrice = "$39.99"
        )
        assertEquals("$39.99", Utils.getPrice(usd))
        assertEquals("$89.99", Utils.getPrice(usd.copy(introductoryPrice = "")))
        val inr = usd.copy(price = "₹1,499", priceCurrencyCode = "INR", introductoryPrice = "₹599")
        assertEquals("₹1,499", Utils.getPrice(inr))
    }
}
