/*
 * Shows the web-category filters for either one device or the account, lets the user edit them,
 * and saves them through WebCategoryFiltersViewModel. onCreate reads the mode and the device data
 * from the arguments. onViewCreated then uses cached domain categories if they are fresh, or
 * fetches them. In account mode it also loads the account policy before setUpAdapter builds the
 * list from the categories and the policy JSON. On save, an existing policy id goes straight to
 * updatePolicy, while a device with no policy is created first. All results arrive as lambdas
 * wrapped in FunctionObserverAdapter and bound to viewLifecycleOwner, and the progress overlay is
 * cleared by hideProgress.
 */
package com.zenrivio.homeprotection.fragment

import android.os.Bundle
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
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.Toolbar
import com.google.gson.GsonBuilder
import com.zenrivio.homeprotection.adapters.SHPWebEditFiltersAdapter
import com.zenrivio.homeprotection.model.CreateDevicePolicyResponse
import com.zenrivio.homeprotection.model.CreatedPolicyGroup
import com.zenrivio.homeprotection.model.GetAccountPolicyResponse
import com.zenrivio.homeprotection.model.GetDevicePolicyResponse
import com.zenrivio.homeprotection.model.PolicyGroup
import com.zenrivio.homeprotection.model.UpdatePolicyRequest
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.FragmentWebCategoryFiltersBinding
import com.zenrivio.homeprotection.viewmodel.WebCategoryFiltersViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

@Suppress("UNCHECKED_CAST")
class WebCategoryFiltersFragment : BaseFragment() {
    private lateinit var binding : FragmentWebCategoryFiltersBinding
    private lateinit var recyclerView : RecyclerView
    private lateinit var webFiltersAdapter : SHPWebEditFiltersAdapter
    private lateinit var viewModel: WebCategoryFiltersViewModel
    private lateinit var infoIcon: ImageView
    /**
     * Picks device mode or account mode for the title, the policy source, the save path and the
     * back target. It is set only from the arguments.
     */
    private var fromDeviceDetails: Boolean = false
    /**
     * Raw policy JSON for the device. It comes from the arguments, or from the create response
     * when the device had no policy.
     */
    private var devicePolicy: String=""
    private lateinit var progressAnimation : LottieAnimationView
    private var deviceId : String = ""
    /**
     * Filled only by accountPolicyObserver, so it stays empty in device mode.
     */
    private var accountPolicy: String = ""

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager : AppStateManager

    /**
     * Caches the categories and the fetch time in app state, so later opens within the freshness
     * window skip the fetch. It then continues exactly like the cached branch in onViewCreated. A
     * null value is ignored.
     */
    private val domainCategoriesObserver =  { it : String? ->
        if(it != null) {
            mAppStateManager.domainCategoriesList = it
            mAppStateManager.categoriesFetchedTime = viewModel.getCurrentTime().toString()
            if(fromDeviceDetails) {
                setUpAdapter()
            } else viewModel.getAccountPolicy().observe(viewLifecycleOwner, FunctionObserverAdapter(accountPolicyObserver))
        }
    }

    /**
     * A response counts as a created policy only if it contains the policygroup-id key. The first
     * group's id is then used to push the current edits, so at least one group is assumed.
     */
    private val createDevicePolicyObserver = { policyResponse: String? ->
        if(policyResponse != null && policyResponse.contains("\"policygroup-id\"")) {
            devicePolicy = policyResponse;
            val policyObject = GsonBuilder().create().fromJson(policyResponse, CreateDevicePolicyResponse::class.java)
            updatePolicy((policyObject.policygroups[0] as CreatedPolicyGroup).policygroupId
            );
        } else {
            // On failure the overlay is cleared and Save is re-enabled so the user can try again.
            hideProgress()
            setSaveEnabled(true)
        }
    }

    /**
     * The status is compared as the string "200". Anything else, including null (which becomes
     * "null" through toString), opens the error screen with that text as the code.
     */
    private val updatedPolicyObserver = { statusCode : String? ->
        hideProgress()
        if(statusCode == "200") {
            // Save stays disabled until the adapter reports another change.
            setSaveEnabled(false)
            showSnackBar(getString(R.string.policy_saved))
            // Only device mode leaves the screen after success. Account mode stays on the filters.
            if(fromDeviceDetails)findNavController().navigate(NavigationUri.DEVICE_DETAILS_FRAGMENT.getUri(deviceId))
        } else {
            setSaveEnabled(true)
            showErrorSupport(statusCode.toString())
        }
    }

