/*
 * Shows the security freeze screen. Once the view exists it checks connectivity, fetches credit
 * providers through the view model and binds them into an accordion-style expandable list. When
 * credit lock is active and onboarding is complete, it also fetches the current lock state and
 * lets the user toggle it. Each network result is observed with the view lifecycle and wrapped by
 * showLoading and hideLoading, which swap the content for an animation and disable every view in
 * between. Provider failures raise a retry/dismiss popup three times, then route to an
 * error-support screen. A no-internet screen can report back through the back stack entry's saved
 * state to trigger a reload.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.activation.onboarding.utils.PicassoUtil
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringActionAnalytics
import com.zenrivio.creditmonitoring.analytics.IdentitySecurityFreezesActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.CreditLockStatus
import com.zenrivio.creditmonitoring.data.CreditProvider
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusRequest
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusResponse
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CustomExpandableAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentIdentityCreditFreezesBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Acts as the adapter's item-click listener. The adapter is built with this fragment, so taps on a
 * freeze entry arrive in onSecurityFreezeItemClick. State lives in plain fields and starts fresh
 * with each new fragment instance.
 */
class AccountFreezesFragment : BaseFragment(),
    CustomExpandableAdapter.OnSecurityFreezeItemClickListener {

    companion object {
        private const val TAG = "AccountFreezesFragment"
    }

    private lateinit var viewModel: AccountFreezeViewModel
    private lateinit var expandableListView: ExpandableListView
    private lateinit var adapter: CustomExpandableAdapter

    /**
     * Guards showErrorPopup so a later failure cannot stack another popup while one is open. Both
     * popup buttons clear it, and the exhausted-retry branch sets it so no further popup appears.
     */
    private var errorPopupShown = false
    /**
     * Counts retry taps, not failures. A failed load shows the popup while the count is 0, 1 or 2.
     * After the third retry tap (count 3), the next failure opens the error-support screen
     * instead.
     */
    private var retryCount = 0
    /**
     * Index of the open group in the accordion. It starts at 0 to match the group expanded right
     * after binding, and -1 means every group is collapsed.
     */
    private var expandedGroupIndex: Int = 0
    /**
     * Assigned in onViewCreated. showLoading and hideLoading both use it, so no load may start
     * before that assignment.
     */
    private lateinit var imgLoadingLayout: LottieAnimationView
    private lateinit var loadingBg: LinearLayout
    /**
     * Last known lock state, taken from the server or from a successful toggle. It drives the
     * switch and its on/off label.
     */
    private var creditLockEnabled = false

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mOkHttpConnections: OkHttpConnections

    private lateinit var toolbarTitle: TextView
    /**
     * Set when the lock status comes back as FREEZE. While it is true, onCreditLockToggled refuses
     * any change. Nothing here sets it back to false for this instance.
     */
    private var hasSecurityFreeze = false
    private lateinit var mBinding: FragmentIdentityCreditFreezesBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Analytics category of the last selected freeze group. */
    private var freezeCategory: String = ""

    private val retryClickListener: PopupUtility.OnClickListener =
        object : PopupUtility.OnClickListener {
            // Counts the attempt and clears the guard before reloading. The activity check skips
            // the reload when the fragment is no longer attached, since loading needs the context
            // and the nav controller.
            override fun onClick() {
                retryCount++
                errorPopupShown = false
                if (activity == null) return
                loadCreditProviders()
            }
        }

    private val dismissClickListener: PopupUtility.OnClickListener =
        object : PopupUtility.OnClickListener {
            override fun onClick() {
                // Clears the guard first so a later failure can show the popup again, then leaves
                // the screen through navigateBack while still attached.
                errorPopupShown = false
                if (activity == null) return
                navigateBack()
            }
        }

    /** Displays the popup with the error message and two action buttons. This will be dismissed only when user presses either buttons. */
    private fun showErrorPopup() {
        // Only one popup at a time. The flag is set after showing and cleared by either button's
        // listener.
        if (!errorPopupShown) {
            val context = requireContext()
            PopupUtility.showPopup(
                context,
                getString(R.string.assetErrorTitle),
                getString(R.string.my_account_failure_description),
                getString(R.string.assetErrorTryAgain),
                getString(R.string.assetErrorDismiss),
                retryClickListener,
                secondaryBtnClickListener = dismissClickListener
            )
            errorPopupShown = true
        }
    }

    private fun updateCreditLock(isChecked: Boolean, compoundButton: CompoundButton) {
        // Without a connection the lock request is never sent. The no-internet screen opens with
        // the FAQ title and the provider-fetch tag, and its result reloads providers through
        // observeNoInternetResult.
        if (!viewModel.isNetworkConnected()) {
            val title = getString(R.string.credit_freeze_faq_title)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(title, "fetch_credit_providers")
                )
            )
        } else {
            // The defaults describe unlocking. isChecked is the switch's new state after the tap,
            // so true means the user asked to lock. Example: tapping an off switch gives true,
            // which selects the locking message and the locking loader event.
            var loadingMessage = getString(R.string.unlocking_credit_msg)
            var loaderEvent = "loader_unlocking_credit_lock_and_security_freeze"

            if (isChecked) {
                loadingMessage = getString(R.string.locking_credit_msg)
                loaderEvent = "loader_locking_credit_lock_and_security_freeze"
            }

            // Logs the loader screen view before the animation appears.
            trackScreenView("loader", "progress", loaderEvent)

            // Showing the loader disables every view, so no second toggle can start until a result
            // arrives and hideLoading re-enables them.
            showLoading(loadingMessage)
            val payload = CreditLockStatusRequest(isChecked)
            // A new observation is registered for each toggle. It is bound to the view lifecycle,
            // so it stops when the view is destroyed.
            val updateBehavior = viewModel.updateCreditLockStatus(payload)

            updateBehavior.observe(viewLifecycleOwner) { creditLockStatus ->
                val status =
                    creditLockStatus.getString("status", "")
                // Only SUCCESS commits the new state: the field, the switch and its label all
                // follow isChecked. Every other status restores the switch to !isChecked, because
                // the tap had already flipped it.
                if (status == "SUCCESS") {
                    trackCreditLockAction(
                        if (isChecked) "lock" else "unlock",
                        "success",
                        "success"
                    )
                    hideLoading()
                    showSnackBar(
                        if (isChecked) getString(R.string.credit_lock_transunion) else getString(
                            R.string.credit_lock_toast_off_msg
                        ), false
                    )
                    creditLockEnabled = isChecked
                    // Setting isChecked in code does not fire the click listener, so this line
                    // does not start another update.
                    compoundButton.isChecked = creditLockEnabled
                    mBinding.CreditLockCompat.text =
                        getString(if (creditLockEnabled) R.string.credit_lock_on else R.string.credit_lock_off)
                } else if (status == "MAX_ATTEMPTS_EXCEEDED") {
                    // Max attempts: shows an error snackbar whose text depends on the requested
                    // direction, then flips the switch back.
                    showSnackBar(
                        getString(
                            if (isChecked)
                                R.string.credit_lock_off_error1
                            else
                                R.string.credit_lock_off_error3
                        ), true
                    )
                    compoundButton.isChecked = !isChecked
                    hideLoading()
                    // Missing keys fall back to defaults in the analytics detail. With neither key
                    // present it reads "error_code: 1001 : null".
                    trackCreditLockAction(
                        if (isChecked) "lock" else "unlock",
                        "failure",
                        "error_code: " + creditLockStatus.getString(
                            "error_code",
                            "1001"
                        ) + " : " + creditLockStatus.getString(
                            "error_msg",
                            "null"
                        )
                    )
                } else {
                    // Any other status, including the empty default when the key is absent, is
                    // reported as a failure in the same format, and the switch is restored.
                    trackCreditLockAction(
                        if (isChecked) "lock" else "unlock",
                        "failure",
                        "error_code: " + creditLockStatus.getString(
                            "error_code",
                            "1001"
                        ) + " : " + creditLockStatus.getString(
                            "error_msg",
                            "null"
                        )
                    )
                    showSnackBar(
                        getString(if (isChecked) R.string.credit_lock_failure_msg else R.string.credit_lock_off_error3),
                        true
                    )
                    compoundButton.isChecked = !isChecked
                    hideLoading()
                }
            }
        }
    }

    private fun bindCreditLockState() {
        // Lock controls appear only when the view model reports credit lock active and monitoring
        // onboarding complete; otherwise the plain freeze layout with its settings icon is shown.
        // The lock branch starts loadCreditLockStatus, which shows the loader again right after
        // loadCreditProviders hid it.
        if (viewModel.creditLockActive && viewModel.isCreditMonitoringOnBoardingCompleted()) {
            loadCreditLockStatus()
            mBinding.creditLockTransunion.visibility = View.VISIBLE
            mBinding.imgIdentitySettingIcon.visibility = View.GONE
            mBinding.creditFreezesTitle.text =
                getString(R.string.manage_credit_lock_and_freeze_tilte)
            mBinding.creditFreezesDesc.text = getString(R.string.manage_credit_lock_freeze_desc)
            mBinding.faqTitle.text = getString(R.string.credit_lock_freeze_faq_title)
            toolbarTitle.text = getString(R.string.credit_freezes_lock_title)
            // A click listener is used rather than a checked-change listener, so the code-driven
            // isChecked updates in the lock handlers never trigger a server call.
            mBinding.CreditLockCompat.setOnClickListener {
                onCreditLockClick(this, it)
            }
        } else {
            // This branch fetches no lock status, so the loader is hidden here and stays hidden.
            hideLoading()
            toolbarTitle.text = getString(R.string.credit_freezes_list_title)
            mBinding.creditFreezesTitle.text = getString(R.string.manage_credit_freeze_tilte)
            mBinding.creditFreezesDesc.text = getString(R.string.manage_credit_freeze_desc)
            mBinding.creditLockTransunion.visibility = View.GONE
            mBinding.imgIdentitySettingIcon.visibility = View.VISIBLE
        }

    }

    /**
     * Reads the switch after the click has already flipped it, so the value passed on is the state
     * the user wants.
     */
    private fun onCreditLockClick(accountFreezesFragment: AccountFreezesFragment, view: View) {
        val isChecked = accountFreezesFragment.mBinding.CreditLockCompat.isChecked
        accountFreezesFragment.onCreditLockToggled(
            isChecked,
            accountFreezesFragment.mBinding.CreditLockCompat
        )
    }

    /**
     * Recurses depth-first over the whole tree. Enabling or disabling the root therefore reaches
     * every nested view, including the toolbar's back button.
     */
    private fun setViewAndChildrenEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setViewAndChildrenEnabled(child, enabled)
            }
        }
    }

    /**
     * Fetches the current lock state and maps it to creditLockEnabled. LOCKED gives true. FREEZE
     * gives false and also sets hasSecurityFreeze. UN_LOCKED, any other value or a null parse
     * result gives false.
     */
    private fun loadCreditLockStatus() {
        showLoading()

        val creditLockService = viewModel.fetchCreditLockStatus()
        creditLockService.observe(viewLifecycleOwner) { creditLockStatus ->
            val status = creditLockStatus.getString("status", "")

            if (status == "SUCCESS") {
                // The JSON defaults to "{}" when the key is absent. The safe call on response also
                // lets a null parse result fall into the else branch.
                val result = creditLockStatus.getString("response", "{}")
                val response = Gson().fromJson(result, CreditLockStatusResponse::class.java)
                when (response?.status) {
                    CreditLockStatus.LOCKED.lockStatus -> {
                        creditLockEnabled = true
                    }

                    CreditLockStatus.FREEZE.lockStatus -> {
                        hasSecurityFreeze = true
                        creditLockEnabled = false
                    }

                    CreditLockStatus.UN_LOCKED.lockStatus -> {
                        creditLockEnabled = false
                    }

                    else -> {
                        creditLockEnabled = false
                    }
                }
                // The screen view is logged after mapping, so its detail reflects the resolved
                // lock state.
                trackScreenView(
                    "credit_lock_and_freeze",
                    "details",
                    if (creditLockEnabled) "credit_lock_on_lock_and_freeze" else "credit_lock_off_lock_and_freeze"
                )
                mBinding.CreditLockCompat.isChecked = creditLockEnabled
                if (creditLockEnabled) {
                    mBinding.CreditLockCompat.text = getString(R.string.credit_lock_on)
                } else {
                    mBinding.CreditLockCompat.text = getString(R.string.credit_lock_off)
                }

                hideLoading()
            } else if (status == "MAX_ATTEMPTS_EXCEEDED") {
                // Non-success results only hide the loader; the switch keeps whatever state it
                // already had.
                hideLoading()
            } else {
                hideLoading()
            }
        }
    }


    /**
     * Fetches the credit providers and binds them to the expandable list.
     */
    private fun loadCreditProviders() {
        // Besides the first load, this also runs from the retry button and from the no-internet
        // result. Each call adds a new observer on the source returned by a fresh fetch call.
        showLoading()

        val creditProviderService = viewModel.fetchCreditProviders()
        creditProviderService.observe(viewLifecycleOwner) { creditProviders ->

            if (creditProviders != null) {
                val status = creditProviders.getString("status", "")

                // The whole binding runs inside try, so an exception, such as the response-list
                // cast failing, shows the error popup and hides the loader instead of propagating.
                if (status == "SUCCESS") {
                    try {
                        // The loader is hidden before bindCreditLockState, which may show it again
                        // for the lock status fetch.
                        hideLoading()
                        bindCreditLockState()
                        val responseList =
                            creditProviders.getParcelableArrayList<CreditProvider>("response") as ArrayList<CreditProvider>
                        // The view model groups the providers. The map's keys become the group
                        // list, and the whole map goes to the adapter alongside them.
                        val groupHashMap = viewModel.getProviders(responseList)
                        val businessConfig = viewModel.configProvider
                        // Initialize the list data and adapter
                        adapter = CustomExpandableAdapter(
                            businessConfig,
                            requireContext(),
                            ArrayList(groupHashMap.keys), groupHashMap,
                            this,
                            this.viewAdjustmentHandler
                        )

                        expandableListView.setAdapter(adapter)
                        // set initial expanded group
                        expandableListView.expandGroup(0)
                        // Group 0 is expanded and tracked right after the adapter is set, matching
                        // expandedGroupIndex's starting value of 0. trackFreezeGroupClick needs
                        // the adapter, so this order matters.
                        trackFreezeGroupClick(0)

                        // Sets the list height to its measured content so the expanded group is
                        // fully laid out.
                        resizeListViewToContent(expandableListView)

                        // click handler
                        expandableListView.setOnGroupClickListener { parent, v, groupPosition, id ->
                            // Track pps_security_freeze_click action analytics on expand/collapse group click
                            trackFreezeGroupClick(groupPosition)
                            // Accordion rule: at most one group is open. Example: with group 0
                            // open, tapping 2 collapses 0, expands 2 and stores 2. Tapping 2 again
                            // collapses it and stores -1. Tapping 1 then just expands 1, because
                            // group -1 is never expanded.
                            if (expandableListView.isGroupExpanded(expandedGroupIndex)) {
                                expandableListView.collapseGroup(expandedGroupIndex)
                            }
                            expandedGroupIndex = if (expandedGroupIndex != groupPosition) {
                                expandableListView.expandGroup(groupPosition)
                                groupPosition
                            } else {
                                -1
                            }
                            resizeListViewToContent(parent)
                            // Returning true consumes the click, so the list's own expand/collapse
                            // handling does not undo the manual change.
                            true
                        }
                    } catch (ex: Exception) {
                        showErrorPopup()
                        hideLoading()
                        McLog.d(TAG, "onSuccess() ${ex.message}")
                    }
                } else {
                    // The error code defaults to 1001 when absent and is passed on to the
                    // error-support screen.
                    val errorCode = creditProviders.getInt("error_code", 1001)
                    // Up to three attempts show the retry popup; after that, open the error support screen
                    if (retryCount <= 2) {
                        showErrorPopup()
                    } else {
                        // Marks the popup as shown so none can appear over the error-support
                        // screen. It then navigates there with this fragment kept on the stack.
                        // The support screen's own action targets the identity breach screen and
                        // pops this fragment inclusively.
                        errorPopupShown = true
                        val navOption = NavOptions.Builder()
                            .setPopUpTo(R.id.identityCreditFreezesFragment, false).build()
                        val errorAnalyticsSnapshot = ErrorAnalyticsSupportData("", "", "")
                        val errorSupportJson = ErrorSupportData(
                            errorCode.toString(),
                            getString(R.string.credit_freeze_faq_title),
                            getString(R.string.go_to_identity_protection),
                            errorAnalyticsSnapshot,
                            NavigationUri.URI_IDENTITY_BREACH.getUri().toString(),
                            NavOptions.Builder().setPopUpTo(R.id.identityCreditFreezesFragment, true)
                                .build()
                        )
                        findNavController().navigate(
                            NavigationUri.ERROR_SUPPORT.getUri(errorSupportJson.toJson()),
                            navOption
                        )
                    }
                    // The loader is hidden after either failure path, popup or navigation.
                    hideLoading()
                }
            }
        }
    }

    /**
     * Trigger the next load when the user is back online
     */
    private fun observeNoInternetResult() {
        // Uses the current entry's saved state, which the no-internet screen can write to when it
        // returns. The observer is bound to the view lifecycle.
        val navBackStackEntry = findNavController().currentBackStackEntry

        val savedStateHandle = navBackStackEntry?.savedStateHandle

        savedStateHandle?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
            ?.observe(viewLifecycleOwner) { result ->
                if (result != null && result.getBoolean("NET_AVAILABLE", false)) {
                    loadCreditProviders()
                }
            }
    }

    /**
     * Inverse of showLoading: hides the animation and message, shows the content, makes the
     * background transparent, stops the animation and re-enables every view. The colour change is
     * skipped when the fragment has no context.
     */
    private fun hideLoading() {
        imgLoadingLayout.visibility = View.GONE
        mBinding.loadingText.visibility = View.GONE
        mBinding.securityFreezesMainContainer.visibility = View.VISIBLE

        val context = context
        context?.let {
            val color = ContextCompat.getColor(it, R.color.transparent_color)
            loadingBg.setBackgroundColor(color)
        }

        PPSAnimationUtil.stopAnimation(imgLoadingLayout)
        // re-enable interactivity
        view?.also { view ->
            setViewAndChildrenEnabled(view, true)
        }
    }

    /**
     * Method to navigate to the appropriate fragment
     */
    private fun navigateBack() {
        // Returns quietly when detached. Otherwise it pops back if an earlier entry exists. With
        // none, it clears the whole credit monitoring graph and hands navigation to the
        // home-screen helper with "DEFAULT".
        if (activity == null) return

        //First fallback is to go back to the backstack navigation.
        //It is priority.
        if (findNavController().previousBackStackEntry != null) {
            findNavController().popBackStack()
        } else {
            //This is the final fallback which causes to navigate to
            //main home screens.
            val navOptions =
                NavOptions.Builder().setPopUpTo(R.id.credit_monitoring_nav_graph, true).build()

            val homeScreenNavigationHelper = HomeScreenNavigationHelper(mAppStateManager)
            homeScreenNavigationHelper.navigateToHomeScreen(
                findNavController(),
                "DEFAULT",
                navOptions
            )
        }
    }

    private fun onBackClick(accountFreezesFragment: AccountFreezesFragment, view: View) {
        // The toolbar back button pops directly, without the home-screen fallback used by
        // navigateBack.
        NavHostFragment.findNavController(accountFreezesFragment).popBackStack()
    }

    private fun onCreditLockToggled(isChecked: Boolean, compoundButton: CompoundButton) {
        // A security freeze blocks lock changes: an error snackbar is shown and the switch is
        // flipped back without calling the server.
        if (hasSecurityFreeze) {
            showSnackBar(getString(R.string.credit_lock_off_error1), true)
            compoundButton.isChecked = !isChecked
        } else {
            updateCreditLock(isChecked, compoundButton)
        }
    }

    private fun onFreezeFaqClick(accountFreezesFragment: AccountFreezesFragment, view: View) {
        // Logs the FAQ tap with the freeze_faq label before navigating to the FAQ fragment.
        IdentitySecurityFreezesActionAnalytics(
            eventId = "pps_security_freeze_click",
            action = "pps_security_freeze_click",
            screenName = "manage_credit_freeze",
            hitLabel2 = "freeze_faq",
            hitLabel3 = "na",
            hitLabel4 = "na"
        ).publish()

        NavigationHelper.navigate(
            accountFreezesFragment.findNavController(),
            R.id.action_identityCreditFreezesFragment_to_identityCreditFreezeFaqFragment,
            R.id.identityCreditFreezeFaqFragment
        )
    }

    private fun trackFreezeGroupClick(groupPosition: Int) {
        // The cast requires the adapter's groups to be IdentityFreezeItem. The adapter must
        // already be set, so this runs only after loadCreditProviders binds it.
        val identityFreezeItem =
            adapter.getGroup(groupPosition) as AccountFreezeViewModel.IdentityFreezeItem
        // Maps the category to an analytics label. An unmatched name leaves freezeCategory at its
        // previous value, which the next item tap also sends. Example: tapping the Bank group sets
        // "bank_freeze".
        when (identityFreezeItem.categoryName) {
            "Credit" -> {
                freezeCategory = "credit_freeze"
            }

            "Bank" -> {
                freezeCategory = "bank_freeze"
            }

            "Utility" -> {
                freezeCategory = "utility_freeze"
            }

            "Other" -> {
                freezeCategory = "other_freeze"
            }
        }

        IdentitySecurityFreezesActionAnalytics(
            eventId = "pps_security_freeze_click",
            action = "pps_security_freeze_click",
            screenName = "manage_credit_freeze",
            hitLabel2 = freezeCategory,
            hitLabel3 = "na",
            hitLabel4 = "na"
        ).publish()
    }

    private fun trackCreditLockAction(
        creditLockActionParam: String,
        trackStep: String,
        errorMessage: String
    ) {
        // Builds one credit lock event. label2 is lock or unlock, result is success or failure,
        // and resultDetails carries the error text or "success".
        val creditMonitoringAction = CreditMonitoringActionAnalytics(
            eventId = "pps_credit_lock",
            hitScreenName = "manage_account_freeze",
            result = trackStep,
            resultDetails = errorMessage,
            label2 = creditLockActionParam
        )
        creditMonitoringAction.publish()
    }

    private fun trackScreenView(screenName: String, screenType: String, screenDetails: String) {
        // The bureau type is read from the feature manager on every call, so each event reflects
        // the current configuration.
        val creditBureauType = AlertUtil.getCreditBureauType(
            mFeatureManager
        )

        val screenAnalytics = ScreenAnalytics(
            screenName = screenName,
            screenType = screenType,
            screenDetails = screenDetails,
            creditBureauTabType = creditBureauType
        )

        screenAnalytics.publish()
    }

    /**Method to re-size the group view when there is space available because of expanding and collapsing */
    private fun resizeListViewToContent(listView: ExpandableListView) {
        // Measures every group header, plus each child of every expanded group, at the list's
        // exact width with unbounded height. It then adds one divider between each pair of groups.
        val adapter = listView.expandableListAdapter as ExpandableListAdapter
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)
        var height = 0
        for (i in 0 until adapter.groupCount) {
            val groupItem = adapter.getGroupView(i, false, null, listView)
            groupItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
            height += groupItem.measuredHeight
            if (listView.isGroupExpanded(i)) {
                for (j in 0 until adapter.getChildrenCount(i)) {
                    val listItem = adapter.getChildView(i, j, false, null, listView)
                    listItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
                    height += listItem.measuredHeight
                }
            }
        }
        val params = listView.layoutParams
        // Example: 4 headers of 60px, group 0 expanded with 3 children of 50px, and 2px dividers
        // give 240 + 150 + 2 × 3 = 396. With no groups the sum is 0 plus the divider times -1,
        // which is below 10, so 200 is used.
        var totalHeight = height + (listView.dividerHeight * (adapter.groupCount - 1))
        if (totalHeight < 10) {
            totalHeight = 200
        }
        params.height = totalHeight
        listView.layoutParams = params
        listView.requestLayout()
    }

    /**
     * Shows the snackbar with the message
     */
    private fun showSnackBar(message: String, isImportant: Boolean) {
        // Skipped when there is no view to anchor the snackbar.
        view?.also {
            SnackBarUtility.show(it, message, Snackbar.LENGTH_SHORT, isImportant)
        }
    }

    /**
     * Shows the loading screen with the given message
     */
    private fun showLoading(loadingMsg: String = "") {
        // Hides the content behind an opaque white background with the loader animation and
        // disables the whole view tree, so no tap can start another request meanwhile. The message
        // is empty by default.
        mBinding.securityFreezesMainContainer.visibility = View.GONE
        imgLoadingLayout.visibility = View.VISIBLE

        mBinding.loadingText.visibility = View.VISIBLE
        mBinding.loadingText.text = loadingMsg

        val context = context
        context?.let {
            val color = ContextCompat.getColor(it, R.color.white)
            loadingBg.setBackgroundColor(color)
        }

        PPSAnimationUtil.startAnimation(imgLoadingLayout, R.raw.progress_ring_loader, -1, 1.0f)
        // disable interactivity
        view?.also { view ->
            setViewAndChildrenEnabled(view, false)
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Shifts the settings icon down by 10dp and gives the FAQ link a 24dp bottom margin.
        val marginTop = resources.getDimension(R.dimen.dimen_10dp).toInt()
        adjustMarginAndPadding(
            mBinding.imgIdentitySettingIcon, ViewAdjustmentUtils.Margin.Builder()
                .setTop(marginTop).build()
        )
        adjustMarginAndPadding(
            mBinding.imgIdentitySettingIcon, ViewAdjustmentUtils.Margin.Builder()
                .setTop(marginTop).build()
        )
        adjustMarginAndPadding(
            mBinding.creditFreezeFaq, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the screen title is offered for header text resizing.
        return listOf(R.id.creditFreezesTitle)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, which needs the injected factory.
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AccountFreezeViewModel::class.java)
        // Image loading is set up with the view model's access token provider.
        PicassoUtil.initializePicasso(requireContext(), viewModel.accessTokenProvider)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container.
        mBinding = FragmentIdentityCreditFreezesBinding.inflate(inflater)

        val creditBureauType = AlertUtil.getCreditBureauType(
            mFeatureManager
        )
        // Logs the list screen view each time the view is created.
        ScreenAnalytics(
            screenName = "manage_account_freeze",
            screenType = "list",
            screenDetails = "manage_account_list",
            screenFlow = "security_freeze",
            creditBureauTabType = creditBureauType
        ).publish()

        // Get the reference of ExpandableListView.
        expandableListView = mBinding.expandableView

        val toolbar = mBinding.toolbar.root
        // The title view is looked up by id inside the included toolbar layout;
        // bindCreditLockState later retitles it.
        toolbarTitle = mBinding.root.findViewById(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.credit_freezes_list_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener {
            onBackClick(this, it)
        }
        return mBinding.root
    }

    /**
     * Logs the tapped entry with the current freezeCategory and the lowercased name; a null name
     * yields the text "null". The name, url, phone and category then go to the bottom sheet under
     * fixed keys.
     */
    override fun onSecurityFreezeItemClick(securityFreezeItem: AccountFreezeViewModel.IdentityFreezeItem) {
        IdentitySecurityFreezesActionAnalytics(
            eventId = "pps_security_freeze_click",
            action = "pps_security_freeze_click",
            screenName = "manage_credit_freeze",
            hitLabel2 = freezeCategory,
            hitLabel3 = securityFreezeItem.name?.lowercase(Locale.getDefault()).toString(),
            hitLabel4 = "na"
        ).publish()

        val data = Bundle()
        data.putString("freeze_name", securityFreezeItem.name)
        data.putString("freeze_url", securityFreezeItem.url)
        data.putString("freeze_phone", securityFreezeItem.phone)
        data.putString("freeze_category_name", freezeCategory)

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_identityCreditFreezesFragment_to_freezeOnlinePhoneBottomSheet,
            R.id.freezeOnlinePhoneBottomSheet,
            data
        )
    }

    override fun onStop() {
        super.onStop()
        //setting timer on stop
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader views are assigned before loadCreditProviders runs, because showLoading uses
        // them immediately.
        imgLoadingLayout = mBinding.imgLoadPage.root

        loadingBg = view.findViewById(R.id.loadingBg)
        val commonPhoneUtils = viewModel.commonPhoneUtils
        val isNetworkAvailable = commonPhoneUtils.isConnectedToInternet(requireContext())

        // The no-internet observer is registered before any navigation, so a result written while
        // this entry sat in the back stack is delivered when the view returns.
        observeNoInternetResult()
        if (isNetworkAvailable) {
            loadCreditProviders()
        } else {
            val title = getString(R.string.credit_freeze_faq_title)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(title,
                        "fetch_credit_providers")
                )
            )
        }

        mBinding.creditFreezeFaq.setOnClickListener {
            onFreezeFaqClick(this, it)
        }
    }
}
