/*
 * Shows the parental-controls list of child users and pending invitations, and decides where
 * adding a child leads. When the view is created, it refetches the domain and app category lists
 * if the cached copies are missing or older than a day. It also sends the device time zone when
 * that differs from the stored one, and starts observing invitations. Users are subscribed only
 * from the invitation observer, so the user list always loads after invitations arrive or fail.
 * The flags hasInvitations, usersLoadPending and invitationsLoaded pass state between the two
 * observers and decide when the empty-state layout appears.
 */
package com.zenrivio.parental.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.google.gson.GsonBuilder
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.ChildUsersAdapter
import com.zenrivio.parental.adapter.InvitationsAdapter
import com.zenrivio.parental.databinding.FragmentChildUsersBinding
import com.zenrivio.parental.networkservice.model.GetAppCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetDomainCategoriesResponse
import com.zenrivio.parental.networkservice.model.Invitation
import com.zenrivio.parental.networkservice.model.InvitationsData
import com.zenrivio.parental.networkservice.model.User
import com.zenrivio.parental.networkservice.model.UsersData
import com.zenrivio.parental.viewmodel.ChildUsersViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

class ChildUsersFragment : BaseFragment() {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var rvList: RecyclerView
    private lateinit var rvListInvitations: RecyclerView
    private lateinit var binding: FragmentChildUsersBinding
    private lateinit var viewModel: ChildUsersViewModel
    private lateinit var progressAnimation: LottieAnimationView
    private var invitationsAdapter: InvitationsAdapter? = null
    private var childUsersAdapter: ChildUsersAdapter? = null
    private var filterText = ""
    /**
     * Read from the "refresh" argument; when true, the loader is drawn over a dimmed list, and
     * hideProgress waits 2000 ms before removing it.
     */
    private var refresh = false
    /**
     * Set to true once any unexpired invitation is found, and never reset here; while true, the
     * user list is shown even if there are no children.
     */
    private var hasInvitations = false
    /**
     * Set to true by reloadObservers after it subscribes to users, and cleared when a user result
     * is handled; updateEmptyState needs it to be true before it shows the empty layout.
     */
    private var usersLoadPending = false
    /**
     * Set to true after the invitation result is handled, successful or not, and cleared by
     * updateEmptyState.
     */
    private var invitationsLoaded = false
    /**
     * Injection must run before the ViewModelProvider line, because mViewModelFactory is an
     * injected lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, mViewModelFactory)[ChildUsersViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChildUsersBinding.inflate(inflater)

        rvList = binding.rvList
        rvList.layoutManager = LinearLayoutManager(activity)
        rvList.setHasFixedSize(true)

        rvListInvitations = binding.rvListInvitations
        rvListInvitations.layoutManager = LinearLayoutManager(activity)
        rvListInvitations.setHasFixedSize(true)

        // With no arguments or no "refresh" key, the screen uses the plain spinner instead of the
        // dimmed overlay.
        refresh = arguments?.getBoolean("refresh") ?: false
        return binding.root
    }

    /**
     * The removal helpers do nothing when no view lifecycle owner is current at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeInvitationObservers()
        removeUserObservers()
        removeEntitlementObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appToolbar = view.findViewById<Toolbar>(R.id.toolbar)
        appToolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        appToolbar.navigationContentDescription = getString(R.string.go_back)
        appToolbar.setNavigationOnClickListener(::onBackClicked)
        val appToolbarTitle = view.findViewById<TextView>(R.id.toolbarTitle)
        appToolbarTitle.setText(R.string.parental_controls_title)

        // Setup is marked complete as soon as this list screen is reached.
        mAppStateManager.isParentalControlSetUpCompleted = true
        binding.newChildUserLayout.visibility = View.GONE
        progressAnimation = binding.imgProgress.root

        if (refresh) {
            showLoadingOverlay()
        } else {
            showProgress()
        }

        // Example: with a fetched time of 1,000,000 and a current time of 86,500,000, the
        // difference of 85,500,000 is below 86,400,000 ms (one day), so the cache is reused. An
        // empty fetched time stops the && chain before toLong runs.
        val categoriesFetchedTime = mAppStateManager.categoriesFetchedTime
        val cachedCategories =
            mAppStateManager.domainCategoriesList.isNotEmpty()
                    && mAppStateManager.appCategoriesList.isNotEmpty()
                    && categoriesFetchedTime.isNotEmpty() &&
                    ((viewModel.getCurrentTime() - categoriesFetchedTime.toLong()) < (24 * 60 * 60 * 1000))

        // Both requests are observed together, and each observer overwrites categoriesFetchedTime,
        // so the later response sets the timestamp.
        if (!cachedCategories) {
            viewModel.getDomainCategories().observe(
                viewLifecycleOwner,
                domainCategoriesObserver
            )
            viewModel.getAppCategories().observe(
                viewLifecycleOwner,
                appCategoriesObserver
            )
        }

        // The stored zone changes only when timeZoneObserver gets "201"; after any other result,
        // the zone is sent again the next time the view is created.
        if (viewModel.getTimeZone() != mAppStateManager.parentTimeZone) {
            val timeZoneLiveData = viewModel.sendTimeZone()

            timeZoneLiveData.observe(
                viewLifecycleOwner,
                timeZoneObserver
            )
        }


        // Clears invitation observers held by the current view owner before subscribing, so one
        // invitation result leads to one user reload.
        removeInvitationObservers()
        observeInvitations()

        binding.addAChildButton.setOnClickListener(::onAddAChildClicked)
        binding.howWillYouDoItLink.setOnClickListener(::onHowWillYouDoItClicked)
        binding.addChildButton.setOnClickListener {
            onAddChildButtonClick(it)
        }

        // System back goes home without pop-up options, while the toolbar arrow (navigateHome)
        // also pops the parental-control graph.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    HomeScreenNavigationHelper(viewModel.mStateManager).navigateToHomeScreen(
                        findNavController(),
                        "DEFAULT"
                    )
                }
            })
    }

    /**
     * The first-launch flag is cleared before the dialog opens, so the upgrade dialog appears at
     * most once, even if the user closes it with back.
     */
    private fun onAddChildButtonClick(view: View?) {
        if (mAppStateManager.isFirstTimeNewUserLaunch) {
            mAppStateManager.isFirstTimeNewUserLaunch = false
            showUpgradeDialog()
        } else {
            navigateToCoppa()
        }
    }