    /**
     * The list is built only when the policy JSON carries a policygroup-id. The spinner is hidden
     * in either case.
     */
    private val accountPolicyObserver =  { policy : String? ->
        hideProgress()
        if(policy != null && policy.contains("\"policygroup-id\"")) {
            accountPolicy = policy;
            setUpAdapter()
        }
    }
    private fun setSaveEnabled(enabled: Boolean) {
        binding.btnSave.setEnabled(enabled)
        binding.btnSave.setClickable(enabled)
    }

    /**
     * Navigates to a URI instead of popping the back stack. Both the toolbar arrow and the system
     * back button use this.
     */
    private fun navigateBack() {
        if(fromDeviceDetails) {
            findNavController().navigate(NavigationUri.DEVICE_DETAILS_FRAGMENT.getUri(deviceId))
        } else {
            findNavController().navigate(NavigationUri.SECURE_HOME_PLATFORM_SETTINGS.getUri())
        }
    }

    /**
     * Undoes startLoading and showProgress: it restores full opacity and stops the overlay from
     * taking touches.
     */
    private fun hideProgress() {
        binding.layout.visibility = View.VISIBLE
        binding.layout.alpha = 1.0f
        binding.rlProgressLayout.setClickable(false)
        binding.rlProgressLayout.setFocusable(false)
        binding.rlProgressLayout.visibility = View.GONE
    }

