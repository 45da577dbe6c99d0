/*
 * Wraps the PDC scan cloud calls behind the PDCScanService interface and keeps the last good reply
 * of each call on disk. Each of the four public calls first checks connectivity. It then enqueues
 * a Retrofit request whose callback takes one of two paths. On success it saves the response as
 * Gson JSON through ModuleStateManager and hands a mapped model to the listener. On failure it
 * builds a PDCError, reports it to the listener and posts an analytics error. The cached
 * properties read that same JSON back through the same mappers, so cached and fresh results share
 * one shape, and a successful scan can also schedule a later automatic fetch.
 */
package com.zenrivio.pdc.impl.scan

import android.app.Application
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.impl.scan.cloudservice.GetAllDataBrokersResponseModel
import com.zenrivio.pdc.impl.scan.cloudservice.GetScanResultResponseModel
import com.zenrivio.pdc.impl.scan.cloudservice.GetUserDataLimitModel
import com.zenrivio.pdc.impl.scan.cloudservice.GetUserDataLimitResponseModel
import com.zenrivio.pdc.impl.scan.cloudservice.PDCScanApi
import com.zenrivio.pdc.impl.scan.cloudservice.ScanResultResponseModel
import com.zenrivio.pdc.impl.storage.ModuleStateManager
import com.zenrivio.pdc.impl.utils.PDCAnalyticsHelper
import com.zenrivio.pdc.impl.utils.PDCErrorUtils
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCOtherError
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.events.EventGetPDCDataBrokerSuccess
import com.zenrivio.sdk.pdc.events.EventGetPDCScanResultSuccess
import com.zenrivio.sdk.pdc.events.EventGetPDCUserDataLimitSuccess
import com.zenrivio.sdk.pdc.events.EventPDCScanStatus
import com.zenrivio.sdk.pdc.scheduler.PDCScheduleHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PDCScanServiceImpl(mApplication: Application, mPDCScanApi: PDCScanApi, moduleStateMgr: ModuleStateManager, mPDCScheduleHandler: PDCScheduleHandler): PDCScanService {

    companion object {
        private const val TAG = "pdc.Scan"
    }

    /**
     * Constructor arguments are held in private fields and the class keeps no other state of its
     * own, so every cached value lives in stateManager.
     */
    private val application = mApplication
    private val scanApi = mPDCScanApi
    private val stateManager = moduleStateMgr
    private val scheduleHandler = mPDCScheduleHandler

    /**
     * Appends one limit entry only when the server sent that attribute; a null model adds nothing,
     * so absent attributes are left out rather than reported as zero.
     */
    private fun addAttributeLimit(attributeType: PDCScanService.PDCAttributeLimit.AttributeType, attribute: GetUserDataLimitModel?, attributes: MutableList<PDCScanService.PDCAttributeLimit>) {
        attribute?.also {
            attributes.add(PDCScanService.PDCAttributeLimit(attributeType, it.maximum, it.used))
        }
    }
    /**
     * The list keeps a fixed order, NAME through PHONE_NUMBERS, and holds zero to six entries; for
     * example a reply with only name and dob set yields two entries, NAME then DOB.
     */
    private fun toAttributesLimit(body: GetUserDataLimitResponseModel) : PDCScanService.PDCAttributesLimit {
        val attributes = mutableListOf<PDCScanService.PDCAttributeLimit>()
        addAttributeLimit(PDCScanService.PDCAttributeLimit.AttributeType.NAME, body.name, attributes)
        addAttributeLimit(PDCScanService.PDCAttributeLimit.AttributeType.OTHER_NAMES, body.otherNames, attributes)
        addAttributeLimit(PDCScanService.PDCAttributeLimit.AttributeType.DOB, body.dob, attributes)
        addAttributeLimit(PDCScanService.PDCAttributeLimit.AttributeType.ADDRESSES, body.addresses, attributes)
        addAttributeLimit(PDCScanService.PDCAttributeLimit.AttributeType.EMAIL_ADDRESSES, body.emailAddresses, attributes)
        addAttributeLimit(PDCScanService.PDCAttributeLimit.AttributeType.PHONE_NUMBERS, body.phoneNumbers, attributes)

        return PDCScanService.PDCAttributesLimit(attributes)
    }
    /**
     * A null dataBrokers list maps to an empty PDCDataBrokers rather than to null.
     */
    private fun toDataBrokers(body: GetAllDataBrokersResponseModel) : PDCScanService.PDCDataBrokers {
        val dataBrokers = mutableListOf<PDCScanService.PDCDataBroker>()
        body.dataBrokers?.forEach {
            // A null brokerType is passed on as an empty string, so getBrokerType always receives
            // a non-null argument; the other broker fields are copied unchanged.
            dataBrokers.add(PDCScanService.PDCDataBroker(it.id, it.name, it.url, it.icon, PDCScanService.BrokerType.getBrokerType(it.brokerType?:"")))
        }
        return PDCScanService.PDCDataBrokers(dataBrokers)
    }
    private fun toGetScanResult(body: GetScanResultResponseModel) : PDCScanService.PDCGetScanResult {
        // aggregation is dereferenced without a null check, unlike details, so this mapper needs
        // it present in both network and cached JSON.
        val locAggregation = body.aggregation
        val aggregation = PDCScanService.PDCScanAggregation(locAggregation.firstLastName, locAggregation.ageDob, locAggregation.phoneNumber,
        locAggregation.familyInfo, locAggregation.emailAddresses, locAggregation.addresses)
        val details = mutableListOf<PDCScanService.PDCScanDetails>()
        // A null details list gives an empty details list. Each detail becomes one customer record
        // plus a list of components in a fixed order: addresses, employment, email addresses,
        // occupation, phone numbers, property, relatives.
        body.details?.forEach {
            val detail = PDCScanService.PDCScanCustomerDetail(it.customerName, it.age, it.gender)
            val components = mutableListOf<PDCScanService.PDCScanComponent>()
            // List fields become a component only when non-null and non-empty, so a hit with no
            // addresses carries no ADDRESSES entry at all rather than an empty one.
            if (!it.addresses.isNullOrEmpty()) components.add(PDCScanService.PDCScanComponent(PDCScanService.PDCScanComponent.ComponentType.ADDRESSES, it.addresses))
            if (!it.employment.isNullOrEmpty()) components.add(PDCScanService.PDCScanComponent(PDCScanService.PDCScanComponent.ComponentType.EMPLOYMENT, it.employment))
            if (!it.emailAddresses.isNullOrEmpty()) components.add(PDCScanService.PDCScanComponent(PDCScanService.PDCScanComponent.ComponentType.EMAIL_ADDRESSES, it.emailAddresses))
            // occupation is a single value, so it is wrapped in a one-element list; it is added
            // whenever it is non-null, even if blank.
            it.occupation?.let { occupation -> components.add(PDCScanService.PDCScanComponent(PDCScanService.PDCScanComponent.ComponentType.OCCUPATION, listOf(occupation))) }
            if (!it.phoneNumbers.isNullOrEmpty()) components.add(PDCScanService.PDCScanComponent(PDCScanService.PDCScanComponent.ComponentType.PHONE_NUMBERS, it.phoneNumbers))
            if (!it.property.isNullOrEmpty()) components.add(PDCScanService.PDCScanComponent(PDCScanService.PDCScanComponent.ComponentType.PROPERTY, it.property))
            if (!it.relatives.isNullOrEmpty()) components.add(PDCScanService.PDCScanComponent(PDCScanService.PDCScanComponent.ComponentType.RELATIVES, it.relatives))
            details.add(PDCScanService.PDCScanDetails(
                it.brokerId, it.scanId, it.createdAt,
                PDCScanService.PDCDetailStatus.getDetailStatus(it.status), detail, it.education, components
            ))
        }
        // A null scanStatus is passed to getScanStatus as an empty string.
        return PDCScanService.PDCGetScanResult(
            PDCScanService.PDCScanStatus.getScanStatus(body.scanStatus ?: ""), body.lastScan, body.nextScan, aggregation, details
        )
    }
    /**
     * Flat copy of the scan reply: the four timestamps are grouped into one PDCScanTimeRecord and
     * a null status is mapped from an empty string, as in toGetScanResult.
     */
    private fun toScanResult(body: ScanResultResponseModel) : PDCScanService.PDCScanResult {
        return PDCScanService.PDCScanResult(
            body.id, body.customerId, body.enrollmentId, body.brokerCount, body.realtime,
            PDCScanService.PDCScanStatus.getScanStatus(body.status ?: ""),
            PDCScanService.PDCScanTimeRecord(
                body.createdAt, body.modifiedAt, body.startedAt, body.stoppedAt
            )
        )
    }

    /**
     * The four cacheAndNotify methods share one order: serialise the raw response with Gson, save
     * it, then call onSuccess with the mapped model. The raw response model is stored rather than
     * the mapped one, so the cached getters can rerun the same mapper on it.
     */
    private fun cacheAndNotifyDataBrokers(listener: PDCScanService.PDCGetDataBrokersListener, body: GetAllDataBrokersResponseModel) {
        val json = Gson().toJson(body)
        stateManager.saveDataBrokers(json)
        listener.onSuccess(toDataBrokers(body))
    }
    private fun cacheAndNotifyScanResult(listener: PDCScanService.PDCGetScanResultListener, body: GetScanResultResponseModel) {
        val json = Gson().toJson(body)
        stateManager.saveGetScanResult(json)
        listener.onSuccess(toGetScanResult(body))
    }
    private fun cacheAndNotifyUserLimit(listener: PDCScanService.PDCGetUserLimitListener, body: GetUserDataLimitResponseModel) {
        val json = Gson().toJson(body)
        stateManager.saveUserDataLimit(json)
        listener.onSuccess(toAttributesLimit(body))
    }
    /**
     * internal rather than private, so code elsewhere in the same module can call it as well as
     * the scan callback.
     */
    internal fun cacheAndNotifyScan(listener: PDCScanService.PDCScanListener, body: ScanResultResponseModel) {
        val json = Gson().toJson(body)
        stateManager.saveScanResult(json)
        listener.onSuccess(toScanResult(body))
    }

    /**
     * Passes the delay in minutes straight to the schedule handler; scan supplies 3 when the
     * caller gives no usable value.
     */
    internal fun scheduleAutoScan(scheduleTimeInMinutes: Int) {
        McLog.d(TAG,"scheduleAutoScanResult minutes:$scheduleTimeInMinutes")
        scheduleHandler.schedule(scheduleTimeInMinutes)
    }

    /**
     * Each cached getter reads the stored JSON and treats an empty string as no cache, returning
     * null. Otherwise it parses the JSON back into the response model and maps it exactly like a
     * fresh reply. The parse runs on every read and nothing is kept in memory.
     */
    override val cachedDataBrokers: PDCScanService.PDCDataBrokers? get() {
        val cache = stateManager.getDataBrokers()
        if (cache.isNotEmpty()) {
            val dataBrokers = Gson().fromJson(cache, GetAllDataBrokersResponseModel::class.java)
            return toDataBrokers(dataBrokers)
        }
        return null
    }

    /**
     * Same read, parse and map path, over the JSON written by cacheAndNotifyScanResult.
     */
    override val cachedGetScanResult: PDCScanService.PDCGetScanResult? get() {
        val cache = stateManager.getGetScanResult()
        if (cache.isNotEmpty()) {
            val getScanResult = Gson().fromJson(cache, GetScanResultResponseModel::class.java)
            return toGetScanResult(getScanResult)
        }
        return null
    }

    /**
     * Reads the JSON saved by cacheAndNotifyScan, which is the reply to scan, not the one from
     * getScanResult.
     */
    override val cachedScanResult: PDCScanService.PDCScanResult? get() {
        val cache = stateManager.getScanResult()
        if (cache.isNotEmpty()) {
            val scanResult = Gson().fromJson(cache, ScanResultResponseModel::class.java)
            return toScanResult(scanResult)
        }
        return null
    }

    /**
     * Same path, over the JSON written by cacheAndNotifyUserLimit.
     */
    override val cachedUserDataLimit: PDCScanService.PDCAttributesLimit? get() {
        val cache = stateManager.getUserDataLimit()
        if (cache.isNotEmpty()) {
            val userDataLimit = Gson().fromJson(cache, GetUserDataLimitResponseModel::class.java)
            return toAttributesLimit(userDataLimit)
        }
        return null
    }

    override fun getDataBrokers(listener: PDCScanService.PDCGetDataBrokersListener, pdcOtherField: PDCManager.PDCOtherParams) {
        // With no network the listener gets a PDCOtherError with code -1 at once, on the calling
        // thread; no request is sent and no analytics error is posted.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getDataBrokers No network")
            val err = PDCOtherError("-1", "No Internet")
            PDCErrorUtils.notifyFailure(listener, err)
            return
        }

        // enqueue runs the call asynchronously, and Retrofit invokes exactly one of onFailure or
        // onResponse for the request.
        scanApi.getAllDataBrokers().enqueue(object : Callback<GetAllDataBrokersResponseModel>{
            // onFailure covers cases where no HTTP reply was read, such as transport errors; the
            // error code is empty and the throwable's message and the throwable itself are kept.
            override fun onFailure(call: Call<GetAllDataBrokersResponseModel>, t: Throwable) {
                val error = PDCOtherError("", t.message, t)
                McLog.d(TAG,"GetDataBroker:onFailed:$error,${t.stackTrace}")
                // The listener is told first, then the failure is posted to analytics with the
                // screen name from pdcOtherField and the request URL.
                PDCErrorUtils.notifyFailure(listener, error)
                // internal analytics error
                PDCAnalyticsHelper.postErrorAnalytics(
                    pdcOtherField.getScreenName(), error.code, error.message?:"", null, call.request().url.toString())
            }

            override fun onResponse(call: Call<GetAllDataBrokersResponseModel>, response: Response<GetAllDataBrokersResponseModel>) {
                // pdcError is assigned on every non-success path, and the success path returns
                // early, so the reporting at the end of this method runs only on failure.
                val pdcError : PDCError
                val code = response.code()
                // Only exactly 200 counts as success; any other status, including other 2xx codes,
                // goes to getPDCError with the error body text. For example a 204 has no error
                // body, so getPDCError gets 204 and an empty string.
                if (200 == code) {
                    val body = response.body()
                    McLog.d(TAG,"GetDataBrokers:Response success:$code,body:$body")
                    // A 200 with a null body becomes an error whose code is the status as text,
                    // "200", with the message Empty body.
                    if (body != null) {
                        cacheAndNotifyDataBrokers(listener, body)
                        // The success event is published only after the response has been saved
                        // and the listener called.
                        Command.publish(EventGetPDCDataBrokerSuccess())
                        return
                    } else {
                        pdcError = PDCOtherError("$code","Empty body")
                    }
                } else {
                    // A null error body becomes an empty string before it reaches getPDCError.
                    val errStr = response.errorBody()?.string()
                    pdcError = PDCErrorUtils.getPDCError(code, errStr ?: "")
                }
                McLog.d(TAG,"GetDataBrokers:Failed:$pdcError")
                PDCErrorUtils.notifyFailure(listener, pdcError)
                // internal analytics error
                PDCAnalyticsHelper.postErrorAnalytics(
                    pdcOtherField.getScreenName(), pdcError.code, pdcError.message?:"", null, call.request().url.toString())
            }
        })
    }

    /**
     * Same flow as getDataBrokers, for the scan result call, its cache and
     * EventGetPDCScanResultSuccess.
     */
    override fun getScanResult(listener: PDCScanService.PDCGetScanResultListener, pdcOtherField: PDCManager.PDCOtherParams) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getScanResult No network")
            val err = PDCOtherError("-1", "No Internet")
            PDCErrorUtils.notifyFailure(listener, err)
            return
        }

        scanApi.getScanResult().enqueue(object : Callback<GetScanResultResponseModel>{
            override fun onFailure(call: Call<GetScanResultResponseModel>, t: Throwable) {
                val error = PDCOtherError("", t.message, t)
                McLog.d(TAG,"GetScanResult:onFailed:$error,${t.stackTrace}")
                PDCErrorUtils.notifyFailure(listener, error)
                // internal analytics error
                PDCAnalyticsHelper.postErrorAnalytics(
                    pdcOtherField.getScreenName(), error.code, error.message?:"", null, call.request().url.toString())
            }

            override fun onResponse(call: Call<GetScanResultResponseModel>, response: Response<GetScanResultResponseModel>) {
                val pdcError : PDCError
                val code = response.code()
                if (200 == code) {
                    val body = response.body()
                    McLog.d(TAG,"GetScanResult:Response success:$code,body:$body")
                    if (body != null) {
                        cacheAndNotifyScanResult(listener, body)
                        Command.publish(EventGetPDCScanResultSuccess())
                        return
                    } else {
                        pdcError = PDCOtherError("$code","Empty body")
                    }
                } else {
                    val errStr = response.errorBody()?.string()
                    pdcError = PDCErrorUtils.getPDCError(code, errStr ?: "")
                }
                McLog.d(TAG,"GetScanResult:Failed:$pdcError")
                PDCErrorUtils.notifyFailure(listener, pdcError)
                // internal analytics error
                PDCAnalyticsHelper.postErrorAnalytics(
                    pdcOtherField.getScreenName(), pdcError.code, pdcError.message?:"", null, call.request().url.toString())
            }
        })
    }

    /**
     * Same flow as getDataBrokers, for the user data limit call, its cache and
     * EventGetPDCUserDataLimitSuccess.
     */
    override fun getUserDataLimit(listener: PDCScanService.PDCGetUserLimitListener, pdcOtherField: PDCManager.PDCOtherParams) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getUserDataLimit No network")
            val err = PDCOtherError("-1", "No Internet")
            PDCErrorUtils.notifyFailure(listener, err)
            return
        }

        scanApi.getUserDataLimit().enqueue(object : Callback<GetUserDataLimitResponseModel>{
            override fun onFailure(call: Call<GetUserDataLimitResponseModel>, t: Throwable) {
                val error = PDCOtherError("", t.message, t)
                McLog.d(TAG,"GetUserDataLimit:onFailed:$error,${t.stackTrace}")
                PDCErrorUtils.notifyFailure(listener, error)
                // internal analytics error
                PDCAnalyticsHelper.postErrorAnalytics(
                    pdcOtherField.getScreenName(), error.code, error.message?:"", null, call.request().url.toString())
            }

            override fun onResponse(call: Call<GetUserDataLimitResponseModel>, response: Response<GetUserDataLimitResponseModel>) {
                val pdcError : PDCError
                val code = response.code()
                if (200 == code) {
                    val body = response.body()
                    McLog.d(TAG,"GetUserDataLimit:Response success:$code,body:$body")
                    if (body != null) {
                        cacheAndNotifyUserLimit(listener, body)
                        Command.publish(EventGetPDCUserDataLimitSuccess())
                        return
                    } else {
                        pdcError = PDCOtherError("$code","Empty body")
                    }
                } else {
                    val errStr = response.errorBody()?.string()
                    pdcError = PDCErrorUtils.getPDCError(code, errStr ?: "")
                }
                McLog.d(TAG,"GetUserDataLimit:Failed:$pdcError")
                PDCErrorUtils.notifyFailure(listener, pdcError)
                // internal analytics error
                PDCAnalyticsHelper.postErrorAnalytics(
                    pdcOtherField.getScreenName(), pdcError.code, pdcError.message?:"", null, call.request().url.toString())
            }
        })
    }

    /**
     * Same flow as the getters, with two additions. Once the request is enqueued, every outcome
     * publishes EventPDCScanStatus with true or false. Success can also arm an automatic follow-up
     * fetch. The no-network path returns before either happens, so it publishes no status event.
     */
    override fun scan(listener: PDCScanService.PDCScanListener, pdcOtherField: PDCManager.PDCOtherParams) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "scan No network")
            val err = PDCOtherError("-1", "No Internet")
            PDCErrorUtils.notifyFailure(listener, err)
            return
        }

        scanApi.scan().enqueue(object : Callback<ScanResultResponseModel>{
            override fun onFailure(call: Call<ScanResultResponseModel>, t: Throwable) {
                val error = PDCOtherError("", t.message, t)
                McLog.d(TAG,"Scan:onFailed:$error,${t.stackTrace}")
                PDCErrorUtils.notifyFailure(listener, error)
                // Transport failure publishes EventPDCScanStatus(false) after the listener is
                // told; the analytics call here records code -1 in place of the error's empty
                // code.
                Command.publish(EventPDCScanStatus(false))
                // internal analytics error
                PDCAnalyticsHelper.postErrorAnalytics(
                    pdcOtherField.getScreenName(), "-1", error.message?:"", null, call.request().url.toString())
            }

            override fun onResponse(call: Call<ScanResultResponseModel>, response: Response<ScanResultResponseModel>) {
                val pdcError : PDCError
                val code = response.code()
                if (200 == code) {
                    val body = response.body()
                    McLog.d(TAG,"Scan:Response success:$code,body:$body")
                    if (body != null) {
                        // == true matches only a Boolean true; a missing key, false, or a string
                        // such as "true" skips scheduling.
                        if (pdcOtherField.otherFields["auto_fetch_result"] == true) {
                            // as? Int yields null for a missing key or any non-Int value, such as
                            // a Long or a String, and the delay then falls back to 3 minutes. For
                            // example auto_fetch_time_in_minutes = 10 schedules 10, while 10L or
                            // "10" schedules 3.
                            val minutes = pdcOtherField.otherFields["auto_fetch_time_in_minutes"] as? Int
                            // Scheduling is done before the result is cached and the listener is
                            // notified.
                            scheduleAutoScan(minutes ?: 3)
                        }
                        cacheAndNotifyScan(listener, body)
                        Command.publish(EventPDCScanStatus(true))
                        return
                    } else {
                        pdcError = PDCOtherError("$code","Empty body")
                    }
                } else {
                    val errStr = response.errorBody()?.string()
                    pdcError = PDCErrorUtils.getPDCError(code, errStr ?: "")
                }
                McLog.d(TAG,"Scan:Failed:$pdcError")
                PDCErrorUtils.notifyFailure(listener, pdcError)
                // Failed HTTP replies and empty bodies publish the same false status as transport
                // failures.
                Command.publish(EventPDCScanStatus(false))
                // internal analytics error
                PDCAnalyticsHelper.postErrorAnalytics(
                    pdcOtherField.getScreenName(), pdcError.code, pdcError.message?:"", null, call.request().url.toString())
            }
        })
    }
}
