/*
 * Adds one asset for monitoring from the key-value data carried by the triggering event. run
 * injects the dependencies, reads and type-checks the fields, enforces per-type requirements,
 * builds the type-specific Value with getValue and sends an AddAssetRequest to the repository.
 * assetCallback reports the repository result through LiveData as a status bundle. Validation
 * failures go through postFailure, which posts only a message and no error code. Any exception
 * thrown in run is posted with error code "1001". A missing value or type ends run without posting
 * anything.
 */
package com.zenrivio.dws.action

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.google.gson.Gson
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.EinsteinCallback
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.AddAssetRequest
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.Value
import javax.inject.Inject

class ActionAddAsset(application: Application, eventWithLiveData: EventWithLiveData)
    : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: EinsteinRepository

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    /**
     * Captured at construction; run reads all request fields from this map by key.
     */
    private val eventData = eventWithLiveData.data

    /**
     * Receives the repository result; on success the returned Asset is serialized with Gson, so a
     * null asset is sent as the JSON text "null".
     */
    private val assetCallback: EinsteinCallback.AssetCallBack = object : EinsteinCallback.AssetCallBack {
        override fun onSuccess(assetResponse: Asset?) {

            liveData.postValue(
                bundleOf(
                    "status" to Status.SUCCESS.toString(),
                    "response" to Gson().toJson(assetResponse)
                )
            )

        }

        override fun onFailure(code: String, message: String) {

            liveData.postValue(bundleOf("status" to Status.FAILURE.toString(),
                "error_code" to code,
                "error_msg" to message))
        }
    }

    override fun run() {
        super.run()
        try{
            val provider =
                (application as DWSComponentProvider).getDWSComponent()
            provider.inject(this)

            // Every field is read with a safe cast, so a missing key or a value of another type
            // becomes null instead of throwing; "type" must be an AssetType instance, not its name
            // as a string.
            val valueString : String? = eventData["value"] as? String
            val emailId: String? = eventData["email_id"] as? String
            val type = eventData["type"] as? AssetType
            val label = eventData["label"] as? String
            val lastName = eventData["last_name"] as? String
            val cardType = eventData["card_type"] as? String
            val txId = eventData["transaction_id"] as? String
            val otpCode = eventData["otp_code"] as? String
            val flow = eventData["flow"] as? String

            // An empty label is sent as null rather than "".
            val assetLabel: String? = label.takeUnless { it.isNullOrEmpty() }

            // Email and phone assets need both transaction_id and otp_code, so an EMAIL request
            // with an empty otp_code stops here and nothing reaches the repository.
            if (type == AssetType.EMAIL || type == AssetType.PHONE) {
                if (txId.isNullOrEmpty() || otpCode.isNullOrEmpty()) {
                    postFailure("Adding asset type Email/Phone required transaction_id and otp_code")
                    return
                }
            }

            // Credit cards need card_type; it is stored with the value in getValue.
            if (type == AssetType.CREDIT_CARD) {
                if (cardType.isNullOrEmpty()) {
                    postFailure("Adding asset type Credit Card required Card Type with last 4 Digit of Card")
                    return
                }
            }

            // If value or type is null, no request is made and nothing is posted to LiveData.
            valueString?.let { value ->
                type?.let {
                    val einsteinValue: Value = getValue(type, value, lastName, cardType, emailId)
                    // type.value, not the enum itself, goes into the request, along with the
                    // culture from UserInfoProvider.
                    val addAssetRequest = AddAssetRequest(type.value, einsteinValue, assetLabel, userInfoProvider.culture, otpCode, txId, flow)
                    repository.addAsset(addAssetRequest, assetCallback)
                }
            }
        }catch (e: Exception){
            // Also covers failures in injection or the repository call, which all share the fixed
            // error code "1001".
            liveData.postValue(
                bundleOf(
                    "status" to Status.FAILURE.toString(),
                    "error_code" to "1001",
                    "error_msg" to e.localizedMessage
                )
            )
        }

    }

    /**
     * Puts value into the one Value field that matches type; USER_NAME and CREDIT_CARD also carry
     * the email, DRIVER_LICENSE and DATE_OF_BIRTH the last name, and CREDIT_CARD the card type.
     */
    fun getValue(type: AssetType, value: String, lastName: String? = null, cardType: String? = null, email: String? = null): Value {

        return when (type) {
            AssetType.USER_NAME -> {
                Value(
                    userName = value,
                    email = email
                )
            }

            AssetType.BANK_ACCOUNT -> {
                Value(
                    bankAccount = value
                )
            }

            AssetType.CREDIT_CARD -> {
                Value(
                    creditCard = value,
                    type = cardType,
                    email = email
                )
            }

            AssetType.SSN -> {
                Value(ssn = value)
            }

            AssetType.DRIVER_LICENSE -> {
                Value(
                    driver_lic = value,
                    lastName = lastName
                )
            }

            AssetType.EMAIL -> {
                Value(email = value)
            }

            AssetType.HEALTH_ID -> {
                Value(healthId = value)
            }

            AssetType.DATE_OF_BIRTH -> {
                Value(
                    dob =  value,
                    lastName = lastName
                )
            }

            AssetType.NATIONAL_ID -> {
                Value(nationalId = value)
            }

            AssetType.PASSPORT -> {
                Value(passport = value)
            }

            AssetType.PHONE -> {
                Value(phone = value)
            }

            AssetType.TAX_ID -> {
                Value(taxID = value)
            }

            else -> {
                // Any type not listed gets an empty Value, and run still sends the request with
                // it.
                Value()
            }
        }
    }

    /**
     * Unlike assetCallback.onFailure, this bundle has no error_code key; the message defaults to
     * empty.
     */
    fun postFailure(failureMsg : String  = ""){

        val bundle = Bundle()
        bundle.putString("status",Status.FAILURE.toString())
        bundle.putString("error_msg", failureMsg)
        liveData.postValue(bundle)
    }
}