    private fun showWebFiltersBottomSheet() {
        val bundle = Bundle()
        // Uses the same key that onCreate reads, so the sheet receives the current mode.
        bundle.putBoolean("fromDeviceDetails",fromDeviceDetails)
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_webCategoryFiltersFragment_to_webFiltersBottomSheet,
            R.id.webFiltersBottomSheet,
            bundle
        )
    }

    /**
     * The error screen gets the status code, a go-back label, the dashboard URI as its exit, and
     * options that pop the whole home-protection graph inclusively. The JSON is passed as a URI
     * argument.
     */
    private fun showErrorSupport(errorCode : String) {
        val errorJson = ErrorSupportData(
            errorCode,
            "",
            getString(R.string.go_back),
            ErrorAnalyticsSupportData("", "",""),
            NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString(),
            NavOptions.Builder().setPopUpTo(R.id.home_protection_nav_graph, true).build()
        ).toJson()
        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorJson))
    }
   /**
    * Must run after the categories are cached and, in account mode, after accountPolicy is set.
    * The filters are derived from whichever policy JSON matches the mode. The callback only
    * enables Save; a false status never disables it.
    */
   private fun setUpAdapter() {
        val categories = viewModel.getWebCategories()
        val filters = viewModel.getWebFilters(fromDeviceDetails,if(fromDeviceDetails)devicePolicy else accountPolicy)
        webFiltersAdapter= SHPWebEditFiltersAdapter(categories, filters, requireContext()) {status->
            if(status)
                setSaveEnabled(true)
        }
        // Replacing the adapter discards any edits that have not been saved.
        recyclerView.adapter=webFiltersAdapter
    }

    private fun showSnackBar(title: String) {
        SnackBarUtility.show(
            requireView(),
            String.format(title),
            0
        )
    }

    /**
     * Making the overlay clickable and focusable keeps taps from reaching the content underneath.
     * The Lottie loader loops indefinitely.
     */
    private fun showProgress() {
        binding.rlProgressLayout.visibility = View.VISIBLE
        binding.rlProgressLayout.setClickable(true)
        binding.rlProgressLayout.setFocusable(true)

        PPSAnimationUtil.startAnimation(
            progressAnimation, R.raw.progress_ring_loader,
            LottieDrawable.INFINITE, 1.0f
        )
    }

    /**
     * Dims the content to 0.3 while saving, and hideProgress restores it to 1.0.
     */
    private fun startLoading() {
        binding.layout.setAlpha(0.3f)
        showProgress()
    }

    /**
     * The request body is the adapter's current edit list, so setUpAdapter must have run first.
     * Each call observes a fresh LiveData from the view model.
     */
    private fun updatePolicy(id: String) {
        val updatePolicyRequest = UpdatePolicyRequest(webFiltersAdapter.updatedList())
        val liveData = viewModel.updatePolicy(updatePolicyRequest,id)
        liveData.observe(viewLifecycleOwner,FunctionObserverAdapter(updatedPolicyObserver))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the factory is used to build the fragment-scoped view model.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, mViewModelFactory).get(WebCategoryFiltersViewModel::class.java)

        // Missing keys fall back to account mode and to empty strings.
        arguments?.let { bundle ->
            fromDeviceDetails = bundle.getBoolean("fromDeviceDetails")
            deviceId =  bundle.getString("deviceId").orEmpty()
            devicePolicy = bundle.getString("devicePolicy").orEmpty()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebCategoryFiltersBinding.inflate(inflater)
        recyclerView = binding.rvList
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressAnimation = binding.imgProgress.root
        // Save starts disabled until the adapter reports a change.
        setSaveEnabled(false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val title = view.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)

        // The explanatory sheet opens automatically only the first time for each mode. Device and
        // account keep separate flags, and each flag is set before navigating.
        if(fromDeviceDetails){
            if(!mAppStateManager.showShpDevicePolicyBottomSheet) {
                mAppStateManager.showShpDevicePolicyBottomSheet = true
                showWebFiltersBottomSheet()
            }
            title.text=getString(R.string.device_details_web_filters_title)
        }
        else{
            if(!mAppStateManager.showShpAccountPolicyBottomSheet) {
                mAppStateManager.showShpAccountPolicyBottomSheet = true
                showWebFiltersBottomSheet()
            }
            title.text=getString(R.string.primary_web_filters_title)
        }

        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        infoIcon = binding.toolbar.imgSettingIcon
        infoIcon.visibility= View.VISIBLE
        infoIcon.contentDescription = getString(R.string.edit_device_button)
        infoIcon.setImageResource(R.drawable.ic_info_icon_gray)
        // The info icon reopens the sheet at any time, whatever the flags say.
        infoIcon.setOnClickListener {
            showWebFiltersBottomSheet()
        }
        // Save disables itself and dims the screen before any request, so repeated taps can't send
        // duplicates.
        binding.btnSave.setOnClickListener {
            setSaveEnabled(false)
            startLoading()
            if(fromDeviceDetails) {
                // A device that already has a policy is updated by its first group id. Otherwise a
                // policy is created, and createDevicePolicyObserver chains into the update.
                if (devicePolicy != null && devicePolicy.contains("\"policygroup-id\"")) {
                    val policyObject = GsonBuilder().create().fromJson(devicePolicy, GetDevicePolicyResponse::class.java)
                    updatePolicy((policyObject.policygroups[0] as PolicyGroup).policygroupId
                    )
                } else {
                    val liveData = viewModel.createDevicePolicy(deviceId)
                    liveData.observe(viewLifecycleOwner, FunctionObserverAdapter(createDevicePolicyObserver))
                }
            }
            else {
                // In account mode the update is sent only once the account policy has loaded.
                if(!accountPolicy.isEmpty() && accountPolicy.contains("\"policygroup-id\"")) {
                    val policyObject = GsonBuilder().create().fromJson(accountPolicy, GetAccountPolicyResponse::class.java)
                    updatePolicy((policyObject.policygroups[0] as PolicyGroup).policygroupId
                    )
                }

            }
        }

        // Handle device back button press via back navigation
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })

        // The cache is fresh while the current time minus the stored time is below 86,400,000
        // (24*60*60*1000). For example, stored "1000" and current 5000 give 4000, so the cached
        // path is used. The stored time must be the numeric string written by
        // domainCategoriesObserver.
        if(mAppStateManager.domainCategoriesList.isNotEmpty() && mAppStateManager.categoriesFetchedTime.isNotEmpty() &&
            (viewModel.getCurrentTime()-mAppStateManager.categoriesFetchedTime.toLong()) < (24*60*60*1000)) {
            if(fromDeviceDetails) setUpAdapter()
            else viewModel.getAccountPolicy().observe(viewLifecycleOwner, FunctionObserverAdapter(accountPolicyObserver))
        } else {
            viewModel.getDomainCategories().observe(viewLifecycleOwner, FunctionObserverAdapter(domainCategoriesObserver))
        }

        // Account mode keeps the spinner until accountPolicyObserver hides it. Device mode shows
        // the content at once because its policy came in the arguments.
        if(!fromDeviceDetails) {
            showProgress()
        } else {
            binding.layout.visibility = View.VISIBLE
        }
    }


}