    /**
     * A null result opens error screen "1001" when offline, or when a load is pending, which
     * reloadObservers makes true on every subscription. An empty user list with no invitations
     * falls through to updateEmptyState.
     */
    private val childUsersObserver = { usersData: UsersData? ->
        if (usersData == null) {
            if (!OkhttpUtils.isNetworkConnected(requireContext()) || usersLoadPending) {
                showErrorScreen("1001")
            }
            usersLoadPending = false
        } else if (!hasInvitations && usersData.data.users.isEmpty()) {
            updateEmptyState()
        } else {
            val result = ArrayList<User>()
            var showChildList = true
            val size = usersData.data.users.size
            // Keeps only users whose role is "Child". Any "Admin" whose accountRefID differs from
            // the stored acctRefId makes showChildList false.
            for (i in 0 until size) {
                if (usersData.data.users[i].role.roleName == "Child") {
                    result.add(usersData.data.users[i])
                }
                if (usersData.data.users[i].role.roleName == "Admin"
                    && mAppStateManager.acctRefId != usersData.data.users[i].accountRefID
                ) {
                    showChildList = false
                }
            }

            // Also reached when there are users but none of them is a Child, and there are no
            // invitations.
            if (!hasInvitations && result.isEmpty()) {
                updateEmptyState()
            } else {
                if (showChildList) {
                    showChildUsersLayout()
                } else {
                    // When another account's admin is present, only the loader is hidden and the
                    // list layout is not made visible, though the adapter is still attached.
                    hideProgress()
                }

                childUsersAdapter = ChildUsersAdapter(
                    result,
                    requireContext(),
                    filterText,
                    mAppStateManager
                ) { user, colorValue, age ->
                    // Store values in state manager on click
                    mAppStateManager.childName = user.userNickName
                    mAppStateManager.childUserRefId = user.userRefID
                    mAppStateManager.childAccountRefId = user.accountRefID
                    mAppStateManager.childProfileColor = colorValue
                    // An empty age defaults to 5; a non-numeric age makes toInt throw.
                    mAppStateManager.childAge = if (age.isNotEmpty()) age.toInt() else 5
                    findNavController().navigate(NavigationUri.CHILD_USER_DETAILS_FRAGMENT.getUri())
                }
                // Example: [Zoe, Ann] becomes [Ann, Zoe] before the count and the names are saved.
                result.sortWith { o1, o2 -> o1.userNickName.compareTo(o2.userNickName) }
                mAppStateManager.childCount = result.size
                viewModel.saveChildUserNames(result)
                rvList.adapter = childUsersAdapter
                usersLoadPending = false
            }
        }
    }

