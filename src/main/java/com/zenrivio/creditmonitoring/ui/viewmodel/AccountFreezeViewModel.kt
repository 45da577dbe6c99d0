/*
 * Backs the credit lock and freeze screen by turning stored state, string resources and provider
 * lists into data the UI can show. The credit monitoring status is parsed once from the JSON
 * string held by appStateManager and cached for the life of the view model. The FAQ and provider
 * builders read every string through the application resources. Each fetch or update call creates
 * a new MutableLiveData and hands it to a command-bus event, so callers must observe the returned
 * instance rather than a shared one.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.google.gson.Gson
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.data.CreditProvider
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusRequest
import com.zenrivio.creditmonitoring.event.EventGetCreditBureaus
import com.zenrivio.creditmonitoring.event.EventGetCreditLockStatus
import com.zenrivio.creditmonitoring.event.EventUpdateCreditLockStatus
import com.zenrivio.creditmonitoring.provider.ConfigProviderImpl
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import javax.inject.Inject

/**
 * Credit Lock/Freeze page - View model
 */
class AccountFreezeViewModel @Inject constructor(
    application: Application,
    val featureManager: FeatureManager,
    val productSettings: ProductSettings,
    var commonPhoneUtils: CommonPhoneUtils,
    val appStateManager: AppStateManager
) : AndroidViewModel(application) {

    /**
     * Field-injected and lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configProvider: ConfigProviderImpl

    /**
     * Field-injected like configProvider; it is read only through accessTokenProvider.
     */
    @Inject
    lateinit var mAccessTokenProvider: AccessTokenFactory

    /**
     * Getter with no backing field: it returns whatever mAccessTokenProvider holds at call time,
     * so it fails the same way if injection has not happened.
     */
    val accessTokenProvider get() = mAccessTokenProvider

    /**
     * Parsed on first access only; later changes to appStateManager.creditMonitoringStatus are not
     * seen by this instance. Any exception during parsing, such as malformed JSON, yields null
     * instead of propagating.
     */
    private val creditMonitoringStatusLazy = lazy {
        try {
            Gson().fromJson(appStateManager.creditMonitoringStatus, CreditMonitoringStatus::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Delegates to the lazy above, so null means either nothing usable was stored or parsing
     * failed.
     */
    val creditMonitoringStatus: CreditMonitoringStatus? by creditMonitoringStatusLazy

    /**
     * Looked up from the application on every read, so strings follow the current application
     * configuration.
     */
    val resources: Resources
        get() = getApplication<Application>().resources

    /**
     * Used by UI to verify if credit lock feature is active or not.
     **/
    val creditLockActive: Boolean
        get() = featureManager.isFeaturesVisible(listOf(Feature.ONE_B_LOCK))

    /**
     * Uses the application context, so the check does not depend on any Activity being alive.
     */
    fun isNetworkConnected(): Boolean {
        return commonPhoneUtils.isConnectedToInternet(getApplication())
    }

    /**
     * Only an exact, case-sensitive "Verified" counts; a null or unparsable status gives false.
     */
    fun isCreditMonitoringOnBoardingCompleted(): Boolean =
        creditMonitoringStatus?.authenticationStatus == "Verified"

    /**
     * Method used to prepare data list for Identity Credit Freeze FAQ. UI will use this to show the data.
     **/
    fun getCreditFreezesFaqList(): List<IdentityCreditFreezeFAQITem> {

        // The first item has an empty description and turns bullet points on; items two to four
        // use the default false.
        val list = ArrayList<IdentityCreditFreezeFAQITem>()
        list.add(IdentityCreditFreezeFAQITem(resources
            .getString(R.string.credit_freeze_faq_list_item1), "", true))
        list.add(IdentityCreditFreezeFAQITem(
            resources.getString(R.string.credit_freeze_faq_list_item2),
            resources.getString(R.string.credit_freeze_faq_list_desc2)
        ))
        list.add(IdentityCreditFreezeFAQITem(
            resources.getString(R.string.credit_freeze_faq_list_item3),
            resources.getString(R.string.credit_freeze_faq_list_desc3)
        ))
        list.add(IdentityCreditFreezeFAQITem(
            resources.getString(R.string.credit_freeze_faq_list_item4),
            resources.getString(R.string.credit_freeze_faq_list_desc4)
        ))
        return list
    }

    /**
     * Method used to prepare data list for Identity Credit Lock/Freeze FAQ. UI will use this to show the data.
     **/
    fun getCreditLockFreezesFaqList(): List<IdentityCreditFreezeFAQITem> {
        // The first item sets bullet points off explicitly; items three and four reuse the credit
        // freeze FAQ strings, so editing those resources changes both lists.
        val list = ArrayList<IdentityCreditFreezeFAQITem>()
        list.add(IdentityCreditFreezeFAQITem(
            resources.getString(R.string.credit_lock_freeze_faq_list_item1),
            resources.getString(R.string.credit_lock_freeze_faq_list_desc1),
            false
        ))

        list.add(IdentityCreditFreezeFAQITem(
            resources.getString(R.string.credit_lock_freeze_faq_list_item2),
            resources.getString(R.string.credit_lock_freeze_faq_list_desc2)
        ))

        list.add(IdentityCreditFreezeFAQITem(
            resources.getString(R.string.credit_freeze_faq_list_item3),
            resources.getString(R.string.credit_freeze_faq_list_desc3)
        ))

        list.add(IdentityCreditFreezeFAQITem(
            resources.getString(R.string.credit_freeze_faq_list_item4),
            resources.getString(R.string.credit_freeze_faq_list_desc4)
        ))

        return list
    }

    /**
     * Method used to prepare data list for Credit Freeze, grouped by category under a header item.
     **/
    fun getProviders(provider: List<CreditProvider>): Map<IdentityFreezeItem, List<IdentityFreezeItem>> {
        // mutableMapOf keeps insertion order, so headers come out as Credit, Bank, Utility, Other.
        // Example: providers A (Credit) and B (Bank) give four entries: Credit [A], Bank [B],
        // Utility [] and Other [].
        val map = mutableMapOf<IdentityFreezeItem, List<IdentityFreezeItem>>()

        // Category matching is exact and case-sensitive; a provider with any other category string
        // appears in no group.
        val creditBureaus = provider.filter { it.category == "Credit" }
        val bankBureaus = provider.filter { it.category == "Bank" }
        val utilityBureaus = provider.filter { it.category == "Utility" }
        val otherBureaus = provider.filter { it.category == "Other" }

        // A var is used so each group gets a new list; the map keeps a reference to each list, so
        // clearing and reusing one would empty the groups already stored.
        var subList: MutableList<IdentityFreezeItem> = mutableListOf()
        creditBureaus.forEach {
            subList.add(
                IdentityFreezeItem(
                    "Credit",
                    DataType.DATA,
                    it.name,
                    it.url,
                    it.phoneNumber
                )
            )
        }
        // The header key is added even when its group is empty, so every category header is always
        // present.
        map[IdentityFreezeItem(
                    "Credit", DataType.HEADER,
                    resources.getString(R.string.credit_freeze_header)
                )
            ] = subList

        // A new list is needed here because the Credit entry still points to the previous one.
        subList = mutableListOf()
        bankBureaus.forEach {
            subList.add(
                IdentityFreezeItem(
                    "Bank", DataType.DATA,
                    it.name, it.url, it.phoneNumber
                )
            )
        }
        map[IdentityFreezeItem(
            "Bank", DataType.HEADER,
            resources.getString(R.string.bank_freeze_header)
        )] = subList

        subList = mutableListOf()
        utilityBureaus.forEach {
            subList.add(
                IdentityFreezeItem(
                    "Utility", DataType.DATA,
                    it.name, it.url, it.phoneNumber
                )
            )
        }
        map[IdentityFreezeItem(
                    "Utility", DataType.HEADER,
                    resources.getString(R.string.utility_freeze_header)
                )
            ] = subList

        subList = mutableListOf()
        otherBureaus.forEach {
            subList.add(
                IdentityFreezeItem(
                    "Other", DataType.DATA,
                    it.name, it.url, it.phoneNumber
                )
            )
        }
        map[IdentityFreezeItem(
                    "Other", DataType.HEADER,
                    resources.getString(R.string.other_freeze_header)
                )
            ] = subList
        return map
    }


    /**
     * Publishes an event to get the credit providers. The result is posted to the returned LiveData.
     **/
    fun fetchCreditProviders(): LiveData<Bundle> {
        // A new LiveData is created on each call, so results from an earlier request never reach a
        // later observer.
        val liveData = MutableLiveData<Bundle>()
        Command.publish(EventGetCreditBureaus(liveData))
        return liveData
    }


    /**
     * Publishes an event to check the credit lock status. The result is posted to the returned LiveData.
     **/
    fun fetchCreditLockStatus(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        Command.publish(EventGetCreditLockStatus(liveData))
        return liveData
    }

    /**
     * Sends the request and its result LiveData in one event, so each update call gets its own
     * result stream.
     */
    fun updateCreditLockStatus(creditLockStatusRequest: CreditLockStatusRequest): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        Command.publish(
            EventUpdateCreditLockStatus(
                creditLockStatusRequest, liveData
            )
        )
        return liveData
    }

    /**
     * Item shown in the credit freeze list, either a category header or a provider entry.
     **/
    data class IdentityFreezeItem(
        val categoryName: String,
        val type: DataType,
        var name: String?,
        var url: String? = null,
        var phone: String? = null
    )

    /**
     * Item shown in the credit lock/freeze FAQ list.
     **/
    data class IdentityCreditFreezeFAQITem(
        var FaqTitle: String,
        var FaqDesc: String,
        var shouldShowBulletPoints: Boolean = false
    )

    /**
     * getProviders uses HEADER for the category title keys and DATA for the provider rows under
     * them.
     */
    enum class DataType {
        HEADER, DATA
    }
}
