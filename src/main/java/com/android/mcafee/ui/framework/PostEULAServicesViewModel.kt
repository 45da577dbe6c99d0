/*
 * Runs the post-EULA onboarding chain and reports its outcome to the UI. Each public start method
 * passes a root task name, or null, to startPostEulaSetup. That method works out a plan-split flag
 * from stored split treatments and flow state, builds the chain, registers this object as its
 * listener and executes it. The chain calls back onCompleted or onFailed, and both go through
 * publishInitState, which posts to initStateLiveData and persists a status string in
 * AppStateManager. On any failure other than phone verification, the failed task's name is mapped
 * to a broadcast action and posted on retryFlowData so the screen can retry that step.
 */
package com.android.mcafee.ui.framework

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.onboarding.utils.NavigationStateHelper
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainOutput
import com.android.mcafee.chain.ChainableTask
import com.android.mcafee.chain.FailedChainableTask
import com.android.mcafee.chain.OnChainListener
import com.android.mcafee.chains.onboarding.OnBoardingChainBuilder
import com.android.mcafee.common.event.OnBoardingMoveToNextScreenEvent
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handle init business logic for CSP, Setup SDK, Get ProductFeatures
 */
@Singleton
class PostEULAServicesViewModel @Inject constructor(
    application: Application, val mAppStateManager: AppStateManager,
    val mModuleStateManager: ModuleStateManager,
    val mLedgerManager: LedgerManager, private val mUserInfoProvider: UserInfoProvider
) : AndroidViewModel(application), OnChainListener {

    private var currentChain: ChainableTask? = null
    var overallAPIRetryCount: Int = 0

    fun getSupportURL(): String = mUserInfoProvider.mcafeeSupportURL
    /**
     * Backed directly by AppStateManager, so this is the persisted value that publishInitState
     * writes, and it outlives reset().
     */
    var eulaCspServicesStatus: String
        get() = mAppStateManager.eulaCSPServicesStatus
        set(status) {
            mAppStateManager.eulaCSPServicesStatus = status
        }
    fun isDataMigrationFlow():Boolean{
        return mAppStateManager.isDataMigrationFlow
    }
    /**
     * The private setter plus reset() swapping the instance means observers attached before
     * reset() stop receiving updates; they must observe the new instance.
     */
    var initStateLiveData: MediatorLiveData<EULADataModel> = MediatorLiveData()
        private set
    var retryFlowData: MutableLiveData<String> = MutableLiveData()
        private set

    /**
     * Every successful chain run maps to SYNC_DONE with a fixed code of 200 and message success,
     * whichever root task was started.
     */
    override fun onCompleted(chainOutput: ChainOutput) {
        publishInitState(EULADataModel(InitState.SYNC_DONE, "200", "success"))
    }

    override fun onFailed(failedChain: ChainableTask, chainError: ChainError, chainOutput: ChainOutput) {
        val errCode = chainError.code
        val errMsg = chainError.message
        val failedTaskName = failedChain.getName()
        // Combines task name and error code. For example, task API.Initialize with code 500 gives
        // "API.Initialize 500", which becomes the code of the SYNC_FAILED state.
        val apiErrorCode = "$failedTaskName $errCode"
        McLog.d(TAG, "code = $errCode msg = $errMsg apiErrorCode = $apiErrorCode")
        // Compared by exact name string, so any other task name, even a similar one, takes the
        // failure branch.
        if (failedTaskName == "VerifyPhone.PhoneNumberVerification") {
            // EULA move to next step and not block for verification failure.
            publishInitState(EULADataModel(InitState.SYNC_DONE, "200", "success"))
        } else {
            // Also stores the failed CSP status through publishInitState before the retry action
            // is chosen.
            publishInitState(EULADataModel(InitState.SYNC_FAILED, apiErrorCode, errMsg))
            // Default for any task name not matched below, so unlisted failures such as
            // API.AnonymousToken post BROADCAST_ACTION_ANONYMOUS_TOKEN.
            var action: String = BROADCAST_ACTION_ANONYMOUS_TOKEN
            when (failedTaskName) {
                "SetupSDK.ABTest" -> {
                    action = BROADCAST_ACTION_SPLIT_SETUP
                }
                "API.Initialize" -> {
                    action = BROADCAST_ACTION_INITIALIZE
                }
                "API.ProductFeature" -> {
                    action = BROADCAST_ACTION_PF_POST_EULA
                }
                "SetupSDK.CSP" -> {
                    action = BROADCAST_ACTION_CSP_INIT
                }
            }
            setRetryFlowData(action)
        }
    }

    /**
     * The list form only defers to the OnChainListener default, so this class adds no handling of
     * its own for it.
     */
    override fun onFailed(list: List<FailedChainableTask>, output: ChainOutput) {
        super.onFailed(list, output)
    }

    /**
     * SYNC_IDLE and SYNC_PROGRESS are never passed to publishInitState here; if they were, they
     * would fall into its else branch, which only stores the progress status.
     */
    enum class InitState {
        SYNC_IDLE, SYNC_STARTED, SYNC_DONE, SYNC_PROGRESS, SYNC_FAILED
    }

    /**
     * The constant names are the strings stored as eulaCspServicesStatus.
     */
    enum class InitEulaCSPServicesState {
        SYNC_EULA_CSP_SERVICES_SUCCESS,
        SYNC_EULA_CSP_SERVICES_PROGRESS,
        SYNC_EULA_CSP_SERVICES_FAILED
    }

    /**
     * Replaces the LiveData objects instead of clearing their values, so a new observer gets no
     * replay of the last state, while old observers stay on the discarded instances.
     */
    fun reset() {
        initStateLiveData = MediatorLiveData()
        retryFlowData = MutableLiveData()
    }

    //  region ::::  EULA Services API call methods
    fun doInitializeTask() {
        startPostEulaSetup("API.Initialize")
    }

    /**
     * The flag is only logged; the same chain starts either way.
     */
    fun fetchAnonymousToken(fetchOnlyAnonymousToken: Boolean = false) {
        McLog.d(TAG, "Publishing fetchAnonymousToken API fetch only: $fetchOnlyAnonymousToken")
        startPostEulaSetup("API.AnonymousToken")
    }

    fun fetchProductFeatures() {
        startPostEulaSetup("API.ProductFeature")
    }

    fun setupABTestTask() {
        startPostEulaSetup("SetupSDK.ABTest")
    }

    /**
     * Stores journey marker B and asks onboarding to move past the post-EULA services screen; it
     * checks no chain result itself.
     */
    fun allAPICallsSucceeded() {
        mAppStateManager.setString("OBJourney", "B")
        Command.publish(OnBoardingMoveToNextScreenEvent(NavigationUri.URI_POST_EULA_SERVICES.toString()))
    }

    private fun startPostEulaSetup(rootChainName: String?) {
        McLog.d(TAG, "startPostEulaSetupOrchestration:")
        // True when all three split treatments are exactly on or off, or in the key-guard flow, or
        // the affiliate id is not 0, or a sign-out trigger is set. Example: treatments on, off, on
        // with affId 0 give true; any unset treatment gives false unless one of the later
        // conditions holds.
        val showPlanSplit = (mAppStateManager.northStarSplitTreatment == "off"
                || mAppStateManager.northStarSplitTreatment == "on"
                ) && (mAppStateManager.planComparisonPostEulaSplitTreatment == "on"
                || mAppStateManager.planComparisonPostEulaSplitTreatment == "off"
                ) && (mAppStateManager.mcafeePlusAdvancePlanSplitTreatment == "on"
                || mAppStateManager.mcafeePlusAdvancePlanSplitTreatment == "off")
                || NavigationStateHelper.isKeyGuardFlow(mAppStateManager) ||
                mAppStateManager.affId != "0" ||
                mAppStateManager.signOutTrigger.isNotEmpty()
        // rootChainName may be null, which initEulaCSPServices relies on when starting the full
        // setup.
        val chain = OnBoardingChainBuilder.getChainForPostEulaSetup(rootChainName,showPlanSplit)
        val onBoardingChainContext = OnBoardingChainBuilder.getChainContextWithLooper(
            getApplication(), mAppStateManager, OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME
        )
        // The listener must be set before execute, so that onCompleted and onFailed reach this
        // object.
        onBoardingChainContext.setChainListener(this)
        currentChain = chain
        // SYNC_STARTED is posted before execute; postValue is delivered later on the main thread,
        // so a fast result posted by the chain comes after it and replaces it.
        val eulaDataModel = EULADataModel(InitState.SYNC_STARTED, "", "")
        initStateLiveData.postValue(eulaDataModel)
        chain.execute(onBoardingChainContext)
    }

    //endregion
    // region EULA CSP list related tasks
    fun initEulaCSPServices(): LiveData<EULADataModel> {
        // Starts the chain with no root name and returns the current LiveData; after reset() call
        // this again, because results go to the instance it returns.
        startPostEulaSetup(null)
        return initStateLiveData
    }

    /**
     * SYNC_FAILED and SYNC_DONE both post and persist a status; SYNC_STARTED only posts; any other
     * state only persists the progress status without notifying observers.
     */
    private fun publishInitState(eulaDataModel: EULADataModel) {
        when (eulaDataModel.initState) {
            InitState.SYNC_FAILED -> {
                initStateLiveData.postValue(eulaDataModel)
                eulaCspServicesStatus = InitEulaCSPServicesState.SYNC_EULA_CSP_SERVICES_FAILED.name
            }
            InitState.SYNC_DONE -> {
                initStateLiveData.postValue(eulaDataModel)
                eulaCspServicesStatus = InitEulaCSPServicesState.SYNC_EULA_CSP_SERVICES_SUCCESS.name
            }
            InitState.SYNC_STARTED -> {
                initStateLiveData.postValue(eulaDataModel)
            }
            else -> {
                eulaCspServicesStatus = InitEulaCSPServicesState.SYNC_EULA_CSP_SERVICES_PROGRESS.name
            }
        }
    }

    /**
     * Posts the broadcast action of the task to retry.
     */
    fun  setRetryFlowData(value: String) {
        // postValue can be called from chain callbacks on any thread; if several posts land before
        // the main thread runs, observers see only the last action.
        retryFlowData.postValue(value)
    }


    companion object {
        private val className: String = PostEULAServicesViewModel::class.java.simpleName
        val TAG: String
            get() {
                return className
            }

        /**
         * onFailed chooses among SPLIT_SETUP, INITIALIZE, PF_POST_EULA and CSP_INIT below, with
         * ANONYMOUS_TOKEN as its default.
         */
        const val EVENT_TYPE:String = "event_type"
        const val BROADCAST_ACTION_EULA_SYNC:String="com.zenrivio.pps.eula"
        const val BROADCAST_ACTION_INITIALIZE: String = "com.zenrivio.pps.initialize"
        const val BROADCAST_ACTION_PF_POST_EULA: String = "com.zenrivio.pps.pdsync"
        const val BROADCAST_ACTION_ANONYMOUS_TOKEN: String = "com.zenrivio.pps.anonymous.token"
        const val BROADCAST_ACTION_SD = "com.zenrivio.pps.sd"
        const val BROADCAST_ACTION_SPLIT_SETUP = "com.zenrivio.pps.abtest.split"
        const val BROADCAST_ACTION_CSP_INIT: String = "com.zenrivio.pps.csp"
    }
}