    private val invitationsObserver = { invitationsData: InvitationsData? ->
        if (invitationsData == null) {
            // A failed invitation load hides the invitations list but still triggers the user
            // load.
            reloadObservers()
            rvListInvitations.visibility = View.GONE
            invitationsLoaded = true
        } else {
            if (invitationsData.data.isNotEmpty()) {
                val result = ArrayList<Invitation>()
                for (invitation in invitationsData.data) {
                    // Keeps an invitation only while its expiryDate is greater than
                    // getCurrentTime(); for example, an expiry of 1,700 against a current time of
                    // 1,600 is kept. If every invitation has expired, the list stays hidden and
                    // hasInvitations is unchanged.
                    if (invitation.expiryDate > viewModel.getCurrentTime()) result.add(
                        invitation
                    )
                }
                if (result.isNotEmpty()) {
                    hasInvitations = true
                    invitationsAdapter = InvitationsAdapter(result, requireContext(),
                        mAppStateManager)
                    result.sortWith { o, o1 -> o.nickName.compareTo(o1.nickName) }
                    mAppStateManager.invitationCount = result.size
                    rvListInvitations.adapter = invitationsAdapter
                    rvListInvitations.visibility = View.VISIBLE
                }
            }
            // Users are reloaded whether or not any invitations survived the filter.
            reloadObservers()
            invitationsLoaded = true
        }
    }

    /**
     * @param domainCategoriesResponse : Contains categories Id and title for domain
     */
    private val domainCategoriesObserver =
        { domainCategoriesResponse: GetDomainCategoriesResponse? ->
            if (domainCategoriesResponse != null) {
                // The response is stored as a Gson JSON string in the state manager.
                val domainCategories =
                    GsonBuilder().create().toJson(domainCategoriesResponse).toString()
                mAppStateManager.domainCategoriesList = domainCategories
                mAppStateManager.categoriesFetchedTime = viewModel.getCurrentTime().toString()
            }
        }

    /**
     * @param appCategoriesResponse : Contains categories Id and title for app
     */
    private val appCategoriesObserver = { appCategoriesResponse: GetAppCategoriesResponse? ->
        if (appCategoriesResponse != null) {
            val appCategories = GsonBuilder().create().toJson(appCategoriesResponse).toString()
            mAppStateManager.appCategoriesList = appCategories
            mAppStateManager.categoriesFetchedTime = viewModel.getCurrentTime().toString()
        }
    }

    /**
     * @param entitlementChildCount : Max number of child allowed for the plan
     */
    private val entitlementObserver = entitlementObserver@{ entitlementChildCount: String? ->
        hideProgress()
        if (entitlementChildCount.isNullOrEmpty()) {
            navigateToCoppa()
        } else {
            // Counts come from the adapters, so only unexpired invitations and Child-role users
            // are included. Example: 2 invitations plus 3 children gives 5; with an entitlement of
            // "5", 5 >= 5 opens the max-limit sheet.
            var inviteAndOnboardedCount = 0
            if (invitationsAdapter != null && (invitationsAdapter?.usersList?.isNotEmpty()==true)) {
                inviteAndOnboardedCount = invitationsAdapter?.usersList?.size?:0
            }
            if (childUsersAdapter != null && childUsersAdapter?.usersList?.isNotEmpty() == true) {
                inviteAndOnboardedCount += childUsersAdapter?.usersList?.size?:0
            }
            // A non-integer entitlement string makes toInt throw.
            if (inviteAndOnboardedCount >= entitlementChildCount.toInt()) {
                findNavController().navigate(
                    NavigationUri.CHILD_MAX_LIMIT_BOTTOM_SHEET.getUri(entitlementChildCount)
                )
                return@entitlementObserver
            }

            navigateToCoppa()
        }
    }

    /**
     * @param newTimeZone : Result code of the time zone update
     */
    private val timeZoneObserver = {newTimeZone: String? ->
        if(newTimeZone == "201"){
            mAppStateManager.parentTimeZone = viewModel.getTimeZone()
        }
    }


    /**
     * Swaps the empty-state layout for the list layout and hides the loader.
     */
    private fun showChildUsersLayout() {
        hideProgress()
        binding.newChildUserLayout.visibility = View.GONE
        binding.layout.visibility = View.VISIBLE
    }

