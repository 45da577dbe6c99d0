/*
 * Runs as an asynchronous action that fetches three A/B treatments from Split, stores them in app
 * state and then announces completion. run injects dependencies, gets the shared client with the
 * user's client id, builds an attribute map and arms a 12-second fallback timer. It then either
 * reads treatments at once or waits for SDK_READY. Each exit path publishes
 * SplitABTestInitializeSuccess: the ready path, the SDK's own ready timeout and the fallback
 * timer. So the event goes out even when no treatment was fetched, and the two timeout paths also
 * report an error code.
 */
package com.android.mcafee.abtest.split.action

import android.app.Application
import androidx.annotation.Keep
import com.android.mcafee.abtest.split.SplitABTestConstant
import com.android.mcafee.abtest.split.SplitSDK
import com.android.mcafee.abtest.split.dagger.SplitABTestComponentProvider
import com.android.mcafee.abtest.split.event.SplitABTestInitializeSuccess
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import javax.inject.Inject

@Keep
class SplitABTestInitAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    companion object {
        private const val TAG = "SplitABTestInitAction"
        private const val SPLIT_API_KEY = "SPLIT_API_KEY"
        /**
         * This is 12 000 ms, two seconds beyond the 10 000 ms READY_TIMEOUT that SplitSDK passes
         * to the SDK config.
         */
        private const val SPLIT_MAX_DURATION_IN_MILLIS = 12 * 1000L
    }
    @Inject
    lateinit var userInfoProvider: UserInfoProvider
    @Inject
    lateinit var mAppStateManager: AppStateManager
    @Inject
    lateinit var mConfigManager : ConfigManager

    private lateinit var mApiKey:String
    private lateinit var mCspClintId: String
    private lateinit var mAffId:String

    private fun getAffId(): String {
        return mAppStateManager.affId
    }

    /**
     * Reads all three flags in one getTreatments call with the same attributes and stores each
     * result as "on" or "off" in AppStateManager. A flag absent from the map gives null, and
     * Kotlin's null-safe equals then fails both comparisons, so the flag falls to the else branch
     * and is stored as off. Any other treatment string, such as "control", ends the same way.
     */
    fun getSplitTreatments(client:SplitClient ,attributes:Map<String,String> ){

        var treatments = client.getTreatments( mutableListOf<String>(SplitABTestConstant.AB_TEST_PLAN_COMPARISON_AFTER_EULA, SplitABTestConstant.AB_TEST_MCAFEE_PLUS_ADVANCE_PLAN
                , SplitABTestConstant.AB_TEST_HIGHER_PLAN_DISCOUNTED_PRICE),attributes)

        if( treatments[SplitABTestConstant.AB_TEST_PLAN_COMPARISON_AFTER_EULA].equals(SplitABTestConstant.SPLIT_PLAN_COMPARISON_ON)){
            McLog.d(TAG, "Split: AB_TEST_PLAN_COMPARISON_AFTER_EULA -> on")
            mAppStateManager.planComparisonPostEulaSplitTreatment = SplitABTestConstant.SPLIT_PLAN_COMPARISON_ON
        }else if( treatments[SplitABTestConstant.AB_TEST_PLAN_COMPARISON_AFTER_EULA].equals(SplitABTestConstant.SPLIT_PLAN_COMPARISON_OFF)){
            McLog.d(TAG, "Split: AB_TEST_PLAN_COMPARISON_AFTER_EULA -> off")
            mAppStateManager.planComparisonPostEulaSplitTreatment = SplitABTestConstant.SPLIT_PLAN_COMPARISON_OFF
        }else{
            McLog.d(TAG, "Split: AB_TEST_PLAN_COMPARISON_AFTER_EULA -> else")
            mAppStateManager.planComparisonPostEulaSplitTreatment = SplitABTestConstant.SPLIT_PLAN_COMPARISON_OFF
        }

        if( treatments[SplitABTestConstant.AB_TEST_MCAFEE_PLUS_ADVANCE_PLAN].equals(SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_ON)){
            McLog.d(TAG, "Split: AB_TEST_MCAFEE_PLUS_ADVANCE_PLAN -> on")
            // During data migration an "on" treatment is stored as off, so a migrating user always
            // ends with off for this flag.
            if (mAppStateManager.isDataMigrationFlow) {
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment = SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF
            } else {
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment = SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_ON
            }

        }else if( treatments[SplitABTestConstant.AB_TEST_MCAFEE_PLUS_ADVANCE_PLAN].equals(SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF)){
            McLog.d(TAG, "Split: AB_TEST_MCAFEE_PLUS_ADVANCE_PLAN -> off")
            mAppStateManager.mcafeePlusAdvancePlanSplitTreatment = SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF

        }else {
            McLog.d(TAG, "Split: AB_TEST_MCAFEE_PLUS_ADVANCE_PLAN -> else")
            mAppStateManager.mcafeePlusAdvancePlanSplitTreatment = SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF
        }

        // Compared against the advance-plan on/off constants, which hold the same strings; the
        // migration override applies here too.
        if( treatments[SplitABTestConstant.AB_TEST_HIGHER_PLAN_DISCOUNTED_PRICE].equals(SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_ON)){
            McLog.d(TAG, "Split: AB_TEST_HIGHER_PLAN_DISCOUNTED_PRICE -> on")
            if (mAppStateManager.isDataMigrationFlow) {
                mAppStateManager.higherPlanDiscountedPriceSplitTreatment = SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF
            } else {
                mAppStateManager.higherPlanDiscountedPriceSplitTreatment = SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_ON
            }

        }else if( treatments[SplitABTestConstant.AB_TEST_HIGHER_PLAN_DISCOUNTED_PRICE].equals(SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF)){
            McLog.d(TAG, "Split: AB_TEST_HIGHER_PLAN_DISCOUNTED_PRICE -> off")
            mAppStateManager.higherPlanDiscountedPriceSplitTreatment = SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF

        }else {
            McLog.d(TAG, "Split: AB_TEST_HIGHER_PLAN_DISCOUNTED_PRICE -> else")
            mAppStateManager.higherPlanDiscountedPriceSplitTreatment = SplitABTestConstant.SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF
        }
        //Notify with event about successful treatments fetched
        SplitABTestInitializeSuccess().publish()
    }


    /**
     * Fallback for when neither SDK event arrives within 12 s: it reports code -3 and still
     * publishes the success event, leaving AppStateManager's treatment values untouched.
     */
    val mTimeOutRunnable = Runnable {
        McLog.i(SplitABTestInitAction.TAG, "Split: SDK READY timeout so making to default and failing")
        postError("-3", "Split SDK Init Timeout occurred")
        SplitABTestInitializeSuccess().publish()
    }

    public fun postError(errorCode:String,message: String){
        SplitSDK.postFailure(errorCode,message)
    }

    override fun run() {
        super.run()

        // The application must implement SplitABTestComponentProvider or the cast throws, and
        // injection has to come before the reads below because the lateinit fields are unset until
        // then.
        val component = (this.application as SplitABTestComponentProvider).getSplitABTestComponent()
        component.inject(this)
        mApiKey = mConfigManager.getString(SPLIT_API_KEY,"")
        mCspClintId = mAppStateManager.cspClientId


        // The client id becomes the Split key that treatments are evaluated for; a cached client
        // keeps the key it was built with.
        var client: SplitClient = SplitSDK.getClient(mCspClintId,mApiKey,application.getApplicationContext())

        mAffId = getAffId()

        val attributes = mapOf(
            "affid" to mAffId,
            "deviceLocale" to userInfoProvider.culture)


        McLog.d(SplitABTestInitAction.TAG, "affid:${attributes.get("affid")} ; package_id: ${attributes.get("package_id")}")
        McLog.d(SplitABTestInitAction.TAG, "deviceLocale:${attributes.get("deviceLocale")}")

        // The timer is armed before readiness is checked so every branch below can cancel it;
        // removeCallbacks matches the same Runnable instance held in mTimeOutRunnable.
        val handlerWorker = BackgroundWorker.getHandler()

        //Start the timer
        handlerWorker.postDelayed(mTimeOutRunnable, SPLIT_MAX_DURATION_IN_MILLIS)

        // When the client is already ready, the timer is cancelled first so it cannot also fire,
        // and treatments are then read on this thread.
        if(client.isReady){
            McLog.d(SplitABTestInitAction.TAG, "Split: SDK is ready so doing getTreatment")
            handlerWorker.removeCallbacks(mTimeOutRunnable)
            getSplitTreatments(client,attributes)
        }else {
            McLog.d(SplitABTestInitAction.TAG, "Split: SDK is not ready to doing SDK READY")
            // Otherwise reading waits for SDK_READY; the callback cancels the fallback timer
            // before reading and reuses the captured attribute map.
            client.on(
                SplitEvent.SDK_READY,
                object : SplitEventTask() {
                    override fun onPostExecution(client: SplitClient) {
                        handlerWorker.removeCallbacks(mTimeOutRunnable)
                        McLog.d(SplitABTestInitAction.TAG, "Split: SDK ready listener is invoked so getting treatment")
                        getSplitTreatments(client,attributes)
                    }
                }
            )
        }

        // Registered in both branches. On the SDK's own ready timeout it cancels the fallback,
        // publishes the success event without reading treatments, then reports code -1.
        client.on(
            SplitEvent.SDK_READY_TIMED_OUT,
            object : SplitEventTask() {
                override fun onPostExecution(client: SplitClient) {
                    McLog.d(SplitABTestInitAction.TAG, "Split: SDK setup timeout")
                    handlerWorker.removeCallbacks(mTimeOutRunnable)
                    SplitABTestInitializeSuccess().publish()
                    postError("-1", "Split SDK Ready Timeout occurred")
                }
            }
        )
    }
}
