package com.zenrivio.billingui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.google.android.gms.internal.play_billing.zze
import com.zenrivio.billing.impl.google.GoogleBillingConnection
import com.zenrivio.billingui.fragment.ComparePlanFragment
import com.zenrivio.billingui.fragment.SubscriptionLegalFragment
import com.zenrivio.sdk.billingui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurchaseTest {

    /**
     * Behind the licence check, the purchase entry (as My account's Subscribe builds it) opens the
     * plan comparison: plans from the cloud's catalog (their names and VPN data limits from its plan answers), prices from the Play Store's product details.
     * A yearly plan is bought; Play answers unpaid, and the purchase that the test's own call then
     * delivers is not registered (the in-app purchase registration needs the app's CSP key, which
     * the build hides), so the app asks the user to verify the subscription.
     */
    @Test
    fun aPurchaseIsNotRegistered() {
        val cloud = StartApp.cloud(File("target/purchase-test-cloud.log"))
        try {
            BehindLicence.run(null)
            playStore()
            StartApp.phone(false)
            Command.publish(SyncProductFeaturesEvent())
            val config = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mConfigManager
            val end = System.currentTimeMillis() + 30000
            while (config.getString("INAPP_PURCHASE_CATALOG", "").isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50)
            }
            val activity = StartApp.startActivity("mfe-pps:///launchPurchase/settings", 0)
            waitFor(activity, 60) { StartApp.visibleText(activity.window.decorView).any { it.startsWith("Subscribe $") } }
            val compare = StartApp.visibleText(activity.window.decorView)
            assertEquals(ComparePlanFragment::class.java.name, destination(activity))
            assertTrue(compare.toString(), compare.contains("Subscribe $89.99 per year ($7.50 per month)"))
            assertTrue(compare.toString(), compare.containsAll(listOf("Basic", "Advanced")))
            assertTrue(compare.toString(), compare.containsAll(listOf("Monthly price", "Device protected")))

            activity.findViewById<View>(R.id.text_subscribe_year).performClick()
            waitFor(activity, 30) { StartApp.visibleText(activity.window.decorView).contains("You pay $89.99 per year.") }
            assertEquals(SubscriptionLegalFragment::class.java.name, destination(activity))
            activity.findViewById<View>(R.id.subscribe).performClick()
            StartApp.idle(activity, 5)
            assertEquals(null, ShadowDialog.getLatestDialog())

            GoogleBillingConnection.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                mutableListOf(Purchase(PURCHASE, "")))
            waitFor(activity, 30) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = StartApp.visibleText(ShadowDialog.getLatestDialog().window!!.decorView)
            assertTrue(dialog.toString(), dialog.contains("Example Guard could not verify your subscription."))
        } finally {
            cloud.destroy()
        }
    }

    companion object {
        val PRODUCTS = listOf("basic" to 3999, "advanced" to 8999).flatMap { (plan, cents) ->
            listOf("monthly" to "P1M", "yearly" to "P1Y").map { (length, period) ->
                val micros = if (period == "P1M") cents * 1000L else cents * 10000L
                "${plan}_$length" to """{"productId":"${plan}_$length","type":"subs","title":"$plan $length","name":"$plan",
                    "description":"","skuDetailsToken":"token","subscriptionOfferDetails":[{"basePlanId":"$length",
                    "offerIdToken":"offer-${plan}_$length","offerTags":[],"pricingPhases":[{"formattedPrice":"$${micros / 1000000}.${micros / 10000 % 100}",
                    "priceAmountMicros":$micros,"priceCurrencyCode":"USD","billingPeriod":"$period","billingCycleCount":0,"recurrenceMode":1}]}]}"""
            }
        }.toMap()

        const val PURCHASE = """{"orderId":"GPA.1234-5678","packageName":"com.android.mcafee","productId":"advanced_yearly",
            "purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"purchase-token","autoRenewing":true,"acknowledged":false}"""

        /**
         * Robolectric's device gets the Play Store's billing service: the test's product details,
         * and no purchases (a purchase only comes from the test's own call).
         */
        fun playStore() {
            val app = RuntimeEnvironment.getApplication()
            val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
            val play = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
            shadowOf(app.packageManager).addServiceIfNotPresent(play)
            shadowOf(app.packageManager).addIntentFilterForService(play, IntentFilter(bind.action))
            val binder = Binder()
            val service = Proxy.newProxyInstance(zze::class.java.classLoader, arrayOf(zze::class.java)) { _, method, args ->
                when {
                    method.name == "asBinder" -> binder
                    method.name == "zzl" -> bundleOf("RESPONSE_CODE" to 0, "DETAILS_LIST" to ArrayList(
                        (args[3] as Bundle).getStringArrayList("ITEM_ID_LIST")!!.mapNotNull { PRODUCTS[it] }))
                    method.name == "zzj" -> bundleOf("RESPONSE_CODE" to 0, "INAPP_PURCHASE_ITEM_LIST" to arrayListOf<String>(),
                        "INAPP_PURCHASE_DATA_LIST" to arrayListOf<String>(), "INAPP_DATA_SIGNATURE_LIST" to arrayListOf<String>())
                    method.returnType == Int::class.javaPrimitiveType -> 0
                    method.returnType == Bundle::class.java -> bundleOf("RESPONSE_CODE" to 0)
                    else -> null
                }
            } as IInterface
            binder.attachInterface(service, "com.android.vending.billing.IInAppBillingService")
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(play), play, binder)
        }
    }
}
