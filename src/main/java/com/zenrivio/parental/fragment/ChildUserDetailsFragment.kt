/*
 * Shows one child's profile screen: avatar, name, web-filter domain counts and the list of
 * screen-time schedules, with links to add a schedule, open filters and send a download link. Once
 * the view is built, the predefined user group is observed, and each of its emissions starts a
 * policy fetch. Each policy response fills the domain counters from the default time span and
 * fills the schedule list from the other spans. Toggling a schedule sends an update, and a "200"
 * reply fetches the policies again, while a failure opens the error-support screen with code 1001.
 * A progress overlay stays up until a policy response for the stored child reference id arrives.
 */
package com.zenrivio.parental.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.ScreenTimeActiveAdapter
import com.zenrivio.parental.databinding.FragmentChildUserDetailsBinding
import com.zenrivio.parental.networkservice.model.CreateTimeSpanRequest
import com.zenrivio.parental.networkservice.model.GetUserPolicyResponse
import com.zenrivio.parental.networkservice.model.PreDefinedUserGroupResponse
import com.zenrivio.parental.networkservice.model.Userpolicygroup
import com.zenrivio.parental.viewmodel.ChildOsSelectionViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

/**
 * Lifecycle observers here are registered with the fragment itself as owner, not with
 * viewLifecycleOwner, so onCreateView and onDestroy remove them explicitly from the two view-model
 * streams.
 */
@SuppressLint("FragmentLiveDataObserve")
class ChildUserDetailsFragment : BaseFragment() {
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mAppStateManager: AppStateManager
    private lateinit var mViewModel: ChildOsSelectionViewModel
    /**
     * Read from the app state only when arguments are present; it selects the avatar background.
     */
    private var profileColor: String = ""
    private lateinit var rvScreenActiveList: RecyclerView
    private lateinit var screenTimeActiveAdapter: ScreenTimeActiveAdapter
    /**
     * Rebuilt on every policy response; it holds only the non-default time spans, in response
     * order.
     */
    private lateinit var timeSpanList: ArrayList<Userpolicygroup>
    private lateinit var getPolicyResponse: GetUserPolicyResponse
    /**
     * Comes from the "refresh" argument and defaults to false when there are no arguments or no
     * such key.
     */
    private var shouldRefresh: Boolean = false
    private lateinit var preDefinedUserGroupResponseString: String

    private lateinit var mBinding: FragmentChildUserDetailsBinding

