/*
 * Backs the onboarding screens. It builds carousel, question-and-answer and quick-tour lists from
 * string and typed-array resources, and it sends screen-load analytics. It also tracks EULA/CSP
 * initialisation and listens for the dynamic branding broadcast. Construction registers a receiver
 * whose first broadcast posts true to dynamicBrandingLiveData; onCleared unregisters it if it is
 * still held. initEulaCSPServices publishes a CSPInitializeEvent and returns a LiveData that is
 * fed only when onEulaCSPInitCompleted is called with a result, and each result is also stored in
 * the state manager as a string.
 */
package com.android.mcafee.activation.onboarding

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.mcafee.activation.R
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch

class OnBoardingViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager
) :
    AndroidViewModel(application) {

    companion object {
        const val TAG = "OnBoardingViewModel"
        const val EVENT_TYPE = "event_type"
        const val EVENT_VALUE_IDLE = "idle"
        const val EVENT_VALUE_PROGRESS = "progress"
        const val EVENT_VALUE_DONE = "done"
        const val EVENT_VALUE_FAILED = "failed"
        const val DYNAMIC_BRANDING_SUCCESS = "DYNAMIC_BRANDING_SUCCESS"
    }

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    /**
     * Start time of the current 5-second tap window and the number of taps counted in it; only
     * handleLogoClick reads or writes these two fields.
     */
    var startMillis: Long = 0
    var count: Int = 0
    /**
     * The constructor parameter is kept as a mutable property, and every state read and write
     * below goes through whichever instance it holds.
     */
    var mStateManager = mStateManager

    val mContext: Application = application

    /***
     * Dynamic branding live data
     */
    val dynamicBrandingLiveData = MediatorLiveData<Boolean>()
    /**
     * Private source behind initEulaCSPServices; only onEulaCSPInitCompleted posts to it.
     */
    private val eulaCspInitLiveData = MediatorLiveData<InitState>()

    /**
     * Has no backing field: the value lives in the state manager, so it outlasts this view model,
     * and it is stored as the InitEulaCSPServicesState names written as plain strings.
     */
    var eulaCspServicesStatus: String
        get() = mStateManager.eulaCSPServicesStatus
        set(value) {
            mStateManager.eulaCSPServicesStatus = value
        }
    var isCSPInitializeDone: Boolean = false
    private var dynamicBrandingReceiver: DynamicBrandingReceiver? = null

    init {
        // Registers during construction, and LiveData keeps its latest value, so a broadcast that
        // arrives before any observer attaches is still delivered to later observers.
        registerDynamicBrandingReceiver(application)
    }

    fun sendScreenEvent() {
        // Sent only when the protection score feature is visible, which is the same check that
        // picks the protection score carousel in getOnBoardingData.
        if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)) {
            val mScreenAnalytics = ScreenAnalytics(
                "quick_tour_1",
                "life_cycle",
                "engagement",
                "manual",
                "education",
                "quick_tour_screen_protection_score",
                screenFlow = "onboarding"
            )
            mScreenAnalytics.publish()
        }
    }

    fun sendScreenEvent(screenName: String, screenDetails: String, screenType: String) {
        // The map is built inside viewModelScope, so the event is dropped if the view model is
        // cleared before the coroutine runs.
        viewModelScope.launch {
            val eventData = HashMap<String, Any>()
            eventData["screen"] = screenName
            eventData["hit_label_0"] = "success"
            eventData["hit_category_0"] = "protection"
            eventData["hit_feature"] = "life_cycle"
            eventData["hit_engagement_interactive"] = 1
            eventData["hit_screen"] = screenName
            eventData["hit_action"] = "pps_screen_load"
            eventData["hit_trigger"] = "manual"
            eventData["hit_event_id"] = "pps_screen_load"
            eventData["hit_label_3"] = screenType
            eventData["hit_label_4"] = AnalyticsUtil.screenLoadTime
            eventData["hit_label_6"] = screenDetails
            eventData["hit_label_8"] = "onboarding"
            // Until the eula_accepted ledger state exists, the event is queued in
            // AnalyticsCachedEvents instead of being published.
            if (mLedgerManager.isStatePresent("eula_accepted")) {
                Command.publish(SendAnalyticsEvent(eventData))
            } else {
                AnalyticsCachedEvents.cachedEvents.add(eventData)
            }

        }

    }


    fun getMcafeeSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }


    fun getOnBoardingData(context: Context): List<CarouselViewData> {
        val resources: Resources = context.resources
        val titles: Array<String>
        val descriptions: Array<String>
        val images: TypedArray

        // The child flow takes precedence over the protection score set; the default set is used
        // only when neither applies.
        if (isChildFlow()) {
            titles = resources.getStringArray(R.array.child_app_onboarding_title)
            descriptions = resources.getStringArray(R.array.child_app_onboarding_desc)
            images = resources.obtainTypedArray(R.array.child_app_on_boarding_bg)
        } else if (isProtectionScoreEnabled()) {
            titles = resources.getStringArray(R.array.ps_onboarding_title)
            descriptions = resources.getStringArray(R.array.ps_onboarding_desc)
            images = resources.obtainTypedArray(R.array.ps_on_boarding_bg)
        } else {
            titles = resources.getStringArray(R.array.onboarding_title)
            descriptions = resources.getStringArray(R.array.onboarding_desc)
            images = resources.obtainTypedArray(R.array.on_boarding_bg)
        }

        // The list length follows the titles. A descriptions array with fewer entries throws
        // ArrayIndexOutOfBoundsException, and an image entry that is not a resource falls back to
        // R.drawable.illo0008.
        val list: MutableList<CarouselViewData> = ArrayList(titles.size)
        val size: Int = titles.size
        for (i in 0 until size) {
            list.add(
                CarouselViewData(
                    titles[i],
                    descriptions[i],
                    images.getResourceId(i, R.drawable.illo0008)
                )
            )
        }
        // TypedArray is a shared, pooled object, so it is recycled only after the loop and must
        // not be read afterwards.
        images.recycle()
        return list
    }

    /**
     * Email scan question and answer pairs
     * */
    fun getQnAList(context: Context): ArrayList<QnAData> {

        val item = context.resources.getStringArray(R.array.email_scan_que_array)
        val itemAns = context.resources.getStringArray(R.array.email_scan_ans_array)
        val listNeedHelp = ArrayList<QnAData>()
        // The question array drives the loop. A shorter answer array throws, and extra answers are
        // ignored; for example, 5 questions and 6 answers give 5 pairs.
        for (i in item.indices) {
            val name = item[i]
            val type = itemAns[i]
            val phoneBookItem = QnAData(name, type)
            listNeedHelp.add(phoneBookItem)
        }
        return listNeedHelp
    }

    fun getQuickTourSecurityList(): MutableList<QuickTourLearnMore> {
        // Uses the application's resources instead of a context passed in, unlike the two list
        // builders above.
        val securityItems: Array<String> =
            getApplication<Application>().resources.getStringArray(R.array.quick_tour_security_items)
        val mainList: MutableList<QuickTourLearnMore> = ArrayList(securityItems.size)
        for (item in securityItems) {
            mainList.add(QuickTourLearnMore(item))
        }
        return mainList
    }

    fun handleLogoClick(): LiveData<Boolean> {
        // A new LiveData is returned on each call, and it holds a value only on the call that
        // reaches the tenth tap.
        val messageEvent = MutableLiveData<Boolean>()
        val currentTime = System.currentTimeMillis()
        // The window is measured from its first tap, not from the previous tap. Ten taps between
        // t=0 and t=5000 ms reach count 10, while a tap at t=5001 ms starts over at count 1.
        if ((startMillis != 0L) && (currentTime - startMillis) <= 5000) {
            count++
        } else {
            startMillis = currentTime
            count = 1
        }
        McLog.d(TAG, "Mcafee logo click  $count")
        // Fires only at exactly 10, so an eleventh tap in the same window does not fire again;
        // setting value directly requires the main thread.
        if (count == 10) {
            mStateManager.supportEnabled = true
            mStateManager.supportEnabledEx = 1
            messageEvent.value = true
        }
        return messageEvent
    }

    private fun publishCspInitialize() {
        McLog.d(TAG, "Publishing CSP initialize")
        Command.publish(CSPInitializeEvent())
    }

    enum class InitState {
        SYNC_IDLE, SYNC_STARTED, SYNC_DONE, SYNC_PROGRESS, SYNC_FAILED
    }

    enum class InitEulaCSPServicesState {
        SYNC_EULA_CSP_SERVICES_SUCCESS, SYNC_EULA_CSP_SERVICES_PROGRESS, SYNC_EULA_CSP_SERVICES_FAILED
    }

    fun initEulaCSPServices(): LiveData<InitState> {
        // Each call publishes a new event, but every call returns the same shared LiveData
        // instance.
        publishCspInitialize()
        return eulaCspInitLiveData
    }

    fun onEulaCSPInitCompleted(initState: InitState) {
        // SYNC_IDLE and SYNC_PROGRESS fall into else, which posts nothing and stores only the
        // progress string. SYNC_STARTED posts its state but leaves the stored status as it was.
        when (initState) {
            InitState.SYNC_STARTED -> {
                eulaCspInitLiveData.postValue(InitState.SYNC_STARTED)
            }
            InitState.SYNC_DONE -> {
                eulaCspInitLiveData.postValue(InitState.SYNC_DONE)
                eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_SUCCESS"
            }
            InitState.SYNC_FAILED -> {
                eulaCspInitLiveData.postValue(InitState.SYNC_FAILED)
                eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_FAILED"
            }
            else -> {
                eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_PROGRESS"
            }
        }
    }

    private fun isChildFlow(): Boolean {
        return mStateManager.isChildFlow
    }

    private fun registerDynamicBrandingReceiver(context: Context) {
        // Guards against registering a second receiver while one is still held.
        if (dynamicBrandingReceiver != null) {
            return
        }
        dynamicBrandingReceiver = DynamicBrandingReceiver()
        val filter = IntentFilter(DYNAMIC_BRANDING_SUCCESS)
        // The receiver is registered on the application passed in by init and later unregistered
        // through mContext, which is that same application object.
        context.registerReceiver(dynamicBrandingReceiver, filter)
    }

    inner class DynamicBrandingReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            McLog.d(TAG, "Received: Dynamic Branding download done")
            setDynamicBrandingLiveData(true)
            // The receiver removes itself after the first broadcast, so dynamicBrandingLiveData is
            // posted true at most once for each registration. The field is then cleared so that
            // onCleared does not unregister it a second time.
            mContext.unregisterReceiver(this)
            dynamicBrandingReceiver = null
        }
    }

    private fun setDynamicBrandingLiveData(flag: Boolean) {
        // postValue hands the value to the main thread asynchronously, so observers see it
        // slightly after onReceive returns.
        dynamicBrandingLiveData.postValue(flag)
    }

    override fun onCleared() {
        // Non-null only if the broadcast never arrived; otherwise the receiver has already
        // unregistered itself.
        dynamicBrandingReceiver?.let { mContext.unregisterReceiver(it) }
        dynamicBrandingReceiver = null
        super.onCleared()
    }

    fun isSupportEnabled(): Boolean {
        // Checks supportEnabledEx, not supportEnabled; handleLogoClick sets both of them.
        return mStateManager.supportEnabledEx == 1
    }

    fun isForceLogout(): Boolean {
        // True only when the forced-logout state is recorded and no login-success state is
        // present.
        return mLedgerManager.isStatePresent("auth0_force_logged_out") && !mLedgerManager.isStatePresent(
            "auth0_log_in_success"
        )
    }

    private fun isProtectionScoreEnabled(): Boolean {
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
    }

    fun setDWSIntroductionSplashShown(isShown: Boolean) {
        mStateManager.dWSIntroductionSplashShow = isShown
    }

    /**
     * resource holds a drawable resource id taken from the typed array in getOnBoardingData.
     */
    data class CarouselViewData(val title: String, val desc: String, val resource: Int)
    data class QuickTourLearnMore(val title: String)
    data class QnAData(val title: String, val desc: String)

}
