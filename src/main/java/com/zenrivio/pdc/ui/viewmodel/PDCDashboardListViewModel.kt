/*
 * Turns data-broker scan results into display rows for a dashboard list and a per-broker detail
 * screen, and exposes them through LiveData. On creation, a background task loads the cached
 * profile, data brokers and scan result. getDataBrokers and getScanResult refresh these from the
 * scan service, and their callbacks feed updateDataBrokers and prepareScanResult. Both of those
 * build or patch the current GetScanResult under one lock, post it, and hand it to fetchThumbnail,
 * which decodes broker icons off the main thread and posts again if the rows are still current.
 * REMOVE_ONLY rows take name, age and postal code from the cached profile, and in AU or CA with
 * auto remediation on, SCAN_ONLY brokers get no row.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.adapter.PdcRiskSitesListAdapter
import com.zenrivio.pdc.ui.model.DataBrokers
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.model.GetScanResultListItem
import com.zenrivio.pdc.ui.model.PDCBrokerSiteDetails
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl
import com.zenrivio.pdc.ui.utils.PDCSettingsDetailsNamesAdapter
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.pdc.ui.R
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCScanService.BrokerType
import com.zenrivio.sdk.pdc.PDCScanService.PDCScanComponent.ComponentType
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCHelper

import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap

import javax.inject.Inject

private const val PDC_DASHBOARD_VM_TAG = "pdcui.dashboard.VM"
/**
 * Screen name attached to every scan-service request through buildOtherParams.
 */
private const val PDC_DATA_BROKER_SCAN_RESULT_SCREEN_NAME = "data_broker_scan_result"
/**
 * Scheme prefixes that stripScheme removes from broker URLs before they are shown.
 */
private const val HTTPS = "https://"
private const val HTTP = "http://"

/**
 * Built by injection; mPDCManager supplies the profile and scan services that every load path
 * reads from.
 */
class PDCDashboardListViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    val mPDCManager: PDCManager
) : AndroidViewModel(application) {

    var mStateManager: AppStateManager = mStateManager
    /**
     * Guards scanResult and the row objects inside it. prepareScanResult, updateDataBrokers and
     * the final post in fetchThumbnail all synchronize on it, because they run on background or
     * callback threads.
     */
    private val lock = Any()
    /**
     * Persists dataBrokerFetchTime. init passes it to PDCUtils.fetchDataBrokers, and
     * getDataBrokers updates it only after a successful load.
     */
    private val moduleStateManager = PDCUIModuleStateManagerImpl(getApplication())
    /**
     * Receives every list state: fresh rows from prepareScanResult, patched rows from
     * updateDataBrokers and fetchThumbnail, or the previous rows plus an error from getScanResult.
     */
    var pdcGetScanResultLiveData = MutableLiveData<GetScanResult>()
    /**
     * Holds the value count of the last getBrokersDetailsList call. That method assigns a new
     * instance before posting, so an observer has to read this property after calling it.
     */
    var pdcGetBrokersItemsCount = MutableLiveData<Int>()
    val pdcGetDataBrokersLiveData = MutableLiveData<PDCScanService.PDCDataBrokers>()
    var mOnClickListener: PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener? = null
    /**
     * Latest broker list, set from the cache in init or by getDataBrokers. While it is null,
     * prepareScanResult neither posts unforced rows nor starts icon decoding.
     */
    var pdcDataBrokers: PDCScanService.PDCDataBrokers? = null
        private set
    /**
     * Current rows, replaced as a whole by prepareScanResult and updateDataBrokers; fetchThumbnail
     * compares against it by reference.
     */
    private var scanResult: GetScanResult? = null
    /**
     * Set by init on a background thread. Until then, name, age and postal-code lookups return
     * empty or null.
     */
    private var userProfile: PDCUserProfileService.PDCUserProfile? = null
    /**
     * Scratch map keyed by component-type name; it is only meaningful inside the prepareScanResult
     * loop while the lock is held.
     */
    private val userDetails: HashMap<String, String> = HashMap()

    /**
     * One list state: the raw scan result, its rows, and a pdcError that is set only on the
     * getScanResult failure path.
     */
    public data class GetScanResult(
        val scanResult: PDCScanService.PDCGetScanResult?,
        val listItems: List<GetScanResultDetail>?,
        val pdcError: PDCError? = null
    )

    /**
     * Number of values found for one component type, keyed by the enum name.
     */
    data class BrokerSCount(
        var brokerName: String,
        var brokersCount: Int = 0
    )

    companion object {

        // 22 hours in milliseconds
        internal const val DATA_BROKER_WAIT_TIME = 79200000L

        // Sort order for the detail sections. getComponentOrder gives any other type 100, so those
        // sort after these six.
        private val componentLabelIds = mapOf(
            ComponentType.NAME.name to 1,
            ComponentType.ADDRESSES.name to 2,
            ComponentType.PHONE_NUMBERS.name to 3,
            ComponentType.EMAIL_ADDRESSES.name to 4,
            ComponentType.RELATIVES.name to 5,
            ComponentType.AGE.name to 6
        )

        // Formats an age for display. A digits-only value such as "42" goes through the
        // pdc_brokers_list_age_text resource, other text such as "40s" is returned unchanged, and
        // null gives an empty string.
        internal fun getAgeString(context: Context, age: String?): String {
            var ageText = ""
            age?.let {
                ageText = if (it.all { char -> char.isDigit() } == true) {
                    context.getResources().getString(R.string.pdc_brokers_list_age_text, age)
                } else {
                    it
                }
            }
            return ageText
        }
    }

    /**
     * Runs off the main thread, which is why results are handed to observers with postValue.
     */
    init {
        BackgroundWorker.submit {
            // Get cached profile information
            val userProfile = mPDCManager.userProfileService.cachedProfile?.userProfile
            this.userProfile = userProfile

            McLog.d(PDC_DASHBOARD_VM_TAG, "Initializing itself")

            val scanService = mPDCManager.scanService

            // Brokers are assigned before the cached scan result is prepared below, because
            // prepareScanResult only posts and fetches icons when pdcDataBrokers is non-null.
            pdcDataBrokers = scanService.cachedDataBrokers
            val dataBrokerFetchTime = moduleStateManager.dataBrokerFetchTime
            pdcDataBrokers?.let {
                pdcGetDataBrokersLiveData.postValue(it)
            }
            // PDCUtils decides from the stored fetch time whether to reload. The cached list
            // already posted above stays in place until getDataBrokers delivers a new one.
            if (PDCUtils.fetchDataBrokers(mPDCManager, dataBrokerFetchTime)) {
                McLog.d(
                    PDC_DASHBOARD_VM_TAG,
                    "Cached DataBrokers is empty db is not null:" + (pdcDataBrokers != null)
                )
                getDataBrokers()
            }

            val cachedGetScanResult = scanService.cachedGetScanResult
            if (cachedGetScanResult != null) {
                McLog.d(PDC_DASHBOARD_VM_TAG, "Cached scan result is available")
                // forceRefresh is false here, so with no cached brokers the rows are built but not
                // posted until updateDataBrokers completes them.
                prepareScanResult(cachedGetScanResult, false)
            }
        }
    }

    /**
     * Base64.DEFAULT decodes the icon text. BitmapFactory returns null when the bytes are not an
     * image, while text that is not valid Base64 makes Base64.decode throw.
     */
    private fun decodeImage(myImageData: String): Bitmap? {
        val imageByte = Base64.decode(myImageData.toByteArray(), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
    }

    /**
     * Decodes broker icons off the main thread and re-posts the rows only if any icon was
     * attempted and the rows are still the current result. Rows already holding an icon are
     * skipped, so repeat calls do no extra work.
     */
    private fun fetchThumbnail() {
        // Captures the rows current at call time, so a later replacement can be detected before
        // posting.
        val result = scanResult ?: return
        BackgroundWorker.submit {
            McLog.d(PDC_DASHBOARD_VM_TAG, "fetchThumbnail started")
            var notified = false
            if (null != result.listItems) {
                for (l in result.listItems) {
                    val dataBroker = l.dataBroker
                    // A null decode result still sets notified and leaves icon null, so that row
                    // is tried again on the next call.
                    if (dataBroker != null && dataBroker.icon == null) {
                        dataBroker.icon = dataBroker.dataBroker?.icon?.let {
                            decodeImage(it)
                        }
                        notified = true
                    }
                }
            }
            McLog.d(PDC_DASHBOARD_VM_TAG, "fetchThumbnail completed notified:$notified")
            if (notified) {
                synchronized(lock) {
                    // Reference check: if prepareScanResult or updateDataBrokers replaced
                    // scanResult meanwhile, this result is not posted. The decoded icons stay on
                    // the DataBrokers objects, which findDataBroker may hand to the new rows.
                    if (scanResult === result) {
                        pdcGetScanResultLiveData.postValue(result)
                    }
                }
            }
        }
    }

    /**
     * Counts found values for a list row: 1 for non-empty education, plus the data size of each
     * component. Education plus two addresses and one phone number gives 4.
     */
    private fun countDetailItems(detail: PDCScanService.PDCScanDetails): Int {
        var count = if (detail.education.isNullOrEmpty()) 0 else 1
        for (component in detail.components) {
            count += component.data.size
        }
        return count
    }

    /**
     * Searches the current rows first, so a DataBrokers object with an already decoded icon is
     * reused. Otherwise it wraps the cached broker without an icon, or returns null when the
     * broker is unknown.
     */
    private fun findDataBroker(brokerId: String): DataBrokers? {
        scanResult?.let { s ->
            s.listItems?.let { list ->
                for (l in list) {
                    val id = l.dataBroker?.dataBroker?.brokerId
                    if (id == brokerId) {
                        return l.dataBroker
                    }
                }
            }
        }
        return findCachedDataBroker(brokerId)
    }

    /**
     * Linear search of the cached brokers; each match returns a new DataBrokers whose icon is
     * null.
     */
    private fun findCachedDataBroker(brokerId: String): DataBrokers? {
        pdcDataBrokers?.let {
            for (d in it.dataBrokers) {
                if (d.brokerId == brokerId) {
                    return DataBrokers(d, null)
                }
            }
        }

        return null
    }

    /**
     * Joins the values with ", ". ["a", "b"] gives "a, b".
     */
    private fun joinAddresses(addresses: List<String>): String {
        return addresses.joinToString(", ")
    }

    /**
     * Ascending by order, so NAME (1) comes first, AGE (6) comes after the other mapped types, and
     * unmapped types (100) come last.
     */
    private val mBreachComparator: Comparator<PDCBrokerSiteDetails> by lazy {
        object : Comparator<PDCBrokerSiteDetails> {
            override fun compare(p1: PDCBrokerSiteDetails, p2: PDCBrokerSiteDetails): Int {
                return p1.order - p2.order
            }
        }
    }

    /**
     * Customer name from the scan detail; null and empty both give an empty string.
     */
    private fun resolveName(detail: PDCScanService.PDCScanDetails): String {
        var name: String =
            detail.customerDetail.customerName
                ?.let { name ->
                    name.takeIf { it.isNotEmpty() } ?: ""
                } ?: kotlin.run {
                ""
            }
        return name
    }

    private fun getComponentOrder(componentType: ComponentType): Int {
        return componentLabelIds[componentType.name]?.let { order ->
            order
        } ?: 100
    }

    /**
     * Fresh params for each request, tagged with the scan result screen name.
     */
    private fun buildOtherParams(): PDCManager.PDCOtherParams {
        val otherParams = PDCManager.PDCOtherParams()
        otherParams.addScreenName(PDC_DATA_BROKER_SCAN_RESULT_SCREEN_NAME)
        return otherParams
    }

    /**
     * Returns the postal code of the first address flagged current, or else of the first address.
     * For [A, B current] it returns B's code; for [A, C] with neither current, A's. It returns
     * null without a profile or addresses.
     */
    private fun findPostalCode(): String? {
        userProfile?.let { profile ->
            val addresses = profile.addresses
            if (addresses.isNullOrEmpty()) {
                return null
            }
            var addr: PDCUserProfileService.PDCAddress? = null
            for (a in addresses) {
                if (a.current) {
                    addr = a
                    break
                }
                if (addr == null) {
                    addr = a
                }
            }
            return addr?.postalCode
        }

        return null
    }

    /**
     * Age computed by PDCUtils from the profile's date of birth; null without a profile or a date
     * of birth.
     */
    private fun computeAge(): String? {
        userProfile?.let { profile ->
            profile.dob?.let { d ->
                return PDCUtils.getAge(d.year, d.month, d.date).toString()
            }
        }

        return null
    }

    /**
     * Full name built from the profile name; an empty string when the profile or its name is
     * missing.
     */
    private fun getUserFullName(): String {
        userProfile?.let {
            userProfile?.name?.let {
                return PDCSettingsDetailsNamesAdapter.getFullName(it)
            }
        }

        return ""
    }

    /**
     * True only when a cached profile exists and PDCSubscriptionType reports auto remediation for
     * its subscription type; false when there is no cached profile.
     */
    fun pdcRemediationOn(): Boolean {
        return mPDCManager.userProfileService.cachedProfile?.let { profile ->
            PDCSubscriptionType.pdfAutoRemediationOn(
                profile.subscriptionType?.let { sub ->
                    sub
                } ?: ""
            )
        } ?: false
    }

    private fun stripScheme(url: String?): String {
        url?.let {
            if (it.isEmpty()) {
                return ""
            }
            var s = url
            if (s.startsWith(HTTPS)) {
                s = s.replace(HTTPS, "")
            }
            if (s.startsWith(HTTP)) {
                s = s.replace(HTTP, "")
            }
            return s
        }

        return ""
    }

    /**
     * Fills userDetails with comma-joined values for addresses, phone numbers, emails and
     * relatives; other component types are ignored.
     */
    private fun collectUserDetails(components: List<PDCScanService.PDCScanComponent>) {
        userDetails.clear()
        for (c in components) {
            val type = c.componentType.name
            when (type) {
                ComponentType.ADDRESSES.name -> {
                    userDetails[ComponentType.ADDRESSES.name] = joinAddresses(c.data)
                }
                ComponentType.PHONE_NUMBERS.name -> {
                    userDetails[ComponentType.PHONE_NUMBERS.name] = joinAddresses(c.data)
                }
                ComponentType.EMAIL_ADDRESSES.name -> {
                    userDetails[ComponentType.EMAIL_ADDRESSES.name] = joinAddresses(c.data)
                }
                ComponentType.RELATIVES.name -> {
                    userDetails[ComponentType.RELATIVES.name] = joinAddresses(c.data)
                }
            }
        }
    }

    /**
     * Builds one row per scan detail and then replaces scanResult. It runs under the lock because
     * it is called both from init's background task and from getScanResult's callback.
     */
    private fun prepareScanResult(scanResult: PDCScanService.PDCGetScanResult, forceRefresh: Boolean) {

        synchronized(lock) {

            McLog.d(PDC_DASHBOARD_VM_TAG, "prepareScanResult")

            val items = mutableListOf<GetScanResultDetail>()
            for (d in scanResult.details) {
                // Called before scanResult is replaced below, so it still sees the previous rows.
                val db = findDataBroker(d.brokerId)
                // `userDetails` belongs to this instance and is cleared for each detail, so a
                // component type missing from this detail gives "" in its row.
                collectUserDetails(d.components)
                val ctx: Context = getApplication<Application>().applicationContext
                // A SCAN_ONLY broker is dropped only in AU or CA with auto remediation on. A
                // broker not yet known (db null) is kept here, and updateDataBrokers may filter it
                // out later.
                if ((PDCHelper.getPdcCountry(ctx).isAU ||
                            PDCHelper.getPdcCountry(ctx).isCA) && pdcRemediationOn() == true
                ) {
                    val brokerTypePostal = db?.dataBroker?.brokerType
                    if (brokerTypePostal == BrokerType.SCAN_ONLY) {
                        continue
                    }
                }
                val name: String
                var age: String?
                var address: String?
                val brokerTypeOverWrite = db?.dataBroker?.brokerType
                // REMOVE_ONLY rows prefer profile data. Age falls back from the profile to the
                // scan detail's age, then to empty. Address falls back from the postal code to the
                // joined scanned addresses, then to empty. The name comes from the profile only.
                if (brokerTypeOverWrite == BrokerType.REMOVE_ONLY) {
                    name = getUserFullName()
                    age = computeAge()
                    address = findPostalCode()

                    if (age == null) {
                        age = d.customerDetail.age
                    }
                    if (age == null) {
                        age = ""
                    }
                    if (address == null) {
                        address = userDetails[ComponentType.ADDRESSES.name]
                    }
                    if (address == null) {
                        address = ""
                    }
                } else {
                    // Other or unknown broker types use only the scan detail.
                    name = resolveName(d)
                    age = d.customerDetail.age
                    if (age == null) {
                        age = ""
                    }
                    address = userDetails[ComponentType.ADDRESSES.name]
                    if (address == null) {
                        address = ""
                    }
                }

                // An unknown broker gives an empty URL here; updateDataBrokers fills it in once
                // the broker list arrives.
                val url = stripScheme(db?.dataBroker?.url)
                val count = countDetailItems(d)
                val status = d.status
                var phoneNumber = userDetails[ComponentType.PHONE_NUMBERS.name]
                if (phoneNumber == null) {
                    phoneNumber = ""
                }
                var email = userDetails[ComponentType.EMAIL_ADDRESSES.name]
                if (email == null) {
                    email = ""
                }
                var relative = userDetails[ComponentType.RELATIVES.name]
                if (relative == null) {
                    relative = ""
                }

                val li = GetScanResultListItem(
                    url,
                    name,
                    age,
                    count,
                    status,
                    address,
                    phoneNumber,
                    email,
                    relative
                )
                val item = GetScanResultDetail(d, db, li)
                items.add(item)
            }

            // No pdcError is passed, so an error posted by an earlier failure is dropped from the
            // new state.
            this.scanResult = GetScanResult(scanResult, items)

            McLog.d(
                PDC_DASHBOARD_VM_TAG,
                "prepareScanResult data brokers:" + (pdcDataBrokers != null)
            )
            // Posts when forced by getScanResult or when brokers are known; otherwise posting
            // waits for updateDataBrokers.
            if (forceRefresh || (pdcDataBrokers != null)) {
                pdcGetScanResultLiveData.postValue(this.scanResult)
            }
            if (pdcDataBrokers != null) {
                fetchThumbnail()
            }
        }
    }

    /**
     * Completes rows that were built before the broker list was available. Only rows whose
     * dataBroker is null are touched.
     */
    private fun updateDataBrokers() {

        McLog.d(PDC_DASHBOARD_VM_TAG, "updateDatsBroker called")
        synchronized(lock) {
            var result = scanResult ?: return
            var notified = false
            result.listItems?.let { item ->

                for (l in item) {
                    if (l.dataBroker == null) {
                        var type: BrokerType? = null
                        val brokers = findCachedDataBroker(l.detail.brokerId)
                        // May stay null if the broker is still unknown. The row still counts as
                        // changed and is looked up again on the next call.
                        l.dataBroker = brokers
                        l.listItem?.let { listItem ->
                            listItem.url = stripScheme(brokers?.dataBroker?.url)
                        }
                        type = brokers?.dataBroker?.brokerType
                        // Unlike prepareScanResult, profile values here overwrite only when
                        // present, so scanned values remain otherwise.
                        if (type == BrokerType.REMOVE_ONLY) {
                            val name = getUserFullName()
                            if (!name.isNullOrEmpty()) {
                                l.listItem?.name = name
                            }
                            val age = computeAge()
                            age?.let { it ->
                                l.listItem?.age = it
                            }
                            val address = findPostalCode()
                            address?.let { it ->
                                l.listItem?.address = it
                            }
                        }
                        notified = true
                    }
                }
            }
            // As in `prepareScanResult`, SCAN_ONLY brokers get no row in AU and CA with auto
            // remediation on.
            val ctx: Context = getApplication<Application>().applicationContext
            if ((PDCHelper.getPdcCountry(ctx).isAU ||
                        PDCHelper.getPdcCountry(ctx).isCA) && pdcRemediationOn() == true
            ) {
                // copy keeps scanResult and pdcError but swaps in the filtered rows; the list that
                // was already stored is not modified.
                result = result.copy(listItems = result.listItems?.filter {
                    it.dataBroker?.dataBroker?.brokerType != BrokerType.SCAN_ONLY
                })
            }
            McLog.d(PDC_DASHBOARD_VM_TAG, "updateDatsBroker completed notified:$notified")
            // The filtered copy is stored, posted and sent for icon decoding only when some row
            // changed; otherwise scanResult keeps its current rows.
            if (notified) {
                scanResult = result
                pdcGetScanResultLiveData.postValue(result)
                fetchThumbnail()
            }
        }
    }

    /**
     * Sums every ADDRESSES entry returned by getBrokersListCount, and a null row gives 0. Two
     * address components with 2 and 1 values give 3.
     */
    fun getAddressCount(brokerDetails: GetScanResultDetail?): Int {
        var count = 0
        brokerDetails?.let {
            val list = getBrokersListCount(brokerDetails)
            val addresses = list
                .filter { sCount -> sCount.brokerName == ComponentType.ADDRESSES.name }
            addresses.forEach { element -> count = element.brokersCount + count }
        }
        return count
    }

    /**
     * Concatenates the per-row counts without merging, so a type appears once for each row that
     * has it.
     */
    fun getAllBrokersListCount(nPdcBrokersList: List<GetScanResultDetail>): List<BrokerSCount> {
        var bsCounts = mutableListOf<BrokerSCount>()
        nPdcBrokersList.forEach { getScanResultDetail ->
            bsCounts.addAll(getBrokersListCount(getScanResultDetail))
        }

        return bsCounts
    }

    /**
     * Builds the detail sections for one row, each with an order, icon, title and values, then
     * sorts them by component order.
     */
    fun getBrokersDetailsList(brokersList: GetScanResultDetail?): ArrayList<PDCBrokerSiteDetails> {
        pdcGetBrokersItemsCount = MutableLiveData<Int>()
        val list = ArrayList<PDCBrokerSiteDetails>()
        brokersList?.let {
            var count = 0
            // REMOVE_ONLY brokers show profile data: always a name section, plus postal code and
            // age sections when the profile has them.
            if (BrokerType.REMOVE_ONLY == brokersList.dataBroker?.dataBroker?.brokerType
            ) {
                var name = mutableListOf<String>()
                name.add(getUserFullName())
                val cOrder = getComponentOrder(ComponentType.NAME)
                val icon = getDrawable(R.drawable.ic_pdc_names)
                val title =
                    getApplication<Application>().getResources().getString(R.string.pdc_broker_details_name)

                list.add(PDCBrokerSiteDetails(cOrder, icon, title, name))
                count += name.size

                findPostalCode()?.let {
                    var address = mutableListOf<String>()

                    address.add(it)
                    val componentOrder = getComponentOrder(ComponentType.ADDRESSES)
                    val addrIcon = getDrawable(R.drawable.ic_address_broker_site_icon)
                    val addrTitle = getApplication<Application>().getResources()
                        .getString(R.string.pdc_broker_details_address_header)
                    list.add(
                        PDCBrokerSiteDetails(
                            componentOrder,
                            addrIcon,
                            addrTitle,
                            address
                        )
                    )

                    count += address.size
                }
                computeAge()?.let {
                    var dobs = mutableListOf<String>()

                    dobs.add(getAgeString(getApplication(), it))
                    val componentOrder = getComponentOrder(ComponentType.AGE)
                    val ageIcon = getDrawable(R.drawable.ic_dob_broker_site_icon)
                    val ageTitle =
                        getApplication<Application>().getResources()
                            .getString(R.string.pdc_broker_details_age)
                    list.add(
                        PDCBrokerSiteDetails(
                            componentOrder,
                            ageIcon,
                            ageTitle,
                            dobs
                        )
                    )
                    count += dobs.size

                }

            } else {
                // Other broker types show what the scan found: a name if not blank, then
                // relatives, addresses, phone numbers and emails. Other component types get no
                // section.
                if (!brokersList.detail.customerDetail.customerName.isNullOrBlank()) {
                    var name = mutableListOf<String>()
                    name.add(brokersList.detail.customerDetail.customerName!!)
                    val cOrder = getComponentOrder(ComponentType.NAME)
                    val icon = getDrawable(R.drawable.ic_pdc_names)
                    val title =
                        getApplication<Application>().getResources()
                            .getString(R.string.pdc_broker_details_name)

                    list.add(PDCBrokerSiteDetails(cOrder, icon, title, name))
                    count += name.size

                }

                for (component in brokersList.detail.components) {
                    when (component.componentType) {
                        ComponentType.RELATIVES -> {
                            val componentOrder = getComponentOrder(component.componentType)
                            val icon = getDrawable(R.drawable.ic_pdc_names)
                            val title =
                                getApplication<Application>().getResources()
                                    .getString(R.string.pdc_broker_details_relatives_header)
                            list.add(
                                PDCBrokerSiteDetails(
                                    componentOrder,
                                    icon,
                                    title,
                                    component.data
                                )
                            )
                            count += component.data.size
                        }
                        ComponentType.ADDRESSES -> {
                            val componentOrder = getComponentOrder(component.componentType)
                            val icon = getDrawable(R.drawable.ic_address_broker_site_icon)
                            val title =
                                getApplication<Application>().getResources()
                                    .getString(R.string.pdc_broker_details_address_header)
                            list.add(
                                PDCBrokerSiteDetails(
                                    componentOrder,
                                    icon,
                                    title,
                                    component.data
                                )
                            )
                            count += component.data.size
                        }
                        ComponentType.PHONE_NUMBERS -> {
                            val componentOrder = getComponentOrder(component.componentType)
                            val icon = getDrawable(R.drawable.ic_phone_broker_site_icon)
                            val title =
                                getApplication<Application>().getResources()
                                    .getString(R.string.pdc_broker_details_phone_number_header)
                            list.add(
                                PDCBrokerSiteDetails(
                                    componentOrder,
                                    icon,
                                    title,
                                    component.data
                                )
                            )
                            count += component.data.size
                        }
                        ComponentType.EMAIL_ADDRESSES -> {
                            val componentOrder = getComponentOrder(component.componentType)
                            val icon = getDrawable(R.drawable.ic_email_broker_site_icon)
                            val title =
                                getApplication<Application>().getResources()
                                    .getString(R.string.pdc_broker_details_email_address_header)
                            list.add(
                                PDCBrokerSiteDetails(
                                    componentOrder,
                                    icon,
                                    title,
                                    component.data
                                )
                            )
                            count += component.data.size
                        }
                        else -> {}
                    }

                }

                if (!brokersList.detail.customerDetail.age.isNullOrBlank()) {
                    var dob = mutableListOf<String>()

                    dob.add(getAgeString(getApplication(), brokersList.detail.customerDetail.age))
                    val componentOrder = getComponentOrder(ComponentType.AGE)
                    val icon = getDrawable(R.drawable.ic_dob_broker_site_icon)
                    val title =
                        getApplication<Application>().getResources()
                            .getString(R.string.pdc_broker_details_age)

                    list.add(PDCBrokerSiteDetails(componentOrder, icon, title, dob))
                    count += dob.size

                }
            }

            // After sorting, insertion order no longer matters: NAME, ADDRESSES, PHONE_NUMBERS,
            // EMAIL_ADDRESSES, RELATIVES, AGE.
            list.sortWith(mBreachComparator)

            // The count is the number of values across all sections, so a name, two addresses and
            // an age give 4. A null row posts nothing and returns an empty list.
            pdcGetBrokersItemsCount.postValue(count)
        }

        return list

    }

    /**
     * Counts from the scan detail alone, whatever the broker type. A non-blank name and a
     * non-blank age count 1 each. Relatives, addresses, phone numbers, emails, employment,
     * occupation, property and education count their data size. A type repeated across components
     * yields one entry per component.
     */
    fun getBrokersListCount(brokerDetails: GetScanResultDetail): List<BrokerSCount> {
        var bsCounts = mutableListOf<BrokerSCount>()

        //COUNT for name
        if (!brokerDetails.detail.customerDetail.customerName.isNullOrBlank()) {
            val item = BrokerSCount(ComponentType.NAME.name, 1)
            bsCounts.add(item)
        }
        //add count for dob
        if (!brokerDetails.detail.customerDetail.age.isNullOrBlank()) {
            val item = BrokerSCount(ComponentType.AGE.name, 1)
            bsCounts.add(item)
        }

        for (component in brokerDetails.detail.components) {
            when (component.componentType) {
                ComponentType.RELATIVES -> {
                    val item = BrokerSCount(
                        ComponentType.RELATIVES.name,
                        component.data.size
                    )
                    bsCounts.add(item)
                }
                ComponentType.ADDRESSES -> {
                    val item = BrokerSCount(
                        ComponentType.ADDRESSES.name,
                        component.data.size

                    )
                    bsCounts.add(item)
                }
                ComponentType.PHONE_NUMBERS -> {
                    val item = BrokerSCount(
                        ComponentType.PHONE_NUMBERS.name,
                        component.data.size
                    )
                    bsCounts.add(item)
                }
                ComponentType.EMAIL_ADDRESSES -> {
                    val item = BrokerSCount(
                        ComponentType.EMAIL_ADDRESSES.name,
                        component.data.size
                    )
                    bsCounts.add(item)
                }
                ComponentType.EMPLOYMENT -> {
                    val item = BrokerSCount(
                        ComponentType.EMPLOYMENT.name,
                        component.data.size
                    )
                    bsCounts.add(item)
                }
                ComponentType.OCCUPATION -> {
                    val item = BrokerSCount(
                        ComponentType.OCCUPATION.name,
                        component.data.size
                    )
                    bsCounts.add(item)
                }
                ComponentType.PROPERTY -> {
                    val item = BrokerSCount(
                        ComponentType.PROPERTY.name,
                        component.data.size
                    )
                    bsCounts.add(item)

                }
                ComponentType.EDUCATION -> {
                    val item = BrokerSCount(
                        ComponentType.EDUCATION.name,
                        component.data.size
                    )
                    bsCounts.add(item)
                }
                else -> {}
            }
        }

        return bsCounts

    }

    /**
     * Asks the scan service for the broker list. A failure is only logged and leaves the stored
     * fetch time unchanged.
     */
    fun getDataBrokers() {
        McLog.d(PDC_DASHBOARD_VM_TAG, "getDataBrokers called")
        mPDCManager.scanService.getDataBrokers(
            object : PDCScanService.PDCGetDataBrokersListener {
                override fun onFailed(error: PDCError) {
                    McLog.d(PDC_DASHBOARD_VM_TAG, "getDataBrokers: onFailed:$error")
                }

                override fun onSuccess(dataBrokers: PDCScanService.PDCDataBrokers) {
                    McLog.d(PDC_DASHBOARD_VM_TAG, "getDataBrokers: onSuccess")
                    // pdcDataBrokers must be set before updateDataBrokers runs, because that
                    // method looks brokers up in it.
                    this@PDCDashboardListViewModel.pdcDataBrokers = dataBrokers
                    this@PDCDashboardListViewModel.pdcGetDataBrokersLiveData.postValue(pdcDataBrokers)
                    updateDataBrokers()

                    // The fetch time is recorded only on this success path, after the rows have
                    // been updated.
                    moduleStateManager.dataBrokerFetchTime = System.currentTimeMillis()
                }

            },
            buildOtherParams()
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawable(id: Int): Drawable? {
        val drawable =
            getApplication<Application>().getResources()
                ?.getDrawable(id, getApplication<Application>().applicationContext.theme)
        return drawable
    }

    /**
     * Returns the id of the cached scan result, or the current time in milliseconds as a string
     * when there is none.
     */
    internal fun getScanId(): String {
        val scanResult = mPDCManager.scanService.cachedScanResult
        scanResult?.id?.let {
            return it
        }
        return System.currentTimeMillis().toString()
    }

    /**
     * Requests a fresh scan result. On success the rows are rebuilt with forceRefresh, so they
     * post even before the brokers have loaded.
     */
    fun getScanResult() {

        McLog.d(PDC_DASHBOARD_VM_TAG, "getScanResult called")

        mPDCManager.scanService.getScanResult(
            object : PDCScanService.PDCGetScanResultListener {

                override fun onFailed(error: PDCError) {
                    McLog.d(PDC_DASHBOARD_VM_TAG, "getScanResult: onFailed:$error")
                    // Keeps the last rows on screen and attaches the error; with no rows yet, both
                    // fields are null.
                    pdcGetScanResultLiveData.postValue(GetScanResult(scanResult?.scanResult, listItems = scanResult?.listItems, pdcError = error))
                }

                override fun onSuccess(result: PDCScanService.PDCGetScanResult) {
                    McLog.d(PDC_DASHBOARD_VM_TAG, "getScanResult: onSuccess")
                    prepareScanResult(result, true)
                }

            },
            buildOtherParams()
        )
    }

    /**
     * Rows last built or patched; null before any scan result has been prepared.
     */
    fun getScanResultList(): List<GetScanResultDetail>? {
        return scanResult?.listItems
    }

    /**
     * Reads the service cache directly, whether or not rows have been built from it.
     */
    fun hasCachedGetScanResult(): Boolean {
        return mPDCManager.scanService.cachedGetScanResult != null
    }
}
