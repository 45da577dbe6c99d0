/*
 * Shows a child's screen-time schedules and, when opened from the edit screen, saves them.
 * onCreateView picks the active or inactive layout: it is active if the activity-scoped view model
 * holds rules or a non-empty user id was passed in. On save, each complete rule is either created
 * with setPolicy or updated with updatePolicy. Then its app filters and iOS filters are sent for
 * the rule's group. Each iOS filter "200" is counted against the number of rules sent, and when
 * the two counts match the fragment shows a snackbar and navigates to the child details screen.
 */
package com.zenrivio.parental.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.ScreenTimeScheduleActiveAdapter
import com.zenrivio.parental.databinding.ScreenTimeScheduleActiveBinding
import com.zenrivio.parental.databinding.ScreenTimeScheduleInactiveBinding
import com.zenrivio.parental.networkservice.model.AgeRatingAndroid
import com.zenrivio.parental.networkservice.model.AgeRatingIos
import com.zenrivio.parental.networkservice.model.AgeRatingOs
import com.zenrivio.parental.networkservice.model.CreateTimeSpanRequest
import com.zenrivio.parental.networkservice.model.OsEnvironment
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse
import com.zenrivio.parental.networkservice.model.UpdateAppFiltersRequest
import com.zenrivio.parental.networkservice.model.UpdateIOSFiltersRequest
import com.zenrivio.parental.viewmodel.ScreenTimeScheduleViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.PPSAnimationUtil

class ScreenTimeScheduleFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the same instance is shared with other fragments hosted by that
     * activity.
     */
    private lateinit var viewModel: ScreenTimeScheduleViewModel

    private lateinit var rvList: RecyclerView
    private lateinit var screenTimeActiveAdapter: ScreenTimeScheduleActiveAdapter
    /**
     * Read from the arguments; it switches the titles, the save and keep-editing buttons, and what
     * the toolbar back icon does.
     */
    private var fromEditScreen = false
    // Number of schedule requests sent and number of iOS filter updates completed
    private var pendingRequestCount = 0
    private var completedRequestCount = 0
    private var isActive = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var imgProgress : LottieAnimationView
    /**
     * Only one of the two bindings is inflated for a given view, chosen by isActive, so the other
     * stays uninitialized.
     */
    private lateinit var mBindingActive: ScreenTimeScheduleActiveBinding
    private lateinit var mBindingInActive: ScreenTimeScheduleInactiveBinding
    /**
     * Filled from the "editedJsonArray" argument and passed to getScreenTimeActiveRules;
     * onViewCreated resets it to empty unless mAppStateManager.scheduleEdited is set.
     */
    private var userId = ""
    /**
     * Forwarded unchanged to the edit screen by both the keep-editing button and
     * navigateToEditSchedule.
     */
    private var predefined = ""
    private var activeLayoutShown = true

    /**
     * Only logs a "200" result; policy updates never advance completedRequestCount, so the iOS
     * filter responses alone decide when saving finishes.
     */
    private val updatedPolicyObserver: (String?) -> Unit = { updatedPolicyResponse ->
        if (updatedPolicyResponse == "200") {
            McLog.i(TAG, "Update policy response : $updatedPolicyResponse")
        } else if (updatedPolicyResponse != null) {
            // A non-"200" policy update, online or offline, leads to the error page; null is the
            // cleared answer of a request still on its way.
            showErrorSupport("1001")
        }
    }

    /**
     * Logs a "200" result; any other app filter result is ignored here.
     */
    private val updatedAppFiltersObserver: (String?) -> Unit = { updatedAppFiltersResponse ->
        if (updatedAppFiltersResponse == "200") {
            McLog.i(TAG, "Update App filters response : $updatedAppFiltersResponse")
        }
    }

    /**
     * Each "200" counts one finished rule. For example, two new rules and one changed rule give
     * pendingRequestCount 3, and navigation starts on the third "200". Any other value, null
     * included, hides the progress overlay.
     */
    private val updatedIOSFiltersObserver: (String?) -> Unit = { updatedIosFiltersResponse ->
        if (updatedIosFiltersResponse == "200") {
            completedRequestCount++
            McLog.i(
                TAG,
                "Update iOS filters response : $updatedIosFiltersResponse"
            )
            if (completedRequestCount == pendingRequestCount) {
                navigateAfterSave()
            }
        } else {
            hideProgress()
        }
    }

    companion object {
        private const val TAG: String = "ScreenTimeScheduleFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModelFactory is read on the next line, or the lateinit
        // field throws.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ScreenTimeScheduleViewModel::class.java)
        arguments?.let {
            fromEditScreen = it.getBoolean("fromEditScreen")
            userId = it.getString("editedJsonArray").orEmpty()
            predefined = it.getString("predefined").orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The rules value is measured by length, so any non-empty result selects the active
        // layout. For example, no stored rules but a passed user id "x" still gives the active
        // layout.
        isActive = viewModel.getScreenTimeRules().length > 0
        if(!isActive){
            isActive = userId.isNotEmpty()
        }
        val rootView: View = if (isActive) {
            activeLayoutShown = true
            mBindingActive = ScreenTimeScheduleActiveBinding.inflate(inflater)
            mBindingActive.root
        } else {
            activeLayoutShown = false
            mBindingInActive = ScreenTimeScheduleInactiveBinding.inflate(inflater)
            mBindingInActive.root
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        removeObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again on every new view, so observers left from an earlier view are detached before
        // new ones are added.
        removeObservers()

        // When no schedule was edited, the rule list below is fetched with an empty id.
        if (!mAppStateManager.scheduleEdited) {
            userId = ""
        }
        val toolbarEditButton = view.findViewById<MaterialButton>(R.id.st_active_edit_btn)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
        }

        // Set toolbar title
        view.findViewById<TextView>(R.id.toolbarTitle).apply {
            // The toolbar title, screen title and description each have a plain variant and an
            // after-edit variant.
            text = getString(if (!fromEditScreen) R.string.screen_time_toolbar_title else R.string.screen_time_after_edit_toolbar_title)
        }
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        // Set screen title
        view.findViewById<TextView>(R.id.screen_title_text).apply {
            text = getString(if (!fromEditScreen) R.string.screen_time_title else R.string.screen_time_after_edit_title)
        }

        // Set description
        view.findViewById<TextView>(R.id.screen_title_desc).apply {
            val description = if (!fromEditScreen) {
                getString(R.string.screen_time_desc1, viewModel.getUserName())
            } else {
                getString(R.string.screen_time_after_edit_desc)
            }
            text = description
        }
        // Edit mode swaps the toolbar edit button for the save and keep-editing buttons.
        if(fromEditScreen){
            // Only set in edit mode; showProgress needs it and is only reached from the save click
            // below.
            imgProgress = view.findViewById<View>(R.id.imgProgress) as LottieAnimationView
            toolbarEditButton.visibility = View.GONE

            val saveBigButton = view.findViewById<MaterialButton>(R.id.st_save_button)
            saveBigButton.visibility = View.VISIBLE
            val keepEditingButton = view.findViewById<TextView>(R.id.st_keep_editing_button)
            keepEditingButton.visibility = View.VISIBLE
            saveBigButton.setOnClickListener {

                // Reset on every click so counts from an earlier save do not trigger navigation
                // early.
                pendingRequestCount = 0
                completedRequestCount = 0
                viewModel.saveScreenTimeRulesStatus()
                // Rules with empty from or to, or with no selected day, send nothing and are not
                // counted. If every rule is skipped, the count stays 0 and no navigation follows.
                for (i in viewModel.getScreenTimeActiveRules(userId).indices) {
                    val data1 = viewModel.getScreenTimeActiveRules(userId)[i]
                    var groupId = ""

                    // Days marked -1 are not selected
                    val daysOfWeek: MutableList<Int>  = ArrayList()
                    // For example, [1, -1, 3, -1, -1, -1, -1] becomes [1, 3].
                    data1.daysOfWeek.forEach {
                        if(it != -1) {
                            daysOfWeek.add(it)
                        }
                    }
                    val createTimeSpanRequest = CreateTimeSpanRequest(
                        data1.scheduleName,
                        data1.enabled,
                        daysOfWeek,
                        data1.from,
                        data1.to
                    )
                    // An empty userId marks a rule not yet on the server, so it is created. The
                    // no-days test compares the list's text, so it matches only a list printed as
                    // exactly seven -1 entries.
                    if(data1.userId.isEmpty() && data1.from.isNotEmpty() && data1.to.isNotEmpty() && data1.daysOfWeek.toString() != "[-1, -1, -1, -1, -1, -1, -1]") {
                        showProgress()
                        pendingRequestCount++
                        viewModel.setPolicy(createTimeSpanRequest, data1).observe(
                            viewLifecycleOwner
                        ) { data ->
                            if (data != null) {
                                // The LiveData is shared by every new rule, so each observer acts
                                // only on its own rule's response, once per new groupId. Repeated
                                // emissions with an unchanged groupId do not send it again.
                                if (data === data1 && (groupId == "" || groupId != data.groupId)) {
                                    groupId = data.groupId
                                    updateRuleFilters(data, data.groupId)
                                }
                            } else {
                                // A null response hides progress and opens the error page only
                                // when there is no network.
                                hideProgress()
                                if (!OkhttpUtils.isNetworkConnected(requireContext())) {
                                    showErrorSupport("1001")
                                }
                            }
                        }
                    } else if(data1.from.isNotEmpty() && data1.to.isNotEmpty() && data1.daysOfWeek.toString() != "[-1, -1, -1, -1, -1, -1, -1]") {
                            showProgress()
                            pendingRequestCount++
                            viewModel.updatePolicy(createTimeSpanRequest, data1.userId)
                                .observe(viewLifecycleOwner, updatedPolicyObserver)
                            updateRuleFilters(data1, data1.groupId)
                        }
                    }
                }
            // Navigates by destination id, carrying only predefined and not the isScreenTimeSet
            // flag.
            keepEditingButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("predefined", predefined)
                findNavController().navigate(R.id.screenTimeScheduleEditFragment, bundle)
            }
        }

        if (isActive) {
            // Built from the same rule list the save loop walks through.
            screenTimeActiveAdapter = ScreenTimeScheduleActiveAdapter(viewModel.getScreenTimeActiveRules(userId), requireContext())
            rvList = view.findViewById(R.id.rvList)
            rvList.layoutManager = LinearLayoutManager(activity)
            rvList.setHasFixedSize(true)
            rvList.adapter = screenTimeActiveAdapter
        }

        if (!isActive) {
            val toolbarCreateButton = view.findViewById<MaterialButton>(R.id.st_inactive_edit_btn)
            toolbarCreateButton.setOnClickListener {
                navigateToEditSchedule()
            }
        } else {
            toolbarEditButton.setOnClickListener {
                navigateToEditSchedule()
            }
        }

        // The adapter exists only in the active layout, hence the isActive check before refreshing
        // it.
        viewModel.getScreenTimeData().observe(viewLifecycleOwner) { result ->
            if (result != null && isActive) {
                screenTimeActiveAdapter.initList(result)
            }
        }

        // Hardware back always goes to the child details screen, while the toolbar icon pops the
        // stack when fromEditScreen is set.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(NavigationUri.CHILD_USER_DETAILS_FRAGMENT.getUri())
                }
            })
    }

    /**
     * Removes only observers registered on these four response LiveData with the fragment itself
     * as owner.
     */
    private fun removeObservers() {
        viewModel.getPolicyResponseLiveData().removeObservers(this)
        viewModel.getUpdatedPolicyResponseLiveData().removeObservers(this)
        viewModel.getUpdatedAppFiltersResponseLiveData().removeObservers(this)
        viewModel.getUpdatedIOSFiltersResponseLiveData().removeObservers(this)
    }

    private fun hideProgress() {
        // Undoes showProgress on the active binding: full opacity and hidden overlay.
        mBindingActive.layoutBackground.alpha = 1f
        mBindingActive.rlProgressLayout.visibility = View.GONE
    }

    // Show error support page
    internal fun showErrorSupport(apiErrorCode: String) {
        // The analytics fields are sent empty.
        val dataToSend = ErrorAnalyticsSupportData(
            "",
            "",
            ""
        )
        val buttonTitle = getString(R.string.go_back)
        val navigationUri =
            NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
        // Popping inclusively to parental_control_nav_graph removes that whole graph from the back
        // stack, and the page's go-back button leads to the dashboard URI built with "DEFAULT".
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.parental_control_nav_graph, true)
            .build()
        val errorSupportData =
            ErrorSupportData(apiErrorCode, "", buttonTitle, dataToSend, navigationUri, navOptions)
        val data = errorSupportData.toJson()
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(data)
        )
    }

    private fun navigateAfterSave() {
        // Stops list refreshes from screen-time data observers owned by the fragment before the
        // screen is left.
        viewModel.getScreenTimeData().removeObservers(this)
        // The 2000 ms delay lets the snackbar show before leaving. The coroutine is not tied to
        // the fragment lifecycle, so the fragment and its view are checked again after the wait.
        CoroutineScope(Dispatchers.Main).launch {
            showSnackBar(getString(R.string.schedule_saved_message))
            delay(2000)
            if (!isAdded || view == null) return@launch
            val bundle = Bundle()
            // Tells the child details screen to refresh.
            bundle.putBoolean("refresh", true)
            findNavController().navigate(
                R.id.childUserDetails, bundle
            )
        }
    }

    private fun navigateToEditSchedule() {
        val bundle = Bundle()
        bundle.putString("predefined", predefined)
        // Marks that a schedule already exists when the edit screen opens; both the create and
        // edit buttons use this path.
        bundle.putBoolean("isScreenTimeSet", true)
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_screenTimeScheduleFragment_to_screenTimeScheduleEditFragment,
            R.id.screenTimeScheduleEditFragment, bundle
        )
    }

    private fun navigateBack() {
        if (fromEditScreen) {
            // Returns to the previous back-stack entry instead of jumping to child details.
            NavHostFragment.findNavController(this).popBackStack()
        } else {
            findNavController().navigate(
                        NavigationUri.CHILD_USER_DETAILS_FRAGMENT.getUri()
            )
        }
    }

    /**
     * Sends app filters and then iOS filters for one rule; the iOS response is the one that counts
     * toward completion.
     */
    internal fun updateRuleFilters(result: ScreenTimeResponse, groupId: String) {
        updateAppFilters(result, groupId)
    }

    private fun showSnackBar(message: String) {
        // Throws if the view is gone; it is called before the coroutine's delay, so the view is
        // still attached then.
        val view: View = requireView()
        SnackBarUtility.show(view, String.format(message), Snackbar.LENGTH_LONG)
    }

    private fun showProgress() {
        // Dims the content to 0.3 opacity and loops the loader until hideProgress or navigation
        // ends it.
        mBindingActive.layoutBackground.alpha = 0.3f
        mBindingActive.rlProgressLayout.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            imgProgress,
            R.raw.progress_ring_loader,
            ValueAnimator.INFINITE,
            1f
        )
    }

    private fun updateAppFilters(result: ScreenTimeResponse, groupId: String) {
        // The first list is sent empty; only the rule's blacklisted categories are carried.
        val osEnvironment = OsEnvironment(mutableListOf(), result.blacklistedCategory)
        val data = UpdateAppFiltersRequest(osEnvironment)
        // An empty groupId falls back to the view model's group. For example, "" becomes
        // getGroupId(), while "g1" is used as it is.
        val updateGroupId = if (groupId.isEmpty()) {
            viewModel.getGroupId()
        } else {
            groupId
        }
        viewModel.updateAppFilters(data, updateGroupId).observe(viewLifecycleOwner, updatedAppFiltersObserver)
        // Sent right after the app filter request, without waiting for its response; the raw
        // groupId is passed on and resolved again there.
        updateIosFilters(result, groupId)
    }

    private fun updateIosFilters(result: ScreenTimeResponse, groupId: String) {
        // Only the iOS age group comes from the rule; the Android rating is sent as an empty
        // string, and both flags are false.
        val ios = AgeRatingIos(result.iosAgeGroup, false)
        val android = AgeRatingAndroid("", false)
        val ageRatingOs = AgeRatingOs(ios, android)
        val data = UpdateIOSFiltersRequest(ageRatingOs)
        val updateGroupId = if (groupId.isEmpty()) {
            viewModel.getGroupId()
        } else {
            groupId
        }
        viewModel.updateIOSFilters(data, updateGroupId).observe(viewLifecycleOwner, updatedIOSFiltersObserver)
    }
}
