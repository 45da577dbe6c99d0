/*
 * Calls the status service and reports through liveData whether the call succeeded, as a Boolean
 * under the Bundle key isSmbApi. On success it stores the business name and publishes an analytics
 * event with the plan code and classification. It also marks a subscription when the
 * classification is SMALLBUSINESS.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import android.os.Bundle
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.smb.cloudservice.SMBService
import com.android.mcafee.smb.cloudservice.model.SMBResponseData
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Status API call class
 */
class ActionSMBStatusAPI(
    application: Application, event: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, event) {

    companion object {
        const val TAG = "ActionSMBStatusAPI"
    }

    //inject cloud service
    @Inject
    lateinit var smbService: SMBService

    @Inject
    lateinit var appStateManager: AppStateManager

    override fun run() {
        super.run()
        //inject cloud service
        (application as SMBComponentProvider).getSMBComponent().inject(this)
        smbService.getSMBStatus(object : SMBService.OnSMBEntitlementInterface {
            // On error only the false flag is posted; nothing is stored and no analytics event is
            // sent.
            override fun onError(code: Int, message: String) {
                McLog.d(TAG, "smb api is failed")
                liveData.postValue(Bundle().apply { putBoolean("isSmbApi", false) })
            }

            override fun onSuccess(body: SMBResponseData?) {
                var smbEntitlement = false
                McLog.d(TAG, "smb api is success")
                liveData.postValue(Bundle().apply { putBoolean("isSmbApi", true) })
                // A null body or null businessName is stored as an empty string.
                appStateManager.smbBuisnessName = body?.businessName?.toString() ?: ""

                // Kotlin's toString on a null gives the text "null", so a missing body or field
                // reaches analytics as "null".
                var planCodeStr = body?.planCode.toString()
                var planClassification = body?.planClassification.toString()

                sendPlanAnalytics(planCode = planCodeStr, planClassification = planClassification)

                // contentEquals is an exact, case-sensitive match; a null body or classification
                // counts as no match.
                if (body?.planClassification?.contentEquals("SMALLBUSINESS") == true){
                    smbEntitlement = true
                }else{
                    smbEntitlement = false
                }
               // The flag is only ever set to true here, so a plan that does not match leaves the
               // stored value as it was.
               if(smbEntitlement){
                   appStateManager.isSmbSubscription = true
               }
            }

        })
    }

    /**
     * Publishes one analytics event with four parameters: the user role from appStateManager, the
     * plan code and classification passed in, and a userAttribute entry whose value is its own key
     * name.
     */
    private fun sendPlanAnalytics(planCode: String, planClassification: String) {
        var params = HashMap<String, Any>()
        var user_role = appStateManager.userRole

        params.put("userAttribute", "userAttribute");
        params.put("user_role", user_role);
        params.put("plan_code", planCode);
        params.put("plan_classification", planClassification);

        SendAnalyticsEvent(params).publish()
    }

}
