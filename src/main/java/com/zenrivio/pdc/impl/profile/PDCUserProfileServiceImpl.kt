/*
 * Implements the PDC user profile service by calling the cloud API through Retrofit and reporting
 * the outcome to listeners. Create and update share one path: it checks connectivity and input,
 * maps the SDK profile into request models, and treats only HTTP 204 as success. Get requests are
 * merged, so listeners that arrive while a fetch is running wait for that same call and are all
 * drained and notified together when it ends. A fetched profile is saved as JSON in
 * ModuleStateManager, which cachedProfile reads back, and a successful delete resets that state.
 * Every network or HTTP failure is also posted to analytics with the caller's screen name.
 */
package com.zenrivio.pdc.impl.profile

import android.app.Application
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.impl.profile.cloudservice.PDCUserProfileApi
import com.zenrivio.pdc.impl.profile.cloudservice.UserProfileAddressModel
import com.zenrivio.pdc.impl.profile.cloudservice.UserProfileNameModel
import com.zenrivio.pdc.impl.profile.cloudservice.UserProfileRequestModel
import com.zenrivio.pdc.impl.profile.cloudservice.UserProfileResponseModel
import com.zenrivio.pdc.impl.storage.ModuleStateManager
import com.zenrivio.pdc.impl.utils.PDCAnalyticsHelper
import com.zenrivio.pdc.impl.utils.PDCErrorUtils
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCOtherError
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.events.EventCreatedProfilePDCProfileSuccess
import com.zenrivio.sdk.pdc.events.EventDeletePDCProfileSuccess
import com.zenrivio.sdk.pdc.events.EventGetPDCProfileSuccess
import com.zenrivio.sdk.pdc.events.EventUpdatedProfilePDCProfileSuccess
import com.zenrivio.sdk.pdc.helper.PDCHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * application is used only for the connectivity check and the PDC country lookup.
 * moduleStateManager holds the cached profile JSON and is reset after a successful delete.
 */
