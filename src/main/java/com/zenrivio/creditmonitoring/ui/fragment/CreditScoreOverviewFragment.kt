/*
 * Shows a person's credit score for each credit bureau as pages in a ViewPager2, with bureau tabs
 * when three-bureau mode is on, and runs the credit lock switch flow. onViewCreated binds the
 * views and builds the pager from the bureau list cached in the activity-scoped view model, then
 * loadCreditData fetches that list if it is empty. Next it either enrolls in credit lock or reads
 * the lock status, and that read sets creditLockOn and creditFrozen and rebuilds the adapter. A
 * switch change opens a dialog, updateCreditLockStatus sends the request, and the LiveData result
 * shows a snackbar and rebuilds or reverts the switch. While a request runs, showLoading covers
 * the pager and disables the whole view tree, and hideLoading reverses this.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringActionAnalytics
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringMoEActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.CreditLockStatus
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusRequest
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusResponse
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.BureauViewPagerAdapter
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreOverviewViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.DialogUtil
import dagger.android.support.AndroidSupportInjection
import unnamed.PPSAnimationUtil
import javax.inject.Inject

class CreditScoreOverviewFragment : BaseFragment() {
    /**
     * Obtained from the host activity's ViewModelProvider in onCreate, so it is shared with any
     * fragment of that activity that asks the same provider; onDetach calls its clear.
     */
    private lateinit var viewModel: CreditScoreOverviewViewModel
    private lateinit var viewPager2: ViewPager2
    internal lateinit var tabLayout: TabLayout
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var loadingBg: LinearLayout
    private lateinit var loadingText: TextView
    /**
     * Last known lock state, written by getCreditLockStatus and by a successful lock update. Each
     * adapter gets its value when built, so a change only reaches the pages after
     * setDataToViewPagerAndTab runs again.
     */
    private var creditLockOn: Boolean = false
    /**
     * True after a status read reported FREEZE; while true, the switch shows the unfreeze dialog
     * instead of the lock or unlock confirmation.
     */
    private var creditFrozen: Boolean = false
    /**
     * Kept so the previous mediator can be detached before a new one is attached on each rebuild.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Written only by trackFactorClick, and kept between calls because it is a field.
     */
    private var screenName: String = "credit_score_screen"
    /**
     * Indexed by tab position: TransUnion, Experian, Equifax. The icon matches its page only if
     * the bureau list uses the same order, and a position above 2 would be out of range.
     */
    private val tabIcons = intArrayOf(
        R.drawable.ic_transunion_tab, R.drawable.ic_experian_tab,
        R.drawable.ic_equifax_tab
    )
    @Inject
    lateinit var mAppStateManager: AppStateManager
    @Inject
    lateinit var mFeatureManager: FeatureManager
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Picks the analytics screen name from the bureau at the given position when more than one
     * bureau is listed. For example, with three bureaus and position 2 naming
     * Bureau.EQUIFAX.value, the event goes out as "credit_score_equifax". With one bureau it is
     * "credit_score_screen".
     */
    private fun trackFactorClick(position: Int) {
        val bureauList = viewModel.getCreditBureauDetailList()
        if (bureauList.size > 1) {
            val bureau = bureauList[position].bureauName
            when {
                bureau == Bureau.TRANSUNION.value -> screenName =
                    "credit_score_transunion"

                bureau == Bureau.EQUIFAX.value -> screenName =
                    "credit_score_equifax"

                bureau == Bureau.EXPERIAN.value -> screenName =
                    "credit_score_experian"
            }
        } else
            screenName = "credit_score_screen"

        // Published after the name is chosen. label2 is always empty for this event.
        CreditMonitoringActionAnalytics(
            eventId = "pps_credit_factor_click", hitScreenName = screenName,
            result = "success", label2 = ""
        ).publish()
    }

    /**
     * actionType goes into label2, status into result and errorMessage into resultDetails. The hit
     * screen name is fixed as "credit_score".
     */
    private fun trackCreditLock(
        actionType: String,
        status: String,
        errorMessage: String,
    ) {
        CreditMonitoringActionAnalytics(
            eventId = "pps_credit_lock",
            hitScreenName = "credit_score",
            result = status, resultDetails = errorMessage, label2 = actionType
        ).publish()
    }

    /**
     * Adds the bureau tab type, read through AlertUtil from the feature manager, to every screen
     * event this fragment sends.
     */
    private fun trackScreen(screenName: String, eventType: String, extraDetails: String) {
        ScreenAnalytics(
            screenName = screenName,
            screenType = eventType,
            screenDetails = extraDetails,
            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }

    /**
     * Builds a new adapter on every call from the view model's current list and flags, plus the
     * creditLockOn field, and passes the click handlers as function references. Any exception in
     * the body is only logged, so a failure partway leaves the pager and tabs as far as they got.
     */
    private fun setDataToViewPagerAndTab() {
        try {
            val bureauList = viewModel.getCreditBureauDetailList()
            val securityFreezeEnabled = viewModel.isSecurityFreezeEnabled()
            val lockEnabled = viewModel.isLockEnabled()
            // Reads the field at this moment, so a later change to creditLockOn needs another call
            // to reach the adapter.
            val creditLockOn = creditLockOn

            viewPager2.adapter = BureauViewPagerAdapter(
                bureauList, securityFreezeEnabled, lockEnabled, creditLockOn,
                ::onCreditInfoClick,
                ::onCreditFactorClick,
                ::onMcAfeeTipClick,
                ::onReportClick,
                ::onBackDashBoardClick,
                ::onCreditLockSwitchChange,
                viewAdjustmentHandler,
                viewModel.isThreeBEnabled()
            )
            // Single-bureau mode hides the tabs and turns off swiping, so the user can't change
            // pages by gesture.
            if (!viewModel.isThreeBEnabled()) {
                tabLayout.visibility = View.GONE
                viewPager2.isUserInputEnabled = false
            } else {
                tabLayout.visibility = View.VISIBLE
                // The old mediator is detached and old tab listeners are removed first, so only
                // the listener added below reacts to tab selection.
                tabLayoutMediator?.detach()
                tabLayout.clearOnTabSelectedListeners()
                tabLayout.addTab(tabLayout.newTab())
                tabLayout.addTab(tabLayout.newTab())
                tabLayout.addTab(tabLayout.newTab())
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        // No Actions
                    }

                    // A page with no score (blank or "-1") and no bureau name counts as not
                    // activated and starts refreshCreditScore. For example, score "-1" with a null
                    // name refreshes; score "720" does nothing.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        if (bureauList.size >= tabLayout.childCount) {
                            val selectedBureauDetail = bureauList[tab.position]
                            if ((selectedBureauDetail.score.isNullOrBlank()
                                        || selectedBureauDetail.score == "-1")
                                && selectedBureauDetail.bureauName.isNullOrEmpty()
                            ) { // The bureau which is not activated will show NULL name
                                refreshCreditScore()
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        // No Actions
                    }
                })
                // The mediator calls configureTab for each tab as it links tabs to pages. It is
                // stored so the next rebuild can detach it.
                TabLayoutMediator(
                    tabLayout, viewPager2,
                    TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        configureTab(this, tab, position)
                    }).also { tabLayoutMediator = it }.attach()
            }
        } catch (e: Exception) {
            McLog.d("CreditScoreOverviewFrag", "error_${e.message}")
        }
    }

    /**
     * Inflates cm_custom_tab as the tab's custom view and sets its icon from tabIcons by position.
     * It returns without change while the tab has no parent context.
     */
    private fun configureTab(
        fragment: CreditScoreOverviewFragment,
        tab: TabLayout.Tab, position: Int,
    ) {
        if (tab.parent?.context == null) return
        tab.setCustomView(R.layout.cm_custom_tab)
        tab.customView?.findViewById<ImageView>(R.id.tabImage)
            ?.setImageResource(fragment.tabIcons[position])
    }

    /**
     * Does nothing when the fragment currently has no view.
     */
    private fun showSnackBar(message: String, showError: Boolean) {
        view?.let { SnackBarUtility.show(it, message, -1, showError) }
    }

    /**
     * Shows the loader, then after 500 ms posts the move to the verification failure screen, so
     * the loader stays visible for about half a second first.
     */
    internal fun refreshCreditScore() {
        showLoading(getString(R.string.getting_your_latest_credit_score))
        UIThreadHandler.postDelayed({ postNoScoreNavigation(this) }, 500)
    }

    /**
     * If the activity is already gone, nothing runs and no navigation happens.
     */
    private fun postNoScoreNavigation(fragment: CreditScoreOverviewFragment) {
        fragment.activity?.runOnUiThread {
            navigateToVerificationFailure(fragment)
        }
    }

    private fun navigateToVerificationFailure(fragment: CreditScoreOverviewFragment) {
        // Checked again on the UI thread, because the activity can go away or the user can leave
        // this screen between posting and running.
        if (null == fragment.activity || !fragment.isAdded ||
            fragment.findNavController().currentDestination
                ?.getAction(R.id.action_creditScoreOverviewFragment_to_verificationFailureFragment) == null
        ) return
        // error_code -1 marks this no-score case. loadCreditData instead passes the server's code,
        // or 1001 by default.
        val extras = bundleOf("no_score_found" to true, "error_code" to -1)
        fragment.findNavController().navigate(
            R.id.action_creditScoreOverviewFragment_to_verificationFailureFragment,
            extras
        )
    }

    /**
     * Covers the pager with a white overlay, a looping animation and the message. It disables
     * every view in the fragment's tree so the switch, tabs and pages take no input while a
     * request runs. hideLoading undoes each step.
     */
    private fun showLoading(loadingMsg: String) {
        loadingBg.visibility = View.VISIBLE
        mImgPageLoad.visibility = View.VISIBLE
        loadingText.visibility = View.VISIBLE
        loadingText.text = loadingMsg
        viewPager2.visibility = View.GONE
        context?.let {
            loadingBg.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
        }
        PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.progress_ring_loader, -1, 1.0f)
        view?.let { setViewTreeEnabled(it, false) }
    }

    /**
     * Checks connectivity first. When offline it opens the no-internet screen with the
     * "fetch_fresh_report_data" source that handleNetAvailable looks for. When online it shows the
     * loader, sends the request, and handles three outcomes from the returned LiveData.
     */
    private fun updateCreditLockStatus(creditLockStatus: Boolean, compoundButtonView: CompoundButton) {
        if (!viewModel.isNetworkConnected()) { // Handle No Internet Connection
            navigateToNoInternet()
            return
        }
        // Starts with the unlocking text. For example, creditLockStatus true switches to the
        // locking text and the "loader_locking_your_credit" details.
        var loadingMsg: String = getString(R.string.unlocking_credit_msg)
        val screenDetails: String
        if (creditLockStatus) {
            loadingMsg = getString(R.string.locking_credit_msg)
            screenDetails = "loader_locking_your_credit"
        } else {
            screenDetails = "loader_unlocking_your_credit"
        }
        showLoading(loadingMsg)
        trackScreen("loader", "progress", screenDetails)
        val request = CreditLockStatusRequest(creditLockStatus)
        val liveData: LiveData<Bundle> = viewModel.updateCreditLockStatus(request)
        // Bound to viewLifecycleOwner, so no callback arrives after the view is destroyed. Each
        // call observes the new LiveData returned for that request.
        liveData.observe(viewLifecycleOwner) { bundle ->
            bundle?.let { it ->
                val status = it.getString("status", "")
                if (status == "SUCCESS") {
                    hideLoading()
                    val msg: String = getString(if (creditLockStatus)
                        R.string.credit_lock_toast_on_msg else
                        R.string.credit_lock_toast_off_msg)
                    showSnackBar(msg, false)
                    // Set before the rebuild below because setDataToViewPagerAndTab reads this
                    // field.
                    this.creditLockOn = creditLockStatus
                    if (this.creditLockOn) {
                        compoundButtonView.text = getString(R.string.credit_lock_on)
                    } else {
                        compoundButtonView.text = getString(R.string.credit_lock_off)
                    }
                    // This call runs each time a lock or status update succeeds, and it rebuilds
                    // the tabs and their listeners each time it reaches the three-bureau branch.
                    setDataToViewPagerAndTab()
                    trackCreditLock(
                        actionType = if (creditLockStatus) "lock" else "unlock",
                        status = "success",
                        errorMessage = "success"
                    )
                } else if (status == "MAX_ATTEMPTS_EXCEEDED") {
                    trackScreen(
                        "credit_lock_error", "details",
                        "error_credit_lock_unable_to_lock_credit"
                    )
                    val errorMsg: String = getString(R.string.credit_lock_off_error1)
                    showSnackBar(errorMsg, true)
                    compoundButtonView.isChecked = !creditLockStatus
                    hideLoading()
                    // Defaults of "1001" and "null" are used when the bundle lacks these keys, so
                    // the analytics text is always filled.
                    val errorCode = it.getString("error_code", "1001")
                    val errorMsg2 = it.getString("error_msg", "null")
                    trackCreditLock(
                        actionType = if (creditLockStatus) "lock" else "unlock",
                        status = "failure",
                        errorMessage = "error_code : $errorCode : $errorMsg2"
                    )
                } else {
                    // Reached for any other status, including the empty default when "status" is
                    // missing. The snackbar text depends on the direction: lock failure or unlock
                    // failure.
                    val errorCode = it.getString("error_code", "1001")
                    val errorMsg = it.getString("error_msg", "null")
                    trackCreditLock(
                        actionType = if (creditLockStatus) "lock"
                        else "unlock",
                        status = "failure",
                        errorMessage = "error_code : $errorCode : $errorMsg"
                    )
                    val errorMsg2: String = getString(
                        if (creditLockStatus)
                            R.string.credit_lock_failure_msg
                        else R.string.credit_lock_off_error3
                    )
                    showSnackBar(errorMsg2, true)
                    // Reverts the switch the same way as the attempts-exceeded case.
                    compoundButtonView.isChecked = !creditLockStatus
                    hideLoading()
                    trackScreen(
                        "credit_lock_error", "details",
                        "credit_lock_error_we_ran_into_problem"
                    )
                }
            }
        }
    }

    /**
     * Recurses depth-first and sets the same flag on the root and every descendant, whatever each
     * view's earlier state was.
     */
    private fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val viewGroup = view as ViewGroup
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                setViewTreeEnabled(viewGroup.getChildAt(i), enabled)
            }
        }
    }

    /**
     * Shows the loader and asks the view model to enroll. Success and failure both go on to
     * getCreditLockStatus, which hides the loader when its own result arrives.
     */
    private fun enrollCreditLock() {
        showLoading(getString(R.string.getting_your_latest_credit_score))
        val liveData = viewModel.enrollCreditLockType()
        liveData.observe(viewLifecycleOwner) { bundle ->
            if (bundle.getString("status", "") == "SUCCESS") {
                getCreditLockStatus()
            } else {
                getCreditLockStatus()
            }
        }
    }

    /**
     * With a cached, non-empty bureau list it goes straight to the lock step and a rebuild, then
     * returns without fetching or registering handleNetAvailable. With an empty list it fetches
     * bureaus first.
     */
    private fun loadCreditData() {
        val creditBureauDetailList = viewModel.getCreditBureauDetailList()
        if (!creditBureauDetailList.isNullOrEmpty()) {
            // Enrollment runs only when the view model reports credit lock status is not on;
            // otherwise the status is read directly.
            if (!viewModel.isCreditLockStatusOn())
                enrollCreditLock()
            else
                getCreditLockStatus()
            // Rebuilds now with the current creditLockOn. The lock status callback rebuilds again
            // once the real state is known.
            setDataToViewPagerAndTab()
            return
        }
        showLoading(getString(R.string.getting_your_latest_credit_score))
        val liveData: LiveData<Bundle> = viewModel.fetchCreditBureau()
        liveData.observe(viewLifecycleOwner) { bundle ->
            bundle?.let {
                val status = bundle.getString("status", "") ?: ""
                if (status == "SUCCESS") {
                    // A SUCCESS bundle must carry the list under "response", because a missing
                    // list can't be cast to this non-null type.
                    val response = bundle.getParcelableArrayList<CreditBureauDetail>("response")
                            as ArrayList<CreditBureauDetail>
                    viewModel.setCreditBureauDetailList(response)
                    // The loader is hidden here and then shown again by the lock step that
                    // follows.
                    hideLoading()
                    if (!viewModel.isCreditLockStatusOn())
                        enrollCreditLock()
                    else
                        getCreditLockStatus()
                    setDataToViewPagerAndTab()
                } else {
                    hideLoading()
                    // 1001 is used when the server sent no code. Any non-success status leads to
                    // the verification failure screen with no_score_found set.
                    val errorCodeFromServer = bundle.getInt("error_code", 1001)
                    findNavController().navigate(
                        R.id.action_creditScoreOverviewFragment_to_verificationFailureFragment,
                        bundleOf("no_score_found" to true, "error_code" to errorCodeFromServer)
                    )
                }
            }
        }
        // Registered only on this fetch path, so a return from the no-internet screen can start
        // another load.
        handleNetAvailable()
    }

    /**
     * On SUCCESS it parses the JSON string with Gson, maps the status to the two flags, publishes
     * two screen events, rebuilds the pager and hides the loader. Every other status only hides
     * the loader and leaves both flags unchanged.
     */
    private fun getCreditLockStatus() {
        showLoading(getString(R.string.getting_your_latest_credit_score))
        val liveData = viewModel.fetchCreditLockStatus()
        liveData.observe(viewLifecycleOwner) { bundle ->
            val status = bundle.getString("status", "")
            if (status == "SUCCESS") {
                // "{}" is used when the key is missing. Gson then gives an object whose fields
                // keep their defaults, which lands in the unknown-status branch.
                val response = bundle.getString("response", "{}")
                val gson = Gson()
                val creditLockStatusResponse =
                    gson.fromJson(response, CreditLockStatusResponse::class.java)
                // For example, LOCKED gives on=true and frozen=false, FREEZE gives on=false and
                // frozen=true, and UN_LOCKED or any other value gives both false.
                creditLockStatusResponse.status.let {
                    creditFrozen = it == CreditLockStatus.FREEZE.lockStatus
                    if (it == CreditLockStatus.LOCKED.lockStatus) {
                        creditLockOn = true
                    } else if (it == CreditLockStatus.FREEZE.lockStatus) {
                        // While frozen, the switch shows the unfreeze dialog; a later status read
                        // that is not frozen clears the flag.
                        creditFrozen = true
                        creditLockOn = false
                    } else if (it == CreditLockStatus.UN_LOCKED.lockStatus) {
                        creditLockOn = false
                    } else {
                        // Any unknown status is treated as unlocked
                        creditLockOn = false
                    }
                }
                val screenName: String
                val screenDetails: String
                val screenDetails2: String
                // Both events follow creditLockOn alone, so a frozen account is reported as lock
                // off.
                if (creditLockOn) {
                    screenName = "credit_lock_on"
                    screenDetails = "credit_lock_on_credit_score"
                    screenDetails2 =
                        "credit_lock_on_confirmation_snackbar"
                } else {
                    screenName = "credit_lock_off"
                    screenDetails = "credit_lock_off_credit_score"
                    screenDetails2 =
                        "credit_lock_off_confirmation_snackbar"
                }
                trackScreen(screenName, "details", screenDetails)
                trackScreen(screenName, "details", screenDetails2)
                // Rebuilt so the new adapter receives the creditLockOn just read.
                setDataToViewPagerAndTab()
                hideLoading()
            } else if (status == "MAX_ATTEMPTS_EXCEEDED") {
                hideLoading()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Watches "NO_INTERNET_BUNDLE" in the current back stack entry's saved state, and does nothing
     * if there is no entry. When that screen reports NET_AVAILABLE, the key is removed so the same
     * result isn't handled twice, and the data reloads only if the source is
     * "fetch_fresh_report_data".
     */
    private fun handleNetAvailable() {
        val savedNavHandleLiveData = findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
        savedNavHandleLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.getBoolean("NET_AVAILABLE", false)) {
                    val source = it.getString("EXTRA_DATA", "")
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>(
                        "NO_INTERNET_BUNDLE"
                    )
                    if (!TextUtils.isEmpty(source)) {
                        if (source == "fetch_fresh_report_data") {
                            loadCreditData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Also restores the transparent background and enables every view in the tree again.
     */
    private fun hideLoading() {
        loadingBg.visibility = View.GONE
        mImgPageLoad.visibility = View.GONE
        loadingText.visibility = View.GONE
        viewPager2.visibility = View.VISIBLE
        context?.let {
            loadingBg.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent_color))
        }
        PPSAnimationUtil.stopAnimation(mImgPageLoad)
        view?.let { setViewTreeEnabled(it, true) }
    }

    /**
     * Pops back when there is an earlier entry. Otherwise it goes to the home screen and pops the
     * whole credit monitoring graph, inclusive. It returns at once when detached.
     */
    private fun navigateBack() {
        if (null == activity) return
        if (findNavController().previousBackStackEntry != null) {
            findNavController().popBackStack()
        } else {
            val navOptions = NavOptions.Builder().setPopUpTo(
                R.id.credit_monitoring_nav_graph, true
            ).build()
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                findNavController(), "DEFAULT", navOptions
            )
        }
    }

    /**
     * Always goes home and pops the credit monitoring graph, even when an earlier back stack entry
     * exists.
     */
    internal fun onBackDashBoardClick() {
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.credit_monitoring_nav_graph, true).build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(), "DEFAULT",
            navOptions
        )
    }

    /**
     * position must index the view model's current bureau list. The factors are copied into an
     * ArrayList because the bundle needs one. Tracking runs after the navigation call.
     */
    internal fun onCreditFactorClick(position: Int) {
        val bundle = Bundle()
        val creditBureauDetail = viewModel.getCreditBureauDetailList()[position]
        bundle.putParcelableArrayList(
            "credit_factor_list",
            ArrayList(creditBureauDetail.factors)
        )
        findNavController().navigate(R.id.creditScoreFactorFragment, bundle)
        trackFactorClick(position)
    }

    internal fun onCreditInfoClick() {
        findNavController().navigate(R.id.creditMonitoringInfoFragment)
    }

    /**
     * flag is the requested switch state. When frozen, an info dialog's button dismisses it and
     * sets the switch back to !flag. Otherwise a confirmation dialog's button starts
     * updateCreditLockStatus and dismisses.
     */
    internal fun onCreditLockSwitchChange(flag: Boolean, switchButton: CompoundButton) {
        if (creditFrozen) {
            trackScreen(
                "pop_up", "pop_up",
                "pop_up_unfreeze_your_credit_credit_score"
            )
            DialogUtil.showDialog(
                requireContext(),
                getString(R.string.lock_off_your_credit_title),
                getString(R.string.lock_off_your_credit_desc),
                getString(R.string.credit_monitoring_got_it_button_text),
                "",
                { dialog, _ ->
                    dialog.dismiss()
                    switchButton.isChecked = !flag
                }
            )

        } else {
            trackScreen(
                "pop_up", "pop_up",
                if (flag) "pop_up_lock_credit_confirmation"
                else "pop_up_unlock_credit_confirmation"
            )
            // Starts with the unlock texts, and flag true swaps in the lock texts.
            var title = getString(R.string.unlock_on_your_credit_title)
            var message = getString(R.string.unlock_on_your_credit_desc)
            var btnText = getString(R.string.credit_lock_text_unlock)
            if (flag) {
                title = getString(R.string.lock_on_your_credit_title)
                message = getString(R.string.lock_on_your_credit_desc)
                btnText = getString(R.string.credit_lock_text)
            }
            // The dismiss listener runs on every dismissal, including after the confirm button.
            // The switch then shows its earlier state until the result or a later rebuild changes
            // it.
            DialogUtil.showDialog(
                switchButton.context,
                title,
                message,
                btnText,
                getString(R.string.cancel),
                { dialog, _ ->
                    updateCreditLockStatus(flag, switchButton)
                    dialog.dismiss()
                }
            ).setOnDismissListener { restoreSwitchState(switchButton, flag, it) }
        }
    }

    /**
     * Sets the switch to the opposite of the requested flag.
     */
    private fun restoreSwitchState(
        switchButton: CompoundButton,
        flag: Boolean,
        dialogInterface: DialogInterface?,
    ) {
        switchButton.isChecked = !flag
    }

    /**
     * Navigates by a deep-link URI instead of an action id.
     */
    internal fun onMcAfeeTipClick() {
        findNavController().navigate(NavigationUri.IDENTITY_CREDIT_FREEZES_FRAGMENT.uri)
    }

    /**
     * Publishes the manual-run event with a cohort value built from the app state's plan split
     * treatment and existing-user flag, then opens the report pager at the page's position.
     */
    internal fun onReportClick(position: Int) {
        CreditMonitoringMoEActionAnalytics(
            "pps_credit_monitoring_report_manual_run",
            AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mAppStateManager.isExistingUser
            )
        ).publish()
        val bundle = Bundle().apply {
            putInt("credit_report_position", position)
        }
        findNavController().navigate(
            R.id.action_creditScoreOverviewFragment_to_creditReportViewPagerFragment, bundle
        )
    }

    /**
     * Passes the page title and the "fetch_fresh_report_data" source. handleNetAvailable compares
     * that source when this screen reports back.
     */
    private fun navigateToNoInternet() {
        val pageName: String = getString(R.string.credit_monitoring_title)
        findNavController().navigate(
            NavigationUri.URI_NO_INTERNET.getUri(
                arguments = arrayOf(
                    pageName,
                    "fetch_fresh_report_data"
                ),
            )
        )
    }

    /**
     * Injection has to run before the view model is created, because the factory is one of the
     * injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(CreditScoreOverviewViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.credit_score_overview_fragment, container, false)
    }

    /**
     * Calls clear on the activity-scoped view model whenever this fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.clear()
    }

    /**
     * The lateinit views must be bound before the first pager build. That build uses the cached
     * list, which may be empty, and then loadCreditData fills in the data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.credit_score)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        viewPager2 = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        mImgPageLoad = view.findViewById(R.id.imgLoadPage)
        loadingBg = view.findViewById(R.id.loadingBg)
        loadingText = view.findViewById(R.id.loadingText)
        // Runs before loadCreditData, whose showLoading and callbacks use the views bound above.
        setDataToViewPagerAndTab()
        loadCreditData()
    }

    /**
     * Delegates to navigateBack on the given fragment; the clicked view is not used.
     */
    private fun onNavigationClick(creditScoreOverviewFragment: CreditScoreOverviewFragment, view: View) {
        creditScoreOverviewFragment.navigateBack()
    }

    companion object
}