    private lateinit var imgProgress: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, so it survives view recreation but not the
        // fragment itself.
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(ChildOsSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentChildUserDetailsBinding.inflate(inflater)
        // Clears any observers left from an earlier view before new ones are added in
        // onViewCreated.
        removeLiveDataObservers()
        rvScreenActiveList = mBinding.rvScreenActiveList
        rvScreenActiveList.setHasFixedSize(true)
        shouldRefresh = arguments?.getBoolean("refresh") ?: false
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        removeLiveDataObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgProgress = mBinding.imgProgress.root
        if (arguments != null) {
            profileColor = mAppStateManager.childProfileColor
            // Only "green", "red" and "yellow" set a background; any other value leaves the layout
            // default in place.
            when (profileColor) {
                "green" -> {
                    mBinding.ivProfile.background =
                        requireActivity().getDrawable(R.drawable.ic_green_avatar_bg)
                }
                "red" -> {
                    mBinding.ivProfile.background =
                        requireActivity().getDrawable(R.drawable.ic_red_avatar_bg)
                }
                "yellow" -> mBinding.ivProfile.background =
                    requireActivity().getDrawable(R.drawable.ic_yellow_avatar_bg)
            }
        }

        // On refresh the content is dimmed to 0.3 alpha under the spinner, and hideProgress later
        // waits 2 s before restoring it.
        if (shouldRefresh) {
            showLoadingState()
        } else {
            showProgress()
        }

        // Must run after the progress state is set, because the policy chain it starts is what
        // later hides the overlay.
        observePredefinedUserGroup()

        val toolbar = view.findViewById(R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener(onBackClick)

        val title = view.findViewById(R.id.toolbarTitle) as TextView
        title.text = mAppStateManager.childName + "'s profile"

        // The avatar letter takes the first character of childName, so an empty name would throw
        // here.
        mBinding.ivProfile.text = mAppStateManager.childName.substring(0, 1).uppercase(Locale.ROOT)

        mBinding.childName.text = mAppStateManager.childName
        mBinding.tvProtectDevice.text = getString(R.string.screen_time_add_another_child)
        mBinding.tvDownloadLink.text =(getString(R.string.screen_time_send_download_link)
                +" "+mAppStateManager.childName +" uses."
                )
        mBinding.tvAddSchedule.setOnClickListener(onAddScheduleClick)
        view.findViewById<TextView>(R.id.tvText)?.setOnClickListener(onWebFilterClick)
        view.findViewById<TextView>(R.id.tvSeeDetails)?.setOnClickListener(onSeeDetailsClick)
        mBinding.tvSend.setOnClickListener(onSendClick)

        /*BackPress Listener*/
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(NavigationUri.PARENTAL_CONTROL_CHILD_USERS.uri)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // back always returns to the child-users list while this view is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

    /**
     * Each emission, including a null one, starts a policy fetch, and only a non-null group is
     * added to the view model and serialized.
     */
    private val predefinedPolicyObserver: (data: PreDefinedUserGroupResponse?) -> Unit = {
        getPolicies()
        if (it != null) {
            mViewModel.addPredefinedPolicy(it)
            // The JSON copy is passed to the schedule screen; if this line never ran, the lateinit
            // field is unset and add schedule passes no copy.
            preDefinedUserGroupResponseString = GsonBuilder().create().toJson(it)
        }
    }
    /**
     * Only the exact string "200" counts as success and triggers a fresh fetch; null or any other
     * code shows error 1001.
     */
    private val updatedPolicyObserver: (data: String?) -> Unit = {
        if (it != null && it == "200")
            getPolicies()
        else
            navigateToErrorSupport("1001")

    }

    private fun removeLiveDataObservers() {
        mViewModel.policyResponseLiveData.removeObservers(this)
        mViewModel.updatedPolicyResponseLiveData.removeObservers(this)
    }

    /**
     * Observes the policy data and splits each response into the default span, which feeds the
     * domain counters, and the scheduled spans, which feed the list.
     */
    private fun getPolicies() {
        var currentUser = false
        var policies = mViewModel.getPolicies()
        policies.observe(this, FunctionObserverAdapter {
            if (it != null) {
                getPolicyResponse = it
                // Only a response whose usrrefId matches the stored child id hides the overlay;
                // for any other user the loader remains visible.
                currentUser = mAppStateManager.childUserRefId == getPolicyResponse.usrrefId
                mViewModel.savePolicy(it)
                timeSpanList = ArrayList()
                getPolicyResponse.userpolicygroups.forEach {
                    var domainCount = 0

                    if (it.isDefaultTimeSpan) {
                        // A default span whose blocked list prints as null is skipped entirely, so
                        // the domain counters keep their previous text.
                        if (it.policyGroup.policies.categoriesDomainBlocked.toString().contains("list=null")) {
                            return@forEach
                        }
                        if (!it.policyGroup.policies.categoriesDomainBlocked.toString().contains("list=null")
                            && !it.policyGroup.policies.categoriesDomainBlocked.list.isEmpty()) {
                            // With an empty list domainCount stays 0, so every category shows as
                            // allowed.
                            domainCount = it.policyGroup.policies.categoriesDomainBlocked.list.size
                        }

                        mBinding.domainBlocked.text = domainCount.toString()
                        val total = mViewModel.getDomainCategoriesSize()
                        // Allowed is the total category count minus the blocked ones, e.g. 20
                        // categories with 5 blocked gives 15.
                        var allowed  = total - domainCount
                        mBinding.domainAllowed.text = allowed.toString()
                    } else {
                        timeSpanList.add(it)
                    }
                }
                if (timeSpanList.isNotEmpty()) {
                    setAdapter()
                    mViewModel.setTimeSpanList(timeSpanList)
                } else {
                    hideTimeSpans()
                    // With no scheduled spans, the stored screen-time rules are cleared as well as
                    // the list being hidden.
                    mAppStateManager.screenTimeRules = ""
                }
                if (currentUser) {

                    hideProgress()
                    mBinding.scrollview.visibility = View.VISIBLE
                }
            } else {
                navigateToErrorSupport("1001")


            }
        })

    }

    private fun observePredefinedUserGroup() {
        var predefinedUserGroup = mViewModel.getPredefinedUserGroup()
        predefinedUserGroup.observe(this, FunctionObserverAdapter(predefinedPolicyObserver))


    }

    private fun navigateToChildUsers() {
        this.findNavController().navigate(NavigationUri.PARENTAL_CONTROL_CHILD_USERS.uri)
    }

    private fun hideProgress() {
        // Runs on the main dispatcher so the optional 2-second refresh delay does not block the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            if (shouldRefresh) {
                delay(2000)
            }
            mBinding.layoutBackground.alpha = 1f
            mBinding.rlProgressLayout.visibility = View.GONE
        }
    }


