/*
 * Runs the initialize handshake that obtains a feature code and reports the outcome as events on
 * the command bus. If a feature code is already stored, initialize() publishes
 * EventInitializeSuccess at once; otherwise, with network present, it publishes
 * GetCSPTokenForInitializeApi and stops there. The request itself only happens in
 * onCSPSecurityTokenReceived, which passes the token headers to invokeInitializeApi. That method
 * gathers device and attribution data and calls InitializeApi asynchronously. It then either saves
 * a valid response through ExternalDataProvider and publishes success, or publishes
 * EventInitializeFailure plus an ErrorActionAnalytics record. The stored feature code therefore
 * decides whether later initialize() calls reach the network.
 */
package com.android.mcafee.activation.initialize

import android.content.Context

import com.android.mcafee.activation.common.DeviceUtils
import com.android.mcafee.activation.initialize.cloudservice.InitializeApi
import com.android.mcafee.activation.initialize.events.EventInitializeFailure
import com.android.mcafee.activation.initialize.events.EventInitializeSuccess
import com.android.mcafee.activation.initialize.events.GetCSPTokenForInitializeApi
import com.android.mcafee.activation.initialize.utils.ActivationParams
import com.android.mcafee.activation.initialize.utils.GAInstallReferrerParser
import com.android.mcafee.activation.initialize.utils.ResponseModel
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class InitializeManagerImpl(
    private val context: Context,
    private val service: InitializeApi,
    private val dataProvider: ExternalDataProvider
) : InitializeManager {

    companion object {
        private const val TAG = "InitializeManager"
    }

    /**
     * Only publishes a command and returns nothing; the flow resumes when
     * onCSPSecurityTokenReceived is called with the headers.
     */
    private fun fetchCSPSecurityToken() {
        McLog.d(TAG, "fetchCSPSecurityToken called")
        Command.publish(GetCSPTokenForInitializeApi())
    }

    /**
     * A null result makes initialize() publish its success event without activation params.
     */
    private fun getInitializeActivationParams(): ActivationParams? {
        return dataProvider.getInitializeActivationParam()
    }

    /**
     * getString throws JSONException when feature_code is missing, and onResponse catches it.
     * optString returns an empty string for an absent csp_client_id or next_action.
     * activation_params is kept only when it is a JSON object. For {"feature_code":"F1"} the model
     * holds F1, two empty strings and null params.
     */
    private fun parseResponse(jsonObject: JSONObject): ResponseModel {
        var activationParams: ActivationParams? = null
        val activationParamsJsonObject = jsonObject.optJSONObject("activation_params")
        activationParamsJsonObject?.let {
            activationParams = ActivationParams(activationParamsJsonObject.toString())
        }
        val featureCode = jsonObject.getString("feature_code")
        val cspClientId = jsonObject.optString("csp_client_id")
        val nextAction= jsonObject.optString("next_action")
        val responseModel = ResponseModel(featureCode,cspClientId,nextAction,activationParams)
        return responseModel
    }

    private fun getDefaultAffId() : String {
        return dataProvider.getDefualtAffId()
    }

    /**
     * Attribution comes from exactly one source: a data migration takes precedence, then phone
     * verification, then the install referrer. When none applies, only the default affId is sent
     * and the other utm fields stay null.
     */
    private fun invokeInitializeApi(headerMap: Map<String, String>) {
        // The network may have dropped since initialize() checked it; failure is published with
        // code -1 and no request is made.
        if(!OkhttpUtils.isNetworkConnected(context)) {
            McLog.d(TAG, "invokeInitializeApi No network")
            Command.publish(EventInitializeFailure("-1","No Internet"))
            return
        }
        McLog.d(TAG, "invokeInitializeApi called")
        var cspClientId: String? = dataProvider.getCSPClientId()
        McLog.d(TAG, "invokeInitializeApi cspClientId:$cspClientId")
        // A missing CSP client id is sent as an empty string rather than aborting; deviceId below
        // reads the id again with the same empty fallback.
        if (cspClientId == null) {
            McLog.w(TAG, "invokeInitializeApi cspClientId is null, should not be null. making it as empty and proceeding")
            cspClientId = ""
        }
        val deviceType = dataProvider.getDeviceType()
        val platform = DeviceUtils.getPlatform(dataProvider.getDeviceOs())
        val version = DeviceUtils.getOSVersion()
        val appversion = DeviceUtils.getAppVersion(context)
        McLog.d(TAG, "invokeInitializeApi: type:" + deviceType
                + ", os:" + platform
                + ", version:" + version)

        var flow:String? = null
        var affId : String ?= getDefaultAffId()
        var utmContent:String? = null
        var utmMdeium :String? = null
        var utmCampaign:String? = null
        var utmSource:String? = null
        var extHardWareId : String? = null

        // Migration sends the flow from getFlow(true), the stored affId and the migrated hardware
        // id; extHardWareId stays null in the other two branches.
        if(dataProvider.isDataMigrationFlow()) {
            flow = dataProvider.getFlow(true)
            affId = dataProvider.getAffId().toString()
            extHardWareId = dataProvider.getMigratedHardwareId().toString()
        }else{
            if(dataProvider.isPhoneVerificationFlow()){
                affId =  dataProvider.getAffId().toString()
                flow = "code"
                // With activation code 123 and affid 42 this yields {"code":"123","affid":"42"},
                // which is sent as utmContent.
                val jsonString = "{\"code\":\"${dataProvider.getActivationCode()}\",\"affid\":\"${affId}\"}"
                McLog.d(TAG,"invokeInitializeApi: jsonString:" + jsonString)
                utmContent =  jsonString
            }else{
                val installReferrerDetail = dataProvider.getGAInstallReferrerDetail()
                // An empty or missing referrer, or one the parser marks organic, leaves the
                // default affId and null utm fields.
                if(installReferrerDetail != null && installReferrerDetail.installReferrer.isNotEmpty()) {
                    val utmContentMap = GAInstallReferrerParser(installReferrerDetail.installReferrer)
                    if(!utmContentMap.isOrganicInstall) {
                        flow = utmContentMap.utmContentMap.get("flow")
                        // A referrer without affid falls back to the default affId rather than
                        // null.
                        affId = utmContentMap.utmContentMap.get("affid") ?: getDefaultAffId()
                        utmContent = utmContentMap.utmContent
                        utmMdeium = utmContentMap.utmMedium
                        utmCampaign = utmContentMap.utmCampaign
                        utmSource = utmContentMap.utmSource
                    }
                }
            }
        }
        var machineName = dataProvider.getMachineName()
        // Only a non-null machine name is sanitized and null passes through, whereas model and
        // manufacturer are always sanitized.
        machineName = if (machineName != null) DeviceUtils.sanitizeValue(machineName) else machineName
        val model = DeviceUtils.sanitizeValue(DeviceUtils.getModel())

        // toMutableMap gives the API its own copy of the headers. The call is enqueued, so nothing
        // is returned here and the result arrives on one of the two callbacks below.
        service.initialize(
            headerMap =  headerMap.toMutableMap(),
            applicationId =  dataProvider.getAppID(),
            cspClientId =  cspClientId,
            buildProductVersion =  "1.0",
            storeAppId =  context.packageName,
            appVersion =  appversion,
            local =  dataProvider.getCulture(),
            deviceType =  deviceType,
            deviceOSVersion =  version,
            deviceOSPlatform =  platform,
            deviceOSApiLevel =  DeviceUtils.getOSAPILevel().toString(),
            deviceName =  machineName,
            deviceManufacturerModel =  model,
            deviceManufacturerName =  DeviceUtils.sanitizeValue(DeviceUtils.getManufacturerName()),
            deviceHardwareId =  extHardWareId,
            deviceId =  DeviceUtils.getDeviceId(dataProvider.getCSPClientId()?:""),
            utmFlowId = flow,
            utmAffId = affId,
            utmContent = utmContent,
            utmMedium = utmMdeium,
            utmSource = utmSource,
            utmCampaign = utmCampaign
        ).enqueue(object : retrofit2.Callback<ResponseBody> {
            // A transport failure has no HTTP code, so the error code is empty and the message
            // falls back to "Internet Failure". The request fields are rebuilt into
            // InitializeRequestModel and serialized with Gson so the analytics record shows what
            // was sent.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                McLog.d(TAG, "invokeInitializeApi failure response :" + t)
                val requestModel = InitializeRequestModel(
                    headerMap =  headerMap,
                    cspClientId =  cspClientId,
                    buildProductVersion =  "1.0",
                    storeAppId =  context.packageName,
                    appVersion =  appversion,
                    local =  dataProvider.getCulture(),
                    deviceType =  deviceType,
                    deviceOSVersion =  version,
                    deviceOSPlatform =  platform,
                    deviceOSApiLevel =  DeviceUtils.getOSAPILevel().toString(),
                    deviceName = machineName,
                    deviceManufacturerModel =  model,
                    deviceManufacturerName =  DeviceUtils.sanitizeValue(DeviceUtils.getManufacturerName()),
                    deviceHardwareId =  extHardWareId,
                    deviceId =  DeviceUtils.getDeviceId(dataProvider.getCSPClientId()?:""),
                    utmFlowId = flow,
                    utmAffId = affId,
                    utmContent = utmContent,
                    utmMedium = utmMdeium,
                    utmSource = utmSource,
                    utmCampaign = utmCampaign
                )
                reportFailure("", t.message ?: "Internet Failure",Gson().toJson(requestModel),call.request().url.toString())
            }

            // errorMessage stays null only for a non-2xx response, and then the error body text,
            // or an empty string, becomes the message. A 200 with body {"feature_code":""} reports
            // code 200 and "Feature Code is Empty"; a 500 with error body "oops" reports 500 and
            // "oops".
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                var errorMessage: String? = null
                if (response.isSuccessful) {
                    // string() reads and consumes the body, so it is read only this once.
                    val responseBodyData = response.body()?.string()
                    McLog.d(TAG, "invokeInitializeApi success response:$responseBodyData")
                    responseBodyData?.let { 
                        // Malformed JSON or a missing feature_code is treated the same as an
                        // empty feature code and reported as a failure.
                        val responseModel = try {
                            parseResponse(JSONObject(it))
                        } catch (e: JSONException) {
                            McLog.d(TAG, "invokeInitializeApi invalid response:$e")
                            null
                        }
                        val featureCode = responseModel?.featureCode
                        // The response is saved before the events are published, so the feature
                        // code is already stored when EventInitializeSuccess goes out.
                        if (responseModel != null && featureCode != null && isValidFeatureCode(featureCode)) {
                            saveResponse(responseModel)
                            Command.publish(EventAddToLedger("initialize_successful"))
                            val eventInitializeSuccess = EventInitializeSuccess("200", "OK", featureCode,responseModel.nextAction?:"")
                            responseModel.activationParams?.let {
                                eventInitializeSuccess.setActivationParams(responseModel.activationParams)
                            }
                            Command.publish(eventInitializeSuccess)
                            // Returning here skips the failure reporting below; every other path
                            // through onResponse ends in reportFailure.
                            return
                        } else {
                            errorMessage = "Feature Code is Empty"
                        }
                    } ?: kotlin.run {
                        errorMessage = "Empty Data"
                    }
                }
                if (errorMessage == null) {
                    errorMessage = response.errorBody()?.string() ?: ""
                }

                McLog.d(TAG, "invokeInitializeApi success response with error:$errorMessage")
                val requestModel = InitializeRequestModel(
                    headerMap =  headerMap,
                    cspClientId =  cspClientId,
                    buildProductVersion =  "1.0",
                    storeAppId =  context.packageName,
                    appVersion =  appversion,
                    local =  dataProvider.getCulture(),
                    deviceType =  deviceType,
                    deviceOSVersion =  version,
                    deviceOSPlatform =  platform,
                    deviceOSApiLevel =  DeviceUtils.getOSAPILevel().toString(),
                    deviceName =  machineName,
                    deviceManufacturerModel =  model,
                    deviceManufacturerName =  DeviceUtils.sanitizeValue(DeviceUtils.getManufacturerName()),
                    deviceHardwareId =  extHardWareId,
                    deviceId =  DeviceUtils.getDeviceId(dataProvider.getCSPClientId()?:""),
                    utmFlowId = flow,
                    utmAffId = affId,
                    utmContent = utmContent,
                    utmMedium = utmMdeium,
                    utmSource = utmSource,
                    utmCampaign = utmCampaign
                )
                reportFailure(response.code().toString(), errorMessage ?: "", Gson().toJson(requestModel),call.request().url.toString())
            }

        })
    }

    /**
     * Rejects an empty code and the literal text null in any letter case: "" and "NULL" fail, "F1"
     * passes.
     */
    private fun isValidFeatureCode(featureCode:String): Boolean {
        return featureCode.isNotEmpty() && !featureCode.equals("null", true)
    }

    /**
     * Publishes EventInitializeFailure for listeners and, separately, an ErrorActionAnalytics
     * record with the code, message, request URL and serialized request. A null requestParam is
     * recorded as an empty string.
     */
    private fun reportFailure(
        errorCode: String,
        errorMessage: String,
        requestParam: String?,
        apiUrl: String
    ) {
        Command.publish(EventInitializeFailure(errorCode, errorMessage))
        ErrorActionAnalytics(
            null, "loader_2",
            errorCode, apiUrl, requestParam ?: "",
            ErrorActionAnalytics.ErrorOriginType.REST_API, errorMessage
        ).publish()
    }

    /**
     * An empty stored feature code is what sends initialize() to the network.
     */
    private fun isFeatureCodeEmpty(): Boolean {
        return dataProvider.getFeatureCode().isEmpty()
    }

    /**
     * featureCode!! relies on onResponse having checked the code non-null and valid before
     * calling. Activation params are stored only when hasValid() passes, and a null nextAction
     * leaves the stored value untouched.
     */
    private fun saveResponse(responseBody: ResponseModel) {
        if (responseBody.nextAction != null) {
            dataProvider.setNextActionCode(responseBody.nextAction)
        }
        dataProvider.setFeatureCode(responseBody.featureCode!!)
        responseBody.activationParams?.let {
            if(responseBody.activationParams.hasValid())
            dataProvider.setInitializeActivationParam(responseBody.activationParams)
        }
    }

    /**
     * With a stored feature code, success is published from stored values with code 200 and no
     * request is made; otherwise the network is checked before the token is requested.
     */
    override fun initialize() {
        McLog.d(TAG, "initialize invoked")
        if (isFeatureCodeEmpty()) {
            if(!OkhttpUtils.isNetworkConnected(context)){
                McLog.d(TAG, "initialize No network")
                Command.publish(EventInitializeFailure("-1","No Internet"))
                return
            }
            fetchCSPSecurityToken()
        } else {
            McLog.d(TAG, "initialize already fetched so providing success event")
            val eventInitializeSuccess = EventInitializeSuccess("200", "OK", dataProvider.getFeatureCode(),dataProvider.getNextActionCode())
            getInitializeActivationParams()?.let {
                eventInitializeSuccess.setActivationParams(it)
            }
            Command.publish(eventInitializeSuccess)
        }
    }

    /**
     * Forwards the headers unchanged; the network check and all reporting happen in
     * invokeInitializeApi.
     */
    override fun onCSPSecurityTokenReceived(headerMap: Map<String, String>) {
        McLog.d(TAG, "onCSPSecurityTokenReceived invoked" + " size:" + headerMap?.size)
        invokeInitializeApi(headerMap)
    }
}