    /**
     * Shows the progress container and loops the ring animation until hideProgress hides the
     * container.
     */
    private fun showProgress() {
        binding.rlProgressLayout.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            progressAnimation,
            R.raw.progress_ring_loader,
            LottieDrawable.INFINITE,
            1f
        )
    }

    /**
     * Dims the existing content to 30% opacity; hideProgress restores it to 1.
     */
    private fun showLoadingOverlay() {
        binding.layout.alpha = 0.3f
        showProgress()
    }

    private fun showUpgradeDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.upgrade_dialog_title))
            .setMessage(getString(R.string.upgrade_dialog_desc))
            .setPositiveButton(getString(R.string.got_it), ::onUpgradeDialogConfirmed)
            .setCancelable(false)
            .setOnKeyListener(::onUpgradeDialogKey)
            .show()
    }

    private fun onUpgradeDialogConfirmed(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
        navigateToCoppa()
    }

    /**
     * Because the dialog is not cancelable, a back key release is the only way to close it without
     * confirming; that path does not navigate, and other keys are not consumed.
     */
    private fun onUpgradeDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dialog.dismiss()
            return true
        }
        return false
    }

    /**
     * onAddAChildClicked clears the entitlement observers first, so repeated taps re-register it
     * instead of stacking it.
     */
    private fun observeEntitlements() {
        viewModel.getEntitlements().observe(
            viewLifecycleOwner,
            entitlementObserver
        )
    }

    private fun observeInvitations() {
        viewModel.getInvitations().observe(
            viewLifecycleOwner,
            invitationsObserver
        )
    }

    private fun observeUsers() {
        viewModel.getUsers().observe(viewLifecycleOwner, childUsersObserver)
    }

    /**
     * Subscribes to users, then marks the load as pending; this is the only place observeUsers is
     * called.
     */
    private fun reloadObservers() {
        removeUserObservers()
        observeUsers()
        usersLoadPending = true
    }

    private fun removeEntitlementObservers() {
        viewLifecycleOwnerLiveData.value?.let { viewModel.getEntitlementsData().removeObservers(it) }
    }

    private fun removeInvitationObservers() {
        viewLifecycleOwnerLiveData.value?.let { viewModel.getInvitationsLiveData().removeObservers(it) }
    }

    private fun removeUserObservers() {
        viewLifecycleOwnerLiveData.value?.let { viewModel.getUsersLiveData().removeObservers(it) }
    }

    /**
     * Runs in a new main-thread scope that is not tied to the view lifecycle. In refresh mode it
     * waits 2000 ms, otherwise it hides the loader on the next main dispatch.
     */
    private fun hideProgress() {
        CoroutineScope(Dispatchers.Main).launch {
            if (refresh) {
                delay(2000)
            }
            binding.layout.alpha = 1f
            binding.rlProgressLayout.visibility = View.GONE
        }
    }

    private fun navigateToCoppa() {
        findNavController().navigate(NavigationUri.COPPA_FRAGMENT.getUri())
    }

    /**
     * Builds error data with the code, a go-back label, the dashboard URI as the return target,
     * and options that pop the parental-control graph inclusively. It then passes this data as
     * JSON in the error route.
     */
    private fun showErrorScreen(apiErrorCode: String) {
        val dataObj = ErrorAnalyticsSupportData("", "", "")
        val errorData = ErrorSupportData(
            apiErrorCode,
            "",
            getString(R.string.go_back),
            dataObj,
            NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString(),
            NavOptions.Builder().setPopUpTo(R.id.parental_control_nav_graph, true).build()
        )
        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorData.toJson()))
    }

    /**
     * Shows the empty layout only when the invitation result is done and the user load is pending.
     * Either way both flags are reset, so a later empty result with no new reload leaves the
     * screen as it is.
     */
    private fun updateEmptyState() {
        if (usersLoadPending && invitationsLoaded) {
            usersLoadPending = false
            invitationsLoaded = false
            binding.newChildUserLayout.visibility = View.VISIBLE
            binding.layout.visibility = View.GONE
            hideProgress()
        } else {
            usersLoadPending = false
            invitationsLoaded = false
        }
    }

    /**
     * Pops the whole parental-control graph, including its start, before showing home.
     */
    private fun navigateHome() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.parental_control_nav_graph, true)
            .build()
        HomeScreenNavigationHelper(mAppStateManager)
            .navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }

    private fun onBackClicked(view: View) {
        navigateHome()
    }

    /**
     * Dims the screen and re-subscribes to entitlements; entitlementObserver then chooses the
     * limit sheet or the COPPA screen.
     */
    private fun onAddAChildClicked(view: View) {
        showLoadingOverlay()
        removeEntitlementObservers()
        observeEntitlements()
    }

    private fun onHowWillYouDoItClicked(view: View) {
        findNavController().navigate(NavigationUri.NEW_CHILD_USER_BOTTOM_SHEET.getUri())
    }
}