    private fun navigateToErrorSupport(apiErrorCode: String) {
        val args: ErrorAnalyticsSupportData = ErrorAnalyticsSupportData("", "", "")
        // The error screen gets the API code, a go-back label, the dashboard URI as its
        // destination, and options that pop the whole parental nav graph.
        val data = ErrorSupportData(
            apiErrorCode, "", getString(R.string.go_back),
            args, NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString(),
            NavOptions.Builder().setPopUpTo(R.id.parental_control_nav_graph, true)
                .build()
        )
        // The support data travels as JSON inside the navigation URI.
        this.findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(data.toJson()))
    }

    private val onBackClick: (v: View) -> Unit =
        { navigateToChildUsers() }
    /**
     * Resets the edited flag first, then passes the predefined group JSON only if an emission has
     * already set it.
     */
    private val onAddScheduleClick: (v: View) -> Unit = {
        mAppStateManager.scheduleEdited = false
        var args = Bundle()
        if (::preDefinedUserGroupResponseString.isInitialized)
            args.putString("predefined",preDefinedUserGroupResponseString)
        NavigationHelper.navigate(
            this.findNavController(),
            R.id.action_childUserDetails_to_screenTimeScheduleFragment,
            R.id.screenTimeScheduleFragment,
            args)
    }
    private val onWebFilterClick: (v: View) -> Unit = {

        NavigationHelper.navigate(
            this.findNavController(),
            R.id.action_childUserDetails_to_webFilterFragment,
            R.id.webFilterFragment)
    }
    /**
     * Any value other than "android", "ios" or "both" leaves the click without navigation.
     */
    private val onSeeDetailsClick: (v: View) -> Unit = {

        when (mViewModel.checkFiltersNavigation()) {
            "android" -> findNavController().navigate(NavigationUri.ANDROID_APP_FILTERS.uri)
            "ios" -> findNavController().navigate(R.id.iosAppFilterFragment)
            "both" -> findNavController().navigate(R.id.appFilteringFragment)
        }
    }
    /**
     * The flag tells the OS selection screen it was opened from this profile, along with the
     * child's name.
     */
    private val onSendClick: (v: View) -> Unit = {
        val args = Bundle()
        args.putString("child_name",mAppStateManager.childName )
        args.putBoolean( "is_from_child_user_detail_fragment",true)
        NavigationHelper.navigate(
            this.findNavController(),
            R.id.action_childUserDetails_to_osSelectionFragment,
            R.id.childOsSelectionFragment,
            args)
    }


    /**
     * Switches the section from the "not set" text to the list and relabels the add button to
     * manage schedules.
     */
    private fun setAdapter() {
        mBinding.tvNotSet.visibility = View.GONE
        rvScreenActiveList.visibility = View.VISIBLE
        mBinding.tvAddSchedule.text = getString(R.string.screen_time_manage_schedule)

        screenTimeActiveAdapter = ScreenTimeActiveAdapter(
            timeSpanList,
            this@ChildUserDetailsFragment.requireContext()
        ,
        { timeSpan ->

            showLoadingState()
            val message = getString(R.string.schedule_saved_message)
            // The saved message appears before the update reply arrives, so it shows even when the
            // update later fails.
            showSnackBar(message)
            val timeSpanRequest = CreateTimeSpanRequest(
                timeSpan.name,
                !timeSpan.isEnabled,
                timeSpan.days,
                timeSpan.timeFrom,
                timeSpan.timeTo
            )

            // Each toggle registers a new observer on the returned update stream, owned by the
            // fragment.
            mViewModel.updatePolicy(
                timeSpanRequest,
                timeSpan.userPolicygroupId
            ) .observe(this, FunctionObserverAdapter(updatedPolicyObserver))
        }
        )
        rvScreenActiveList.adapter = screenTimeActiveAdapter
    }

    private fun showSnackBar(message: String) {
        val snackBarText = String.format(message)
        SnackBarUtility.show(
            requireView(),
            snackBarText,
            Snackbar.LENGTH_LONG
        )
    }

    private fun hideTimeSpans() {
        mBinding.tvNotSet.visibility = View.VISIBLE
        rvScreenActiveList.visibility = View.GONE
    }

    private fun showProgress() {
        mBinding.rlProgressLayout.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            imgProgress,
            R.raw.progress_ring_loader,
            LottieDrawable.INFINITE, 1.0f
        )
    }

    /**
     * Dims the content and shows the spinner; hideProgress resets the alpha to 1.
     */
    private fun showLoadingState() {
        mBinding.layoutBackground.alpha = 0.3f
        showProgress()
    }
}