class PDCUserProfileServiceImpl(
    private val application: Application,
    private val userProfileApi: PDCUserProfileApi,
    private val moduleStateManager: ModuleStateManager
) : PDCUserProfileService {
    companion object {
        /**
         * Prefix for every log line this class writes through McLog.
         */
        const val TAG = "pdc.UserProfile"
    }

    /**
     * Passes isCreateProfile = true, which picks create-mode validation, the createUserProfile
     * endpoint and the created-profile event.
     */
    override fun createProfile(
        userProfile: PDCUserProfileService.PDCUserProfile,
        listener: PDCUserProfileService.PDCProfileListener,
        params: PDCManager.PDCOtherParams
    ) = createOrUpdateProfileInternal(userProfile, listener, params, true)

    override fun updateProfile(
        userProfile: PDCUserProfileService.PDCUserProfile,
        listener: PDCUserProfileService.PDCProfileListener,
        params: PDCManager.PDCOtherParams
    ) = createOrUpdateProfileInternal(userProfile, listener, params, false)

    /**
     * Failures found before any request is sent go straight to listener.onFailed. Results of the
     * network call go through notifyProfileResult, and from there to PDCErrorUtils.notifyFailure
     * on error.
     */
    private fun createOrUpdateProfileInternal(
        userProfile: PDCUserProfileService.PDCUserProfile,
        listener: PDCUserProfileService.PDCProfileListener,
        params: PDCManager.PDCOtherParams,
        isCreateProfile: Boolean
    ) {
        val action = if (isCreateProfile) "Create" else "Update"
        // When offline, the listener gets code "-1" and no request model is built.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            val pdcError = PDCOtherError("-1", "No Internet")
            McLog.d(TAG, "$action:No network:$pdcError")
            listener.onFailed(pdcError)
            return
        }
        // Validation depends on the mode and on the PDC country. A rejected profile is reported
        // locally as "400", so the server never sees it.
        if (!userProfile.isValid(isCreateProfile, PDCHelper.getPdcCountry(application))) {
            val pdcError = PDCOtherError("400", "Invalid params")
            McLog.d(TAG, "$action:InputValidation failed:$pdcError")
            listener.onFailed(pdcError)
            return
        }
        McLog.d(TAG, "$action:$userProfile")
        // A null state becomes "", so an address with state = null is sent with state "". A null
        // addresses list stays null in the request.
        val addNetModels = userProfile.addresses?.map { item ->
            UserProfileAddressModel(item.city, item.state ?: "", item.country, item.current, item.streetAddress, item.postalCode, item.unit)
        }
        val name = userProfile.name
        // The name stays null when absent, and a null middle name is sent as "", the same as for
        // otherNames below.
        var nameNetModel: UserProfileNameModel? = null
        if (name != null) {
            nameNetModel = UserProfileNameModel(name.first, name.middle ?: "", name.last)
        }
        val otherNameModels = userProfile.otherNames?.map { pdcName ->
            UserProfileNameModel(pdcName.first, pdcName.middle ?: "", pdcName.last)
        }
        val dob = userProfile.dob
        // dob is converted with toDate() only when present; otherwise the request carries null.
        val requestModel = UserProfileRequestModel(
            dob?.toDate(),
            nameNetModel,
            otherNameModels,
            addNetModels,
            userProfile.emails,
            userProfile.phoneNumbers,
            userProfile.locale
        )
        val call: Call<Void> =
            if (isCreateProfile) {
                userProfileApi.createUserProfile(requestModel)
            } else {
                userProfileApi.updateUserProfile(requestModel)
            }
        call.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                // A transport failure has an empty error code, but analytics records it as "-1"
                // together with the serialized request model and the URL.
                val pdcError = PDCOtherError("", t.message, t)
                McLog.d(TAG, "$action:onFailed:$pdcError,${t.stackTrace}")
                listener.notifyProfileResult(pdcError)
                PDCAnalyticsHelper.postErrorAnalytics(
                    params.getScreenName(),
                    "-1",
                    pdcError.message ?: "",
                    Gson().toJson(requestModel),
                    call.request().url.toString()
                )
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                val responseCode = response.code()
                // Only 204 counts as success. A 200 or 201 goes to the else branch and is turned
                // into an error by PDCErrorUtils.getPDCError(responseCode, errorStr).
                if (HttpURLConnection.HTTP_NO_CONTENT == responseCode) {
                    McLog.d(TAG, "$action:Response success:$responseCode")
                    listener.notifyProfileResult(null)
                    // The success event is published after the listener has been told about
                    // success.
                    if(isCreateProfile){
                        Command.publish(EventCreatedProfilePDCProfileSuccess())
                    }else {
                        Command.publish(EventUpdatedProfilePDCProfileSuccess())
                    }
                } else {
                    // The error body is read once and becomes "" when absent. The same string goes
                    // to both the error mapper and analytics.
                    val errorStr = response.errorBody()?.string() ?: ""
                    val pdcError = PDCErrorUtils.getPDCError(responseCode, errorStr)
                    McLog.d(TAG, "$action:Failed:$pdcError")
                    listener.notifyProfileResult(pdcError)
                    PDCAnalyticsHelper.postErrorAnalytics(
                        params.getScreenName(),
                        pdcError.code,
                        errorStr,
                        Gson().toJson(requestModel),
                        call.request().url.toString()
                    )
                }
                // For any 2xx code, including a non-204 code handled as an error above, the raw
                // response is closed explicitly because there is no body to consume. Exceptions
                // from closing are ignored.
                if (response.isSuccessful) {
                    try {
                        response.raw().close()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    override fun getProfile(
        listener: PDCUserProfileService.PDCGetProfileListener,
        params: PDCManager.PDCOtherParams
    ) {
        // The connectivity check runs before the listener is registered, so an offline caller
        // fails at once and never joins a fetch already in flight.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            val pdcError = PDCOtherError("-1", "No Internet")
            McLog.d(TAG, "Get:No network:$pdcError")
            listener.onFailed(pdcError)
            return
        }

        // Registration and the in-progress check share one lock with drainGetProfileListeners. If
        // three callers arrive while one fetch is running, one request is made and all three are
        // notified by its drain.
        synchronized(getProfileListeners) {
            getProfileListeners.add(listener)
            if (profileFetchInProgress) {
                McLog.d(TAG, "Get: In progress so added listener only")
                return
            }
            McLog.d(TAG, "Get called")
            profileFetchInProgress = true
        }
        // Only the caller that set profileFetchInProgress reaches this line, and the request is
        // enqueued outside the lock.
        userProfileApi.getUserProfile()
            .enqueue(object : Callback<UserProfileResponseModel> {
                override fun onFailure(call: Call<UserProfileResponseModel>, t: Throwable) {
                    val pdcError = PDCOtherError("", t.message, t)
                    McLog.d(TAG, "Get:onFailed:$pdcError,${t.stackTrace}")
                    notifyGetProfileFailure(pdcError)
                    PDCAnalyticsHelper.postErrorAnalytics(
                        params.getScreenName(),
                        "-1",
                        pdcError.message ?: "",
                        null,
                        call.request().url.toString()
                    )
                }

                override fun onResponse(
                    call: Call<UserProfileResponseModel>,
                    response: Response<UserProfileResponseModel>
                ) {
                    val responseCode = response.code()
                    val pdcError: PDCError
                    // A 200 with a null body is treated as an error with code "-1" and message
                    // "Empty Body".
                    if (HttpURLConnection.HTTP_OK == responseCode) {
                        McLog.d(TAG, "Get:Response success:$responseCode")
                        val cloudUserProfile: UserProfileResponseModel? = response.body()
                        if (cloudUserProfile != null) {
                            // handleProfileResponse drains and notifies the listeners. Returning
                            // here skips the failure reporting below.
                            handleProfileResponse(cloudUserProfile)
                            return
                        }
                        pdcError = PDCOtherError("-1", "Empty Body")
                    } else {
                        // For non-200 codes, the server's error body goes to PDCErrorUtils, and
                        // analytics gets the mapped message instead of the raw body.
                        pdcError = PDCErrorUtils.getPDCError(responseCode, response.errorBody()?.string() ?: "")
                    }
                    McLog.d(TAG, "Get:Failed:$pdcError")
                    notifyGetProfileFailure(pdcError)
                    PDCAnalyticsHelper.postErrorAnalytics(
                        params.getScreenName(),
                        pdcError.code,
                        pdcError.message ?: "",
                        null,
                        call.request().url.toString()
                    )
                }
            })

    }

    override fun deleteProfile(
        listener: PDCUserProfileService.PDCProfileListener,
        params: PDCManager.PDCOtherParams
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            val pdcError = PDCOtherError("-1", "No Internet")
            McLog.d(TAG, "Delete:No network:$pdcError")
            // Unlike create and update, an offline delete is reported through notifyDeleteResult,
            // so it goes through PDCErrorUtils.notifyFailure.
            listener.notifyDeleteResult(pdcError)
            return
        }
        McLog.d(TAG, "Delete called")
        userProfileApi.deleteUserProfile().enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                val pdcError: PDCError = PDCOtherError("", t.message, t)
                McLog.d(TAG, "Delete:onFailed:$pdcError,${t.stackTrace}")
                listener.notifyDeleteResult(pdcError)
                PDCAnalyticsHelper.postErrorAnalytics(
                    params.getScreenName(),
                    "-1",
                    pdcError.message ?: "",
                    null,
                    call.request().url.toString()
                )
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                val responseCode = response.code()
                if (HttpURLConnection.HTTP_NO_CONTENT == responseCode) {
                    McLog.d(TAG, "Delete:Response success:$responseCode")
                    // The module state is reset before the listener is notified and before the
                    // delete event is published.
                    moduleStateManager.reset()
                    listener.notifyDeleteResult(null)
                } else {
                    val errorStr = response.errorBody()?.string() ?: ""
                    val pdcError = PDCErrorUtils.getPDCError(responseCode, errorStr)
                    McLog.d(TAG, "Delete:Failed:$pdcError")
                    listener.notifyDeleteResult(pdcError)
                    PDCAnalyticsHelper.postErrorAnalytics(
                        params.getScreenName(),
                        pdcError.code,
                        pdcError.message ?: "",
                        null,
                        call.request().url.toString()
                    )
                }

                if (response.isSuccessful) {
                    try {
                        response.raw().close()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Reads the JSON saved by handleProfileResponse and parses it again with Gson on every access.
     * An empty stored string means no cache, and the getter returns null.
     */
    override val cachedProfile: PDCUserProfileService.PDCGetUserProfile? get() {
        val cachedProfile = moduleStateManager.getUserProfile()
        if (cachedProfile.isNotEmpty()) {
            val cloudUserProfile: UserProfileResponseModel =
                Gson().fromJson(cachedProfile, UserProfileResponseModel::class.java)
            return toGetUserProfile(cloudUserProfile)
        }
        return null
    }

    /**
     * Guarded by the getProfileListeners lock. It is true from the first registering get call
     * until the drain.
     */
    private var profileFetchInProgress = false
    /**
     * Holds the listeners waiting for the running fetch. The drain takes its snapshot before
     * clearing it.
     */
    private val getProfileListeners =
        SnapshotArrayList<PDCUserProfileService.PDCGetProfileListener>()

    /**
     * A null error means success. A non-null error is passed to PDCErrorUtils.notifyFailure
     * instead of calling onFailed directly.
     */
    private fun PDCUserProfileService.PDCProfileListener.notifyProfileResult(pdcError: PDCError?) {
        if (pdcError != null) {
            PDCErrorUtils.notifyFailure(this, pdcError)
        } else {
            onSuccess()
        }
    }

    /**
     * Same as notifyProfileResult, but on success it also publishes EventDeletePDCProfileSuccess
     * after onSuccess.
     */
    private fun PDCUserProfileService.PDCProfileListener.notifyDeleteResult(pdcError: PDCError?) {
        if (pdcError != null) {
            PDCErrorUtils.notifyFailure(this, pdcError)
        } else {
            onSuccess()
            Command.publish(EventDeletePDCProfileSuccess())
        }
    }

    /**
     * Draining first means a get call that arrives while listeners are being notified starts a new
     * fetch rather than joining this one. The profile is saved and converted once, and the same
     * object goes to every listener before the event is published.
     */
    private fun handleProfileResponse(cloudUserProfile: UserProfileResponseModel) {
        val listeners = drainGetProfileListeners()
        moduleStateManager.saveUserProfile(Gson().toJson(cloudUserProfile))
        val userProfile: PDCUserProfileService.PDCGetUserProfile = toGetUserProfile(cloudUserProfile)
        for (listener in listeners) {
            listener.onSuccess(userProfile)
        }
        Command.publish(EventGetPDCProfileSuccess())
    }

    /**
     * Taking the snapshot, clearing the list and resetting the flag in one locked step means each
     * registered listener is notified by exactly one fetch.
     */
    private fun drainGetProfileListeners(): Collection<PDCUserProfileService.PDCGetProfileListener> {
        synchronized(getProfileListeners) {
            val listeners = getProfileListeners.snapshot
            getProfileListeners.clear()
            profileFetchInProgress = false
            return listeners
        }
    }

    /**
     * Every listener waiting on the failed fetch gets the same error, and the flag is reset so the
     * next get call sends a new request.
     */
    private fun notifyGetProfileFailure(pdcError: PDCError) {
        val drainGetProfileListeners = drainGetProfileListeners()
        for (listener in drainGetProfileListeners) {
            PDCErrorUtils.notifyFailure(listener, pdcError)
        }
    }

    /**
     * Builds the SDK view of a server profile. A missing name becomes PDCName("", null, ""). The
     * middle name stays nullable here, unlike the request mapping, which uses "".
     */
    private fun toGetUserProfile(responseModel: UserProfileResponseModel): PDCUserProfileService.PDCGetUserProfile {
        val cName = responseModel.name
        val f = cName?.first ?: ""
        val m = cName?.middle
        val l = cName?.last ?: ""
        val name = PDCUserProfileService.PDCName(f, m, l)
        // The server's dob is passed to DOBExt.getNewInstance as it is, even when null.
        val dob = DOBExt.getNewInstance(responseModel.dob)

        var otherNames: ArrayList<PDCUserProfileService.PDCName>? = null
        // A null or empty list from the server becomes null, so emailAddresses = [] reaches the
        // caller as null, not as an empty list.
        if (responseModel.otherNames?.isNotEmpty() == true) {
            otherNames = ArrayList()
            // The elvis fallback only satisfies nullability, since the list was already checked to
            // be non-empty.
            for (cNam in responseModel.otherNames?: emptyList<UserProfileNameModel>()) {
                otherNames.add(PDCUserProfileService.PDCName(cNam.first, cNam.middle,  cNam.last))
            }
        }

        var addresses: ArrayList<PDCUserProfileService.PDCAddress>? = null
        if (responseModel.addresses?.isNotEmpty() == true) {
            addresses = ArrayList<PDCUserProfileService.PDCAddress>().apply {
                responseModel.addresses?.forEach {
                    add(
                        PDCUserProfileService.PDCAddress(
                            it.city,
                            it.state,
                            it.country,
                            it.current,
                            it.streetAddress,
                            it.postalCode,
                            it.unit
                        )
                    )
                }
            }
        }
        var emailAddresses: ArrayList<String>? = null
        if (responseModel.emailAddresses?.isNotEmpty() == true) {
            emailAddresses = ArrayList()
            emailAddresses.addAll(responseModel.emailAddresses)
        }

        var phoneNumbers: ArrayList<String>? = null
        if (responseModel.phoneNumbers?.isNotEmpty() == true) {
            phoneNumbers = ArrayList()
            phoneNumbers.addAll(responseModel.phoneNumbers)
        }

        val locale = responseModel.locale

        val profile = PDCUserProfileService.PDCUserProfile(
            name, dob, otherNames, addresses, emailAddresses, phoneNumbers, locale
        )
        // Wraps the converted profile with scan and subscription metadata that are copied from the
        // response unchanged.
        return PDCUserProfileService.PDCGetUserProfile(
            responseModel.lastScanned,
            responseModel.manualScanCount,
            responseModel.subscriptionType,
            responseModel.enrollmentType,
            profile
        )
    }
}
